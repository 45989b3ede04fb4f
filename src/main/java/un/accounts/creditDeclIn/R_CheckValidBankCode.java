/*
 * Checks that the bank code on a means-of-payment line exists in the UN_BNK_TAB reference table as
 * valid on the document's WDE date. When the code is not found, only the BNK field is flagged.
 */
package un.accounts.creditDeclIn;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckValidBankCode extends Rule 
   implements C_creditDeclIn 
{

   public void apply(KernelEvent event) {
      final DataField df = event.getDataField();
      final D_creditDeclIn doc = (D_creditDeclIn) df.getDocument();
      final DS_creditMop sd = (DS_creditMop) df.getSubDocument();
      final String fld_cod = sd.de("BNK").getString("");
      // A blank bank code is allowed and is not looked up.
      if (fld_cod.equals("")) {
         return;
      }

      final ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
      final Date wde = (Date) doc.de("WDE").getContent();

      // The code is passed to contains exactly as entered, without trimming.
      final boolean found = verifier.contains("UN_BNK_TAB", wde, "BNK_COD", fld_cod);

      if (found) {
         return;
      }

      setError(sd.de("BNK"), lng("Bank code does not exist"));

   }

   private static String lng(String prop) {
      return IntlObj.createMessage("un.asyacc", prop);
   }
}

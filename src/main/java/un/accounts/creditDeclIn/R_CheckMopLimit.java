/*
 * Rejects a payment whose amount exceeds the limit set for its means-of-payment code in the
 * UN_MOP_TAB reference table, as valid on the document's WDE date. Lines without a code are
 * skipped.
 */
package un.accounts.creditDeclIn;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckMopLimit extends Rule
   implements C_creditDeclIn {

   public void apply(KernelEvent event) {
      final DataField df = event.getDataField();
      final D_creditDeclIn doc = (D_creditDeclIn) df.getDocument();
      final DS_creditMop sd = (DS_creditMop) df.getSubDocument();
      final String fld_cod = sd.de("COD").getString("");
      final double fld_amt = sd.de("AMT").getDouble(0);
      if (fld_cod.equals("")) {
         return;
      }

      final ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
      final Date wde = (Date) doc.de("WDE").getContent();

      // The code is trimmed before the lookup, and MOP_VAL is read from the first matching row
      // only. Example: with a limit of 1000, an amount of 1500 flags code and amount, while
      // exactly 1000 passes.
      final Iterator it = verifier.find("UN_MOP_TAB", wde, "MOP_VAL", "MOP_COD", fld_cod.trim());
      if (it.hasNext() && (fld_amt > ((Double) it.next()).doubleValue())) {
         setError(
            getList(new MessageDestination[] { sd.de("COD"), sd.de("AMT") }),
            lng("Means of payment limit exceeded")
         );
      }
         
      // The iterator is handed back to the verifier once the check is done.
      if (it != null) {
         verifier.closeIterator(it);
      }
   }

   private static String lng(String prop) {
      return IntlObj.createMessage("un.asyacc", prop);
   }
}

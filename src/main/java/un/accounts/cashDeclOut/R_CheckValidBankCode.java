/*
 * Checks that a non-empty bank code on a means-of-payment row exists in UN_BNK_TAB at the
 * document's WDE date, and flags only the BNK field if it does not.
 */
package un.accounts.cashDeclOut;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckValidBankCode extends Rule implements C_cashDeclOut
{

  public R_CheckValidBankCode()
  {
    //nothing to do
  }

  public void apply(KernelEvent e)
  {
    DataField d = e.getDataField();
    D_cashDeclOut doc = (D_cashDeclOut)d.getDocument();
    DS_cashMop mop = (DS_cashMop)d.getSubDocument();
    String fld_cod = mop.de("BNK").getString("");    //BNK field
    // The bank code may be empty here; whether it is required is checked elsewhere.
    if (fld_cod.equals("")) {   //Empty bank code -- do nothing
        return;
    }

    ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
    Date wde = (Date)doc.de("WDE").getContent();
    // The code is looked up exactly as entered, without trimming.
    boolean found = verifier.contains("UN_BNK_TAB",wde,"BNK_COD", fld_cod);
    if (!found) {
        setError(mop.de("BNK"),lng("Bank code does not exist"));    //invalid bank code
    }

  }

  public static String lng(String property) { return IntlObj.createMessage("un.asyacc",property);}

}

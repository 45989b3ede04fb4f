/*
 * Rejects a bank code on a means-of-payment line unless it exists in UN_BNK_TAB at the document's
 * WDE date. An empty code is accepted without a lookup.
 */
package un.accounts.cashDeclIn;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckValidBankCode extends Rule implements C_cashDeclIn {

  public void apply(KernelEvent e) {
    DataField d = e.getDataField();
    D_cashDeclIn doc = (D_cashDeclIn) d.getDocument();
    
    
    
    DS_cashMop mop = (DS_cashMop) d.getSubDocument();
    String fld_cod = mop.de("BNK").getString("");
    if (fld_cod.equals("")) return;
    ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
    Date wde = (Date) doc.de("WDE").getContent();
    // Only existence is checked; no other column of the bank row is read.
    boolean found = verifier.contains("UN_BNK_TAB", wde, "BNK_COD", fld_cod);
    if (found)
      return;
    // The error is attached to the BNK field alone.
    setError(mop.de("BNK"), lng("Bank code does not exist"));
    
    }
  static public String lng(String property) {
    return IntlObj.createMessage("un.asyacc", property);}
    }

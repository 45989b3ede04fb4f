/*
 * Decides whether a means-of-payment row needs a bank code when the row changes. The MOP code is
 * looked up in UN_MOP_TAB at the document date WDE. A code whose MOP_BNK column is "1" enables BNK
 * and reports an error on BNK, REF and COD while either BNK or REF is blank. A known code without
 * that flag clears and disables BNK, and an unknown code leaves the row as it is.
 */
package un.accounts.creditDeclIn;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_isBankCodeRequired extends Rule implements C_creditDeclIn {

  public void apply(KernelEvent e) {

    DataField d = e.getDataField();
    D_creditDeclIn doc = (D_creditDeclIn) d.getDocument();
    DS_creditMop mop = (DS_creditMop) d.getSubDocument();
    if (doc == null) {
      return;
    }
    String fld_cod = mop.de("COD").getString("");
    // With no payment code, the bank code is cleared and disabled.
    if (fld_cod.equals("")) {
      mop.de("BNK").tryToSetContent(null);
      mop.de("BNK").setEnabled(false);
      return;
    }
    String fld_bnk = mop.de("BNK").getString("");
    String fld_ref = mop.de("REF").getString("");
    ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
    Date wde = (Date) doc.de("WDE").getContent();
    boolean mopCodFound = verifier.contains("UN_MOP_TAB", wde, "MOP_COD", fld_cod.trim());
    if (mopCodFound) {
      boolean mopCodMopBnkFound = verifier.contains("UN_MOP_TAB", wde, new String[]{"MOP_COD", "MOP_BNK"}, new Object[]{fld_cod.trim(), "1"});
      if (mopCodMopBnkFound) {
        if (fld_bnk.equals("") || fld_ref.equals("")) {
          mop.de("BNK").setEnabled(true);
          setError(getList(new MessageDestination[]{
                    mop.de("BNK"), mop.de("REF"), mop.de("COD")}), lng(
                  "Means of payment reference and bank code mandatory"));
        }
      } else {
        mop.de("BNK").setString("");
        mop.de("BNK").setEnabled(false);
      }
    }
  }

  /**
   * Builds the message text from the un.asyacc message set.
   */
  private static String lng(String property) {
    return IntlObj.createMessage("un.asyacc", property);
  }
}

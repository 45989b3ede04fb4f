package un.accounts.cashDeclIn;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

/**
 * Description : Bank code must be provided
 **/

public class R_isBankCodeRequired extends Rule implements C_cashDeclIn {

  /**
   * This is the entry point into the rule.
   **/
  public void apply(KernelEvent e) {

    DataField d = e.getDataField();
    D_cashDeclIn doc = (D_cashDeclIn)d.getDocument();
    DS_cashMop mop = (DS_cashMop)d.getSubDocument();

    // This part is not mandatory, but it prevents the rule to run if
    // the base isn't initialized
    if(doc == null) {
      return;
    }

    //Clean up fields
    String fld_cod = mop.de("COD").getString("").trim();
    // With no code, the bank is emptied and disabled and no other check runs.
    if(fld_cod.equals("")) {
      mop.de("BNK").tryToSetContent(null);
      mop.de("BNK").setEnabled(false);
      return;
    }
    String fld_bnk = mop.de("BNK").getString("").trim();
    String fld_ref = mop.de("REF").getString("").trim();

    ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
    // Each table lookup below is made with the document's WDE date.
    Date wde = (Date)doc.de("WDE").getContent();

    // MOP  :       UN_MOP_TAB table
    // Fields   :   MOP_COD, MOP_BNK
    // Key      :   MOP_COD, 1
    boolean mopCodFound = verifier.contains("UN_MOP_TAB", wde, "MOP_COD", fld_cod.trim());
    // A code missing from UN_MOP_TAB changes nothing here; the bank field keeps its state.
    if(mopCodFound) {
      boolean mopCodMopBnkFound = verifier.contains("UN_MOP_TAB", wde, new String[] { "MOP_COD", "MOP_BNK" }, new Object[] { fld_cod.trim(), "1" });
      // For codes with MOP_BNK "1", the bank is enabled only when BNK or REF is missing. The error
      // is put on BNK, REF and COD.
      if(mopCodMopBnkFound) {
        if(fld_bnk.equals("") || fld_ref.equals("")) {
          mop.de("BNK").setEnabled(true);
          setError(getList(new MessageDestination[] { mop.de("BNK"), mop.de("REF"), mop.de("COD") }),
                   lng("Means of payment reference and bank code mandatory"));
        }
      } else {
        // Codes without that flag cannot keep a bank code.
        mop.de("BNK").setString("");
        mop.de("BNK").setEnabled(false);
      }
    }
  }

  /**
   * Messages are taken from the "un.asyacc" bundle.
   */
  public static String lng(String property) {
    return IntlObj.createMessage("un.asyacc", property);
  }
}

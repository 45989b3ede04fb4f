/*
 * Keeps the BNK field of a means-of-payment row in step with its code. An empty code clears and
 * disables BNK. Otherwise the MOP_BNK entry of UN_MOP_TAB for that code, looked up on the working
 * date WDE, decides: "1" requires bank and reference, any other value clears and disables BNK, and
 * no entry leaves the row as it is.
 */
package un.accounts.cashOthIn;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

// Does the selected means of payment need a bank code?

public class R_isBankCodeRequired extends Rule implements C_cashOthIn
 {

  public void apply(KernelEvent e)
  {
    DataField d = e.getDataField();
    D_cashOthIn doc = (D_cashOthIn) d.getDocument();
    DS_cashMop mop = (DS_cashMop)  d.getSubDocument();
    if(doc == null)
    {
      return;
    }
    String fld_cod = mop.de("COD").getString("");
    if(fld_cod.equals(""))
      {
        mop.de("BNK").tryToSetContent(null);
        mop.de("BNK").changeOriginalContent();
        mop.de("BNK").setEnabled(false);
        return;
      }

    String fld_bnk = mop.de("BNK").getString("");
    String fld_ref = mop.de("REF").getString("");
    ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
    Date wde = (Date ) doc.de("WDE").getContent();
    Iterator it = verifier.find("UN_MOP_TAB", wde, "MOP_BNK", "MOP_COD", fld_cod.trim());
    if(it.hasNext())
    {
      if ( (it.next()).equals("1"))
        {
          // When both are filled this branch changes nothing; otherwise BNK is enabled and the
          // error is attached to BNK, REF and COD.
          if (fld_bnk.equals("") || fld_ref.equals("")) {
            mop.de("BNK").setEnabled(true);
            setError(getList( new MessageDestination[] {
            mop.de("BNK"),
            mop.de("REF"),
            mop.de("COD")
            }), lng("Means of payment reference and bank code mandatory"));
        }
        }
      else{
        mop.de("BNK").setString("");
        mop.de("BNK").changeOriginalContent();
        mop.de("BNK").setEnabled(false);
      }
    }
    if(it!=null)
      verifier.closeIterator(it);
  }

  /**
   * Builds a localisable message from the un.asyacc bundle.
   */
  public static String lng(String S) {
    return IntlObj.createMessage("un.asyacc", S);
  }
}

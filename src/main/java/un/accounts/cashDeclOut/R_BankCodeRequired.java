package un.accounts.cashDeclOut;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

/**
 * Enables or disables the bank code of a payment line according to the payment means table, and
 * requires bank and reference where the means needs a bank.
 */
public class R_BankCodeRequired extends Rule implements C_cashDeclOut
{

  public R_BankCodeRequired()
  {
    //nothing to do
  }

  public void apply(KernelEvent e)
  {
    DataField d = e.getDataField();
    D_cashDeclOut doc = (D_cashDeclOut)d.getDocument();
    DS_cashMop mop = (DS_cashMop)d.getSubDocument();
    if (doc == null) {
       return;
    }
    String fld_cod = mop.de("COD").getString("");    //MOP field
    // With no means of payment, the bank code is cleared and locked so no stale value is kept.
    if (fld_cod.equals("")) {   //Empty means of payment -- disable BNK field
        mop.de("BNK").tryToSetContent(null);
        mop.de("BNK").setEnabled(false);
        return;
    }

    String fld_bnk = mop.de("BNK").getString("");
    String fld_ref = mop.de("REF").getString("");
    ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
    Date wde = (Date)doc.de("WDE").getContent();
    // Lookups use the document's WDE date, so the answer follows the table entries in force on
    // that date.
    boolean mopCodFound = verifier.contains("UN_MOP_TAB",wde,"MOP_COD",fld_cod.trim());
    if (mopCodFound) {
        // A second lookup on the same code, also matching MOP_BNK = "1", tells whether this means
        // needs a bank.
        boolean mopCodMopBnkFound = verifier.contains("UN_MOP_TAB",wde,new String[] {"MOP_COD","MOP_BNK"},new Object[] {fld_cod.trim(),"1"});
        //if the means of payment is flagged as requiring a bank, enter Bank Code
        if (mopCodMopBnkFound) {
        	//if Bank Code is empty or Bank Reference is empty raise error
        	if (fld_bnk.equals("") || fld_ref.equals("")) {
        		// The bank field is enabled only when an error is raised; when both values are
        		// already filled, it is not touched.
        		mop.de("BNK").setEnabled(true);
        		setError(getList(new MessageDestination[] {mop.de("BNK"),mop.de("REF"),mop.de("COD")}), lng("Means of payment reference and bank code mandatory"));
        	}
        } else {
            // An unknown payment code changes nothing here; only a known code that needs no bank
            // clears and locks the bank.
            mop.de("BNK").setString("");
            mop.de("BNK").setEnabled(false);	
        }
    
    }
  }

  public static String lng(String property) { return IntlObj.createMessage("un.asyacc",property);}	

}

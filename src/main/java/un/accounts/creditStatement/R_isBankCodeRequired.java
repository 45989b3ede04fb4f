/*
 * Reacts to a change in a means-of-payment row. It enables or clears the row's bank code from the
 * payment code: an empty code, or a code whose UN_MOP_TAB entry is not flagged "1" in MOP_BNK,
 * clears and disables it. A flagged code enables it and raises an error while bank or reference is
 * blank.
 */
package un.accounts.creditStatement;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_isBankCodeRequired extends Rule implements C_creditStatement {

	public void apply(KernelEvent e) {
		
		DataField d = e.getDataField();	
		
		D_creditStatement doc = (D_creditStatement) (d.getDocument());
		// The row holding the changed field; its COD, BNK and REF are checked together.
		DS_creditMop mop = (DS_creditMop) (d.getSubDocument());
		if(doc==null) return;
		String fld_cod = mop.de("COD").getString("");
		if(fld_cod.equals("")) {
			mop.de("BNK").setString("");
			mop.de("BNK").setEnabled(false);
			return;
		}
		String fld_bnk = mop.de("BNK").getString("");
		String fld_ref = mop.de("REF").getString("");
		
		ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);

		//
		// DATE
		//
		ServerDate s_date = new ServerDate();
		// Table lookups use the server date as their validity date.
		s_date.initServerDate(doc,e);
		Date now = (Date) s_date;
			
		boolean mopCodFound = verifier.contains("UN_MOP_TAB",now,"MOP_COD",fld_cod.trim());
		// An unknown code changes nothing, leaving BNK as it was.
		if (mopCodFound) {
			// Check whether this means of payment requires a bank reference
			boolean mopCodMopBnkFound = verifier.contains("UN_MOP_TAB",now, new String[] {"MOP_COD","MOP_BNK"}, new Object[] {fld_cod.trim(),"1"});
            if (mopCodMopBnkFound) {
				if(fld_bnk.equals("") || fld_ref.equals("")) {			        		
	                mop.de("BNK").setEnabled(true);
	                // The error is attached to the bank, reference and code fields.
	                setError(getList(new MessageDestination[]{mop.de("BNK"), mop.de("REF"), mop.de("COD")}),lng("Means of payment reference and bank code mandatory"));
	            }
            }
			else{
				mop.de("BNK").setString("");					
                mop.de("BNK").setEnabled(false);
			}
		}
	}
	
	
	private static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }

}

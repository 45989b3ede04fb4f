/*
 * Validates the withdrawal amount field when its data is verified, using the document passed in at
 * construction to read the account limit and the previous balance. A blank entry is first stored
 * as zero. A non-positive amount raises one error, and the limit check still runs afterwards, so a
 * single verification can report two errors.
 */
package un.accounts.DebitingTrsGua;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

/** 
 * checks the withdrawal amount
 * against zero and against the account limit
 */
public class R_WithdrawalAmount extends Rule implements C_DebitingTrsGua{

	/**
	 * Set only by the constructor and read in apply to look up the limit and previous balance
	 * under the "normal" data set.
	 */
	private D_DebitingTrsGua doc = null;//the current document

	public R_WithdrawalAmount(D_DebitingTrsGua doc){
		this.doc = doc;
	}
	
	public void apply(KernelEvent e) {
        
        DataField d = e.getDataField();
        
        if (d == null)
            return ;
        
        // Storing 0 for blank input makes the non-positive check below report it, rather than
        // leaving the field empty.
        if(d.getString("").trim().equals(""))
        	d.setDouble(0);
        
        double withdrawD = d.getDouble(0);
        
        
        if(withdrawD <= 0){
            setError(d, lng("Withdrawal amount cannot be zero or negative"), KernelEventConstants.DATA_VERIFY);
        }
        
        // check whether the withdrawal amount exceeds the account limit
        
		DataField accLimit = doc.ds("normal").ds(AMT).de(PRE); 
		DataField prevBal = doc.ds("normal").ds(BAL).de(PRE); 
		
		// The limit comparison is skipped when either field is missing or has no content, so an
		// unloaded account produces no limit error.
		if(accLimit != null && accLimit.getContent() != null && prevBal != null && prevBal.getContent() != null){
		
			double accLimitD = accLimit.getDouble(); 
			double prevBalD = prevBal.getDouble(); 
	        
			// Withdrawing 500 against a previous balance of 200 gives 300, which exceeds a limit
			// of 250 and sets the error; a limit of 300 would pass.
			if((withdrawD - prevBalD) > accLimitD){
				setError(d,"Withdrawal amount on the given T1 produce that withdrawal exceed the account limit.");
			}
		}
	
	}
	

	public static String lng(String s)
    {
        return IntlObj.createMessage("un.asyacc", s);
    }


	
}

/*
 * Rejects a withdrawn amount that is zero or negative, turning blank input into zero first so that
 * it fails too; no account limit is checked here.
 */
package un.accounts.DebitingWhsGua;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

/** 
 * checks that the withdrawal amount
 * is greater than zero
 */
public class R_WithdrawalAmount extends Rule implements C_DebitingWhsGua{

	public void apply(KernelEvent e) {
        
        DataField d = e.getDataField();
        
        if (d == null)
            return ;
        
        // Writing 0 back into the field makes an empty entry fail the check below.
        if(d.getString("").trim().equals(""))
        	d.setDouble(0);
        
        double withdrawD = d.getDouble(0);
        
        if(withdrawD <= 0){
            setError(d, lng("Withdrawal amount cannot be zero or negative"), KernelEventConstants.DATA_VERIFY);
        }
	}
	

	public static String lng(String s)
    {
        return IntlObj.createMessage("un.asyacc", s);
    }


	
}

/*
 * DATA_VERIFY range check on the maximum guarantee amount. A blank value passes, while negative
 * values and values above 999,999,999,999.99 are rejected. The message is prefixed with the
 * field's human name when it has one.
 */
package un.accounts.MngDecAcc;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

/**
* Description: Manage Declarant Account
*/

public class R_GuaranteeAmount extends Rule implements C_MngDecAcc {

	public R_GuaranteeAmount() {
		super();
	}
	
	public void apply(KernelEvent e) { 
		DataField d = e.getDataField();
		if (d == null)
			return;
		// Emptiness is left to the mandatory rule on AMT.
		if (d.getString("").trim().equals("")){
			return;
		}
		
		// The bounds are strict. For example, -1 gets the negative message and 1,000,000,000,000
		// exceeds the limit, while 0 and 999,999,999,999.99 both pass.
		if (d.getDouble(0) < 0) {
			if(d.getHumanName() == null)
				setError(d, lng("Maximum guarantee amount cannot be negative"), KernelEventConstants.DATA_VERIFY );
			else 
				setError(d, d.getHumanName() + " " +  lng("cannot be negative"), KernelEventConstants.DATA_VERIFY );
		} else 
			if(d.getDouble(0) > 999999999999.99) {
				if(d.getHumanName() == null)
					setError(d, lng("Maximum guarantee amount cannot be greater than 999,999,999,999.99"), KernelEventConstants.DATA_VERIFY );
				else 
					setError(d, d.getHumanName() + " " +  lng("cannot be greater than 999,999,999,999.99"), KernelEventConstants.DATA_VERIFY );
			}

		
	}
	
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

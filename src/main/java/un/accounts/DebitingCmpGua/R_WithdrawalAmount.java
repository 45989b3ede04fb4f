/*
 * Verification rule for the withdrawn amount: a blank value becomes 0, zero or negative amounts
 * are flagged, and when both the limit and the previous balance are available the amount is
 * checked against them.
 */
package un.accounts.DebitingCmpGua;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_WithdrawalAmount extends Rule 
	implements C_DebitingCmpGua {
	private D_DebitingCmpGua doc = null;
	
	public R_WithdrawalAmount(D_DebitingCmpGua doc) { this.doc = doc; }
	
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		if (d == null) return;

		if (d.getString("").trim().equals("")) d.setDouble(0.0d);

		double withdrawD = d.getDouble(0.0d);

    if (withdrawD <= 0) {
    	setError(d, lng("Withdrawal amount cannot be zero or negative"), KernelEventConstants.DATA_VERIFY);
    }

		DataField accLimit = doc.ds("normal").ds(AMT).de(PRE);
		DataField prevBal = doc.ds("normal").ds(BAL).de(PRE);
		
		if (	(accLimit != null) && (accLimit.getContent() != null) &&
					(prevBal != null) && (prevBal.getContent() != null)) {

			double accLimitD = accLimit.getDouble();
			double prevBalD = prevBal.getDouble();

			// Flags the amount when withdrawn minus previous balance exceeds the limit; e.g.
			// withdrawn 500, previous 200 and limit 250 give 300 > 250, an error.
			if (withdrawD - prevBalD > accLimitD) {
	    	setError(d, 
					"Withdrawal amount on the given Declaration produce that withdrawal exceed the account limit.");
			}
		}
	}

	static public String lng(String c) { return IntlObj.createMessage("un.asyacc", c); }
}

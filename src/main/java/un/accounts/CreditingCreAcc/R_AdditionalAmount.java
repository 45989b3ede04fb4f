/*
 * Verification rule on AMT.ADT. An empty value becomes 0, and any value of 0 or less is flagged.
 * If the previous balance is known, the credit is also flagged when it would lift the balance
 * above 0. Example: a previous balance of -500 with 200 gives -300, which passes; with 600 it
 * gives 100, which is flagged.
 */
package un.accounts.CreditingCreAcc;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_AdditionalAmount extends Rule
                                implements C_CreditingCreAcc {

	private D_CreditingCreAcc doc = null;
	
	public
	R_AdditionalAmount(final D_CreditingCreAcc doc) {
		this.doc = doc;
	}
	
	public void
	apply(final KernelEvent e)
	{
		final DataField d = e.getDataField();
		if (d == null) return;
		// Blank input is stored as 0, so it fails the check below instead of being skipped.
		if (d.getString("").trim().equals("")) d.setDouble(0);
		double additiD = d.getDouble(0);
		if(additiD <= 0) {
			setError(d, lng("Additional amount cannot be zero or negative"), KernelEventConstants.DATA_VERIFY);
		}
		// The previous balance is read through the "normal" dataset; if that field or its content
		// is null, the balance check is skipped.
		DataField prevBal = this.doc.ds("normal").ds(BAL).de(PRE);
		if (prevBal == null || prevBal.getContent() == null) return;
		double prevBalD = prevBal.getDouble();
		if(additiD+prevBalD > 0) {
			setError(d, lng("The balance of a transit account cannot be more than 0"));
		}
	}

	public static String
	lng(final String String)
	{
		return IntlObj.createMessage("un.asyacc", String);
	}
}

/*
 * Verifies a transit additional amount: a blank becomes 0, and 0 or below is an error. With a
 * previous balance present, PRE plus ADT must not exceed 0, e.g. -500 and 200 passes at -300,
 * while -500 and 600 fails at 100.
 */
package un.accounts.CreditingTrsGua;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_AdditionalAmount extends Rule implements C_CreditingTrsGua
{
	private D_CreditingTrsGua doc = null ;
	public R_AdditionalAmount(D_CreditingTrsGua doc){
		this.doc = doc ;
	}
	public void apply(KernelEvent e)
	{
		DataField d = e.getDataField();
		if(d == null){
			return;
		}
		if(d.getString("").trim().equals("")){
			d.setDouble(0);
		}
		final double additiD=d.getDouble(0);
		if(additiD <= 0){
			setError(d, lng("Additional amount cannot be zero or negative"), KernelEventConstants.DATA_VERIFY);
		}
		DataField prevBal = doc.ds("normal").ds(BAL).de(PRE);
		// Without a previous balance field or content the sum check is skipped and only the sign
		// check applies.
		if (prevBal!=null && prevBal.getContent()!=null) {
			final double prevBalD=prevBal.getDouble();
			if ((additiD + prevBalD) > 0)
				setError(d, lng("The balance of a transit account cannot be more than 0"));
		}
	}
	static public String lng(String property)
	{
		return 	IntlObj.createMessage("un.asyacc", property);
	}
}

package un.accounts.DebitingDecGua;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

/**
 * rule class that triggers depending on nature of data entered
 */
public class R_WithdrawalAmount extends Rule implements C_DebitingDecGua
{

	/**
	 * Treats a blank amount as 0, then rejects any value that is zero or negative.
	 */
	public void apply(final KernelEvent e)
	{
		final DataField d = e.getDataField();

		if (d==null)
			return;

		if (d.getString("").trim().equals(""))
			d.setDouble(0);

		if (d.getDouble(0)<=0) 
			setError(d,lng("Withdrawal amount cannot be zero or negative"),KernelEventConstants.DATA_VERIFY);
	}    
	/**
	 * @param s: String to translate
	 * @return the translated message
	 */
	public static String lng(final String s){
		return IntlObj.createMessage("un.asyacc", s);
	}
}

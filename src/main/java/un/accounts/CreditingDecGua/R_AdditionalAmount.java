/*
 * Verifies the additional guarantee amount: a blank field is first set to 0, and any value of 0 or
 * below then raises an error, so blank input always fails. Returns at once when the event carries
 * no field.
 */
package un.accounts.CreditingDecGua;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_AdditionalAmount extends Rule implements C_CreditingDecGua
{
	public void apply(KernelEvent e)
	{
		DataField d = e.getDataField();
		
		if(d == null){
			return;
		}
		
		if(d.getString("").trim().equals("")){
			d.setDouble(0);
		}
		
		if(d.getDouble(0) <= 0){
			setError(d, lng("Additional amount cannot be zero or negative"), KernelEventConstants.DATA_VERIFY);
		}
	   
	}
	static public String lng(String property)
	{
		return 	IntlObj.createMessage("un.asyacc", property);
	}

}

/*
 * Requires an other-transaction line to be either fully blank or fully filled, meaning code,
 * reference and a nonzero amount together. Any mix of the two puts one error on all three fields.
 */
package un.accounts.cashDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckOthData extends Rule implements C_cashDeclIn
{
	public void apply(KernelEvent e)
	{
		DataField   d    = e.getDataField();
		D_cashDeclIn   doc  = (D_cashDeclIn) d.getDocument();
		DS_cashOth  oth  = (DS_cashOth) d.getSubDocument();

		DataField d1 = oth.de("COD");
	    DataField d2 = oth.de("REF");
	    DataField d3 = oth.de("AMT");

	    // The empty first branch accepts the two consistent states. For example, code "X1" with an
	    // empty reference and amount 10 matches neither state, so the else branch reports it.
	    if((d1.getString("").equals("") && d2.getString("").equals("") && d3.getDouble(0) == 0) ||
	       (!d1.getString("").equals("") && !d2.getString("").equals("") && d3.getDouble(0) != 0))
	    {
	    }
	    else {
	    	setError(getList(new MessageDestination[] {d1, d2, d3}),lng(
	        "Transaction code, reference and amount mandatory"));
	    }

	}
	
	public static String lng(String property) {

		return IntlObj.createMessage("un.asyacc", property);
	}	    
}

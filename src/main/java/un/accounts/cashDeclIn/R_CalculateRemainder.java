/*
 * Prefills a payment line's amount with what is still owed, once its field holds a value and its
 * amount is still zero.
 */
package un.accounts.cashDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CalculateRemainder extends Rule implements C_cashDeclIn
{
	public void apply(KernelEvent anEvent)
	{
		DataField dataField = anEvent.getDataField();
		if (dataField.getString("").equals("")) return;
		
		D_cashDeclIn doc = (D_cashDeclIn) dataField.getDocument();
		if (doc == null) return;
		DS_cashMop mop = (DS_cashMop)dataField.getSubDocument();
		
		// Verifier que le modep de payment n'est pas encore rempli
		if (mop.de("AMT").getDouble(0.00D) != 0) return;
		
		// For example, TOT 200.00 and MOP 120.00 give 80.00. When the result is zero or negative,
		// the amount stays empty.
		double maxAmountToBePaid = doc.ds("AMT").de("TOT").getDouble(0.00D) - doc.ds("AMT").de("MOP").getDouble(0.00D);		
		if (maxAmountToBePaid > 0)
		{
			mop.de("AMT").setDouble(maxAmountToBePaid);
		}		
	}
}

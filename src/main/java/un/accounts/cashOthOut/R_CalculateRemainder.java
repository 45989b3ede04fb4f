/*
 * When a payment line gets a non-blank code and its amount is still zero, the line is pre-filled
 * with the balance still owed: header total paid minus the sum already collected by means of
 * payment. Nothing is written if the balance is zero or negative.
 */
package un.accounts.cashOthOut;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CalculateRemainder extends Rule implements C_cashOthOut 
{
	public void apply (KernelEvent e) 
	{
		DataField d = e.getDataField ();							  
		
		if (d.getString ("").equals (""))
			return;
		
		D_cashOthOut doc = (D_cashOthOut) d.getDocument ();
		
		if (doc == null)
			return;
		
		DS_cashMop mop = (DS_cashMop) d.getSubDocument();
		
		// Current MOP itemfield already held a value
		
		if (mop.de(AMT).getDouble (0.0) != 0)
			return;
		
		// Example: AMT/TOT 100.0 and AMT/MOP 60.0 give 40.0. This line's amount is zero at this
		// point, so it adds nothing to the 60.0.
		double balanceToBePaid = doc.ds(AMT).de(TOT).getDouble (0.0) - doc.ds(AMT).de(MOP).getDouble (0.0);
			
		if (balanceToBePaid > 0)
			mop.de(AMT).setDouble (balanceToBePaid);
	}
}

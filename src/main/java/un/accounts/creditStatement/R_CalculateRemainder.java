package un.accounts.creditStatement;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Fills an empty means-of-payment amount with what is still owed.
 */
public class R_CalculateRemainder extends Rule implements C_creditStatement  {
	
	public void apply(KernelEvent e) {
		DataField d=e.getDataField();
		// Nothing is filled in while the triggering field is blank.
		if (d.getString("").equals(""))
			return;
		
		D_creditStatement doc=(D_creditStatement)d.getDocument(); if (doc==null) return;
		DS_creditMop mop=(DS_creditMop)d.getSubDocument();

		if (mop.de("AMT").getDouble(0.)!=0.)
			return;
		
		//an empty amount is filled with the balance still to be paid
		double balanceToBePaid=doc.ds("AMT").de("TOT").getDouble(0.)-doc.ds("AMT").de("MOP").getDouble(0.);
		// Example: TOT 100 and MOP 60 give 40. A zero or negative balance leaves the amount
		// untouched.
		if (balanceToBePaid>0.)
			mop.de("AMT").setDouble(balanceToBePaid);
	}//apply

}//class R_CalculateRemainder

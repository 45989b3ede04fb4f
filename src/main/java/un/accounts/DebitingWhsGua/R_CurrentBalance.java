/*
 * Recomputes the current balance as the previous balance minus the withdrawn amount, for whichever
 * of those two fields triggered verification.
 */
package un.accounts.DebitingWhsGua;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/** 
 * calculates the current balance
 * from the previous balance and the withdrawn amount
 */
public class R_CurrentBalance extends Rule implements C_DebitingWhsGua{
	
	public void apply(KernelEvent e) {
        
        DataField d = e.getDataField();
        
        D_DebitingWhsGua doc = (D_DebitingWhsGua) d.getDocument() ;
        
        if (doc == null)
            return ;
            	
		// Blank fields count as 0, so a previous balance of 1000 with a withdrawal of 300 gives
		// 700, and an empty withdrawal leaves 1000.
		double currentD = doc.ds(BAL).de(PRE).getDouble(0) - doc.ds(AMT).de(WTD).getDouble(0); 
		
		doc.ds(BAL).de(CUR).setDouble(currentD);

	}
	
	
}

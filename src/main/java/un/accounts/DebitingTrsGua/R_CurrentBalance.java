package un.accounts.DebitingTrsGua;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * rule class that triggers depending on nature of data entered
 */
public class R_CurrentBalance extends Rule implements C_DebitingTrsGua
{
	
	/**
	 * Current balance = previous balance minus withdrawn amount, with empty values taken as 0;
	 * 5000 and 1200 give 3800.
	 */
	public void apply(KernelEvent e)
    {
        DataField d = e.getDataField();
        
        //get retombee's document
        final D_DebitingTrsGua doc = (D_DebitingTrsGua)d.getDocument();
        if (doc==null)
        	return;

        
        // current balance = previous balance - withdrawn amount
        doc.ds(BAL).de(CUR).setDouble(doc.ds(BAL).de(PRE).getDouble(0)-doc.ds(AMT).de(WTD).getDouble(0));
 
        
   }    
}

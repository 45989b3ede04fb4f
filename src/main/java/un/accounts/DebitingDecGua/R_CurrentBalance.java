package un.accounts.DebitingDecGua;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * rule class that triggers depending on nature of data entered
 */
public class R_CurrentBalance extends Rule implements C_DebitingDecGua
{
	
	/**
	 * Sets current balance = previous - withdrawn; an empty value counts as 0, so 1000 and 250
	 * give 750.
	 */
	public void apply(KernelEvent e)
    {
        DataField d = e.getDataField();
        
        //get retombee's document
        final D_DebitingDecGua doc = (D_DebitingDecGua)d.getDocument();
        if (doc==null)
        	return;

        
        // current balance = previous balance - withdrawn amount
        doc.ds(BAL).de(CUR).setDouble(doc.ds(BAL).de(PRE).getDouble(0)-doc.ds(AMT).de(WTD).getDouble(0));
 
        
   }    
}

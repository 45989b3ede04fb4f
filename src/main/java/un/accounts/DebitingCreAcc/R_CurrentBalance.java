/*
 * Sets the current balance to the previous balance minus the additional amount, reading missing
 * values as 0.0; for example, 500 - 120 gives 380.
 */
package un.accounts.DebitingCreAcc;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CurrentBalance extends Rule implements C_DebitingCreAcc
{		   
   public void apply (KernelEvent e)
   {
   		DataField d = e.getDataField();	
		D_DebitingCreAcc doc = (D_DebitingCreAcc) d.getDocument();

		if( doc == null ) return ;
		
		doc.ds(BAL).de(CUR).setDouble(doc.ds(BAL).de(PRE).getDouble(0.0) - doc.ds(AMT).de(ADT).getDouble(0.0));
   }   
}

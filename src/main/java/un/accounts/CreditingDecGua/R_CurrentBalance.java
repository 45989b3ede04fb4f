package un.accounts.CreditingDecGua;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Derives BAL/CUR from the other fields; it runs on changes to BAL/PRE and AMT/ADT.
 */
public class R_CurrentBalance	extends Rule 
				                implements C_CreditingDecGua 
{
public R_CurrentBalance()
{
}
  /** 
    * Sets the current balance to the previous balance plus the additional amount
*/
public void apply(KernelEvent e)
{
 DataField d=e.getDataField();
D_CreditingDecGua doc=(D_CreditingDecGua)d.getDocument();
 if (doc==null) 
		return;
	
	// Missing values count as 0. For example, PRE 100 plus ADT 50 gives CUR 150.
	doc.ds(BAL).de(CUR)
		.setDouble(doc.ds(BAL).de(PRE).getDouble(0) 
				+ doc.ds(AMT).de(ADT).getDouble(0)
	);
}
}

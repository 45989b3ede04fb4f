package un.accounts.CreditingTrsGua;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Derives BAL/CUR; the rule is attached to both BAL/PRE and AMT/ADT.
 */
public class R_CurrentBalance	extends Rule 
				                implements C_CreditingTrsGua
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
		
		D_CreditingTrsGua doc=(D_CreditingTrsGua)d.getDocument();
		 if (doc==null) return;
			// Empty values count as 0. For example, PRE -800 plus ADT 300 gives CUR -500.
			doc.ds(BAL).de(CUR)
				.setDouble(doc.ds(BAL).de(PRE).getDouble(0) 
						+ doc.ds(AMT).de(ADT).getDouble(0)
				);
	}
}

/*
 * Recomputes BAL.CUR as BAL.PRE plus AMT.ADT, with a missing value read as 0. Example: PRE -500
 * and ADT 200 give CUR -300.
 */
package un.accounts.CreditingCreAcc;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CurrentBalance extends Rule
                              implements C_CreditingCreAcc {

	public void
	apply(final KernelEvent e)
	{
		final DataField d = e.getDataField();
		final D_CreditingCreAcc doc = (D_CreditingCreAcc) d.getDocument();
		if (doc == null) return;
		
		doc.ds(BAL).de(CUR).setDouble(doc.ds(BAL).de(PRE).getDouble(0)+doc.ds(AMT).de(ADT).getDouble(0));
		
	}
}

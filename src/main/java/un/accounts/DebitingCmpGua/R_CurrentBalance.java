/*
 * Recomputes the current balance as previous balance minus withdrawn amount, with missing values
 * counting as 0; e.g. previous 1000 and withdrawn 250 give 750.
 */
package un.accounts.DebitingCmpGua;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CurrentBalance extends Rule 
	implements C_DebitingCmpGua {
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		
		D_DebitingCmpGua doc = (D_DebitingCmpGua)d.getDocument();
		
		if (doc == null) return;

		doc.ds(BAL).de(CUR).setDouble(doc.ds(BAL).de(PRE).getDouble(0d) - doc.ds(AMT).de(WTD).getDouble(0d));		
	}
}

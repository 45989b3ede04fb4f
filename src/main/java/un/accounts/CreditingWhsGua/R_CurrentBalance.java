package un.accounts.CreditingWhsGua;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * This rule defines the current balance
 *
 */
public class R_CurrentBalance extends Rule implements C_CreditingWhsGua {

	public void apply(KernelEvent e) {
		// KernelEvent definition
		DataField d = e.getDataField();

		// d is dereferenced before any null check, so this rule assumes the event always carries a
		// field.
		D_CreditingWhsGua doc = (D_CreditingWhsGua)d.getDocument();

		if (doc==null){
			return;
		}

		//  Set the current balance
		doc.ds(BAL).de(CUR).setDouble(doc.ds(BAL).de(PRE).getDouble(0.0) + doc.ds(AMT).de(ADT).getDouble(0.0));

	}
}

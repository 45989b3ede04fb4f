/*
 * Copies the content of the data element that raised the event into the AMT field of the same
 * parent set, using one shared rule instance. It does nothing when the event has no data, no
 * parent, or no AMT field.
 */
package un.accounts.sharedUtils;

import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * This rule is used to transfer the tendered amount to amount in the
 * specified data set
 */
public class R_TransferTenderedToAmount extends Rule {

	private static R_TransferTenderedToAmount instance;

	private R_TransferTenderedToAmount() {

	}

	public static R_TransferTenderedToAmount sharedInstance() {
		if (instance == null)
			instance = new R_TransferTenderedToAmount();
		return instance;
	}

	public void apply(KernelEvent e) {
		Data data = e.getData();
		if (data == null)
			return;
		DataSet parent = data.getParent();
		if (parent == null)
			return;
		DataField target = parent.de(C_Common.AMT);
		if (target == null)
			return;
		target.tryToSetContent(data.getContent());
	}

}

/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core.events;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;

/** Verifies a field: fired on it, it runs its DATA_VERIFY rules and those of the sets that enclose it. */
public class DataVerify extends KernelEvent {

	public DataVerify(DataField field) {
		super(field, KernelEventConstants.DATA_VERIFY);
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/** An empty field is an error. One instance serves every field. */
public class KR_DataMandatory extends Rule {

	private static final KR_DataMandatory INSTANCE = new KR_DataMandatory();

	public static KR_DataMandatory sharedInstance() {
		return INSTANCE;
	}

	protected void apply(KernelEvent event) {
		DataField f = event.getDataField();
		if (f != null && f.getString("").trim().length() == 0)
			setError(f, (f.getHumanName() != null ? f.getHumanName() + ": " : "") + "input required");
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/** A year is four digits; an empty field is left to the mandatory rule. */
public class KR_ValidYear extends Rule {

	public KR_ValidYear() {
	}

	protected void apply(KernelEvent event) {
		DataField f = event.getDataField();
		String s = f.getString("").trim();
		if (s.length() > 0 && !s.matches("[1-9]\\d{3}"))
			setError(f, "Invalid year");
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.core.rules;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.kernel.core.DataField;
import so.kernel.core.Kernel;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import un.kernel.core.KDocument;

public class KR_HTSetDateFactory {

	/**
	 * A rule for the working date field, a date or dd/MM/yyyy text: the document reads the table at
	 * that date (today while empty or not a date).
	 */
	public static Rule getSetDateRule(final KDocument doc, final String table, DataField field) {
		return new Rule() {
			protected void apply(KernelEvent event) {
				Object date = event.getDataField() == null ? null : event.getDataField().getContent();
				if (date instanceof String)
					try {
						SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
						f.setLenient(false);
						date = f.parse(((String) date).trim());
					} catch (ParseException e) {
						date = null;
					}
				Kernel.setTableDate(doc, table, date instanceof Date ? (Date) date : null);
			}
		};
	}
}

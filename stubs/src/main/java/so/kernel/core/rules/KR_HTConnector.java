/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core.rules;

import java.util.Iterator;
import java.util.Map;

import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.Document;
import so.kernel.core.KDocument;
import so.kernel.core.Kernel;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import un.kernel.core.HTables;

/**
 * Looks the field's value up in a reference table's key column, at the date the document reads that
 * table, and copies the named columns into the targets. An unknown code is an error on the field and
 * clears the targets, as an empty field does.
 */
public class KR_HTConnector extends Rule {

	private final KDocument doc;
	private final String table;
	private final String keyColumn;
	private final Data[] targets;
	private final String[] targetColumns;
	private static boolean clearing;

	public KR_HTConnector(KDocument doc, String table, int keyIndex, String keyColumn, DataField target, String targetColumn) {
		this(doc, table, keyIndex, keyColumn, new Data[] { target }, new String[] { targetColumn });
	}

	public KR_HTConnector(KDocument doc, String table, int keyIndex, String keyColumn, Data[] targets, String[] targetColumns) {
		this.doc = doc;
		this.table = table;
		this.keyColumn = keyColumn;
		this.targets = targets;
		this.targetColumns = targetColumns;
	}

	protected void apply(KernelEvent event) {
		DataField f = event.getDataField();
		if (f == null || clearing)
			return;
		String value = f.getString("").trim();
		Document d = doc != null ? doc : f.getDocument();
		Iterator<?> rows = HTables.rows(table, Kernel.tableDate(d, table), new String[] { keyColumn }, new Object[] { value }).iterator();
		if (value.length() == 0 || !rows.hasNext()) {
			// the targets are cleared; a connector on a target (a name that fills the code back) leaves this field alone
			clearing = true;
			try {
				for (Data t : targets)
					((DataField) t).tryToSetContent(null);
			} finally {
				clearing = false;
			}
			if (value.length() > 0)
				setError(f, (f.getHumanName() != null ? f.getHumanName() + ": " : "") + "unknown code " + value);
			return;
		}
		Map<?, ?> row = (Map<?, ?>) rows.next();
		for (int i = 0; i < targets.length; i++)
			((DataField) targets[i]).tryToSetContent(row.get(targetColumns[i]));
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.core.rules;

import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.Document;
import so.kernel.core.KDocument;
import so.kernel.core.Rule;
import so.kernel.core.rules.KR_HTConnector;

public class KR_HTConnectorFactory {

	public static Rule getHTConnectorRule(Document doc, String table, int keyIndex, String keyColumn, DataField target, String targetColumn) {
		return new KR_HTConnector((KDocument) doc, table, keyIndex, keyColumn, target, targetColumn);
	}

	public static Rule getHTConnectorRule(Document doc, String table, int keyIndex, String keyColumn, Data[] targets, String[] targetColumns) {
		return new KR_HTConnector((KDocument) doc, table, keyIndex, keyColumn, targets, targetColumns);
	}
}

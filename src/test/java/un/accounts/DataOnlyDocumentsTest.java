/*
 * Stores each of five simple documents with one field set to 12/12/2026, reopens it in "View" by
 * the returned key and checks that the value was kept.
 */
package un.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static un.accounts.Host.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class DataOnlyDocumentsTest {

	@Test
	void eachTakesValuesAndIsStored() throws Exception {
		String[][] docs = { { "D_cashMvt", "MVT.DAT" }, { "D_cashCreMvt", "IDE.AST.DAT" },
				{ "D_cashGtyMvt", "MVT.DAT" }, { "D_LockAcc", "ACC.COD" }, { "D_RcpTax", "RCP.DAT" } };
		for (String[] d : docs) {
			Document doc = open(d[0], "New", "New");
			set(doc, d[1], "12/12/2026");
			// Every document except D_cashMvt needs a second entry: ACC.TYP when the date went
			// into ACC.COD, TAX.2.COD for D_RcpTax, and ACC.COD otherwise.
			if (!d[0].equals("D_cashMvt"))
				set(doc, "ACC.COD".equals(d[1]) ? "ACC.TYP" : d[0].equals("D_RcpTax") ? "TAX.2.COD" : "ACC.COD", "X1");
			String key = apply(doc);
			Document stored = open(d[0], "View", "View", key);
			// The document name is the message, so a failure names the document.
			assertEquals("12/12/2026", get(stored, d[1]), d[0]);
			if (d[0].equals("D_RcpTax")) // the first tax line has no code: it is not stored
				assertEquals("X1", get(stored, "TAX.1.COD"));
		}
	}
}

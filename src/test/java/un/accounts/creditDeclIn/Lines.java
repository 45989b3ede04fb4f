package un.accounts.creditDeclIn;

import static un.accounts.Host.set;

import java.util.Map;
import java.util.TreeMap;

import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;

/** Declaration lines as a person types them, and the tax lines a document shows. */
public final class Lines {

	private Lines() {
	}

	/** Declaration 2026/C/number on a SAD line, with its amount unless null. */
	public static void declaration(Document doc, int line, String number, String amount) {
		set(doc, "SAD." + line + ".ASS.YEA", "2026");
		set(doc, "SAD." + line + ".ASS.SER", "C");
		set(doc, "SAD." + line + ".ASS.NBR", number);
		if (amount != null)
			set(doc, "SAD." + line + ".AMT", amount);
	}

	/** The tax lines as code=amount in code order. */
	public static String taxes(Document doc) {
		// TreeMap orders by code, and a repeated code keeps only the last line's amount. An empty
		// code reads as "" and an empty amount as 0.
		Map<String, Double> taxes = new TreeMap<String, Double>();
		KNumberedSubDataSet lines = (KNumberedSubDataSet) doc.ds("TAX");
		for (int i = 1; i <= lines.countDocuments(); i++) {
			KNumberedSubDocument tax = lines.getDocument(i);
			taxes.put(tax.de("COD").getString(""), tax.de("AMT").getDouble(0));
		}
		return taxes.toString();
	}
}

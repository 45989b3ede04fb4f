package un.accounts.cashDeclIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;
import un.accounts.Host;

/** A person's entries ("PATH=VALUE", in order) and the values they leave, for the cash documents' tests. */
public final class Entries {

	private Entries() {
	}

	/**
	 * Splits each entry at its first '=', so a value may itself hold '=' and "PATH=" sets an empty
	 * value. An entry with no '=' throws StringIndexOutOfBoundsException. Returns the same
	 * document so calls can be chained.
	 */
	public static Document enter(Document doc, String... entries) {
		for (String e : entries)
			Host.set(doc, e.substring(0, e.indexOf('=')), e.substring(e.indexOf('=') + 1));
		return doc;
	}

	/**
	 * Values come back in the order of the paths, joined by "|".
	 */
	public static String values(Document doc, String... paths) {
		List<String> v = new ArrayList<String>();
		for (String p : paths)
			v.add(Host.get(doc, p));
		return String.join("|", v);
	}

	/** The TAX lines as "COD AMT", sorted by code. */
	public static String taxes(Document doc) {
		KNumberedSubDataSet tax = (KNumberedSubDataSet) doc.ds("TAX");
		List<String> v = new ArrayList<String>();
		for (int i = 1; i <= tax.countDocuments(); i++)
			v.add(Host.get(doc, "TAX." + i + ".COD") + " " + Host.get(doc, "TAX." + i + ".AMT"));
		// Sorting makes the result independent of the order of the TAX lines.
		Collections.sort(v);
		return String.join("|", v);
	}
}

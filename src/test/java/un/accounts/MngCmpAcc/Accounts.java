package un.accounts.MngCmpAcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static un.accounts.Host.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import so.kernel.core.Document;

/** The six account documents and what each needs besides a code and dates to be stored. */
public final class Accounts {

	/**
	 * This order matches TYPES in AccountDatesTest.
	 */
	public static final String[] DOCS = { "MngCmpAcc", "MngCreAcc", "MngDecAcc", "MngPreAcc", "MngTrsAcc", "MngWhsAcc" };

	private Accounts() {
	}

	/** dd/MM/yyyy of today plus a number of days. */
	public static String day(int days) {
		// Calendar.add carries into month and year, so 31/12 plus 1 day gives 01/01.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, days);
		return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
	}

	/** An account code of a document; the warehouse accounts take their codes from UN_WHS_TAB. */
	public static String code(String doc, int n) {
		// Characters 3 to 5 are upper-cased, so MngCreAcc with 2 gives CRE-2. Warehouse codes must
		// exist in the table, and the tests use 1 to 3.
		return doc.equals("MngWhsAcc") ? "WHS0" + n : doc.substring(3, 6).toUpperCase() + "-" + n;
	}

	/** The mandatory entries of a document other than the code and dates. */
	public static void fill(Document d, String doc) {
		// Credit and warehouse accounts need a declaration delay. Every account except company and
		// prepayment needs ACC.AMT.
		if (doc.equals("MngCreAcc") || doc.equals("MngWhsAcc"))
			set(d, "ACC.DLY.DEC", "30");
		if (doc.equals("MngCreAcc")) {
			set(d, "ACC.DLY.STA", "15");
			set(d, "ACC.OWN.DEC", "DEC01");
		}
		if (doc.equals("MngPreAcc"))
			set(d, "ACC.OWN.CMP", "CMP01");
		if (doc.equals("MngTrsAcc"))
			set(d, "ACC.OWN.PRI", "PRI01");
		if (!doc.equals("MngCmpAcc") && !doc.equals("MngPreAcc"))
			set(d, "ACC.AMT", "1000");
	}

	/** The amount range rule on ACC.AMT: below 0 and above 999,999,999,999.99 are errors. */
	public static void checkAmountRange(Document d) {
		set(d, "ACC.AMT", "-1");
		assertEquals("[ACC.AMT: Maximum guarantee amount cannot be negative]", errors(d).toString());
		set(d, "ACC.AMT", "1000000000000");
		// 1000000000000 is just 0.01 above the maximum.
		assertEquals("[ACC.AMT: Maximum guarantee amount cannot be greater than 999,999,999,999.99]", errors(d).toString());
	}

	/** Stores an account through "Hidden New", which checks no dates: its key. */
	public static String store(String doc, String code, String beg, String end) throws Exception {
		// Skipping date checks lets tests store past starts and near ends.
		Document d = open("D_" + doc, "Hidden New", "Hidden New");
		set(d, "ACC.COD", code);
		set(d, "ACC.DAT.BEG", beg);
		set(d, "ACC.DAT.END", end);
		fill(d, doc);
		String key = apply(d);
		// A refused account fails the test and shows its errors.
		assertNotNull(key, doc + " " + errors(d));
		return key;
	}
}

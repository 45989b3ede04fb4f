/*
 * Checks the cashier sheet in its Generate and View operations. Generate fills the date and the
 * logged-in user's fields, and each code typed fills its description. Unknown codes raise one
 * error each and stop apply. Stored opening and closing lines come back when the sheet is reopened
 * in View with apply's key, while View without a key fills nothing.
 */
package un.accounts.cashiersheet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static un.accounts.Host.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class CashierSheetTest {

	@Test
	void generatesASheetWithTheUserAndTheNamesOfTheCodesEntered() throws Exception {
		Document doc = open("D_CashierSheet", "Generate", "Generate");
		// WDE is today's date in dd/MM/yyyy, so the expected value is formatted the same way at
		// run time.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), get(doc, "WDE"));
		// The user's account, name and list of office codes are filled when the sheet opens,
		// before anything is typed.
		assertEquals("JDOE", get(doc, "USR.UNA"));
		assertEquals("John Doe", get(doc, "USR.NAM"));
		assertEquals("CUO01,CUO02", get(doc, "USR_CUOS"));
		set(doc, "CUO.COD", "CUO02");
		assertEquals("Airport Office", get(doc, "CUO.CNA"));
		set(doc, "TMP.MOP.COD", "CHQ");
		assertEquals("Cheque", get(doc, "TMP.MOP.DSC"));
		set(doc, "TMP.NTE.CUR.CCD", "USD");
		assertEquals("US Dollar", get(doc, "TMP.NTE.CUR.CUN"));
		set(doc, "TMP.NTE.NTE.CNO", "USD100");
		assertEquals("100 US dollar note", get(doc, "TMP.NTE.NTE.NDS"));
		set(doc, "OPN.MOP.1.COD", "CSH");
		set(doc, "OPN.MOP.1.AMT", "250");
		set(doc, "OPN.NTE.1.NTE.CNO", "USD100");
		set(doc, "OPN.NTE.1.NTE.QTY", "2");
		set(doc, "CLO.MOP.1.COD", "CSH");
		// apply answers the stored sheet's key, or null when the sheet cannot be stored.
		String key = apply(doc);
		assertNotNull(key);

		// Reopening by that key in View returns the amounts, quantities and codes typed into the
		// opening and closing lines.
		Document stored = open("D_CashierSheet", "View", "View", key);
		assertEquals("250", get(stored, "OPN.MOP.1.AMT"));
		assertEquals("2", get(stored, "OPN.NTE.1.NTE.QTY"));
		assertEquals("CSH", get(stored, "CLO.MOP.1.COD"));
	}

	@Test
	void anUnknownCodeIsOneErrorAndViewFillsNothing() throws Exception {
		Document doc = open("D_CashierSheet", "Generate", "Generate");
		set(doc, "TMP.MOP.COD", "XXX");
		set(doc, "TMP.NTE.NTE.CNO", "XXX");
		// Each of the two unknown codes gives exactly one error.
		assertEquals(2, errors(doc).size());
		assertNull(apply(doc));
		set(doc, "TMP.MOP.COD", "");
		set(doc, "TMP.NTE.NTE.CNO", "EUR50");
		// Clearing one code and replacing the other with a known one removes both errors.
		assertEquals("[]", errors(doc).toString());

		// Opened in View with no key, the date and user fields stay empty.
		Document view = open("D_CashierSheet", "View", "View");
		assertEquals("", get(view, "WDE"));
		assertEquals("", get(view, "USR.UNA"));
	}
}

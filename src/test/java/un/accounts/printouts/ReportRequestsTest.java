/*
 * Checks the request forms of four reports: the office name follows its code, invalid shift, year
 * and month values are reported, and the type, mean and budget options turn one another off. apply
 * returns null while a required date or cashier is missing and returns a key once it is given.
 */
package un.accounts.printouts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class ReportRequestsTest {

	@Test
	void shiftSummary() throws Exception {
		Document doc = open("D_ShiftSummary", "New", "New");
		// A new shift summary opens with time zone GMT+00:00.
		assertEquals("GMT+00:00", get(doc, "TMZ"));
		set(doc, "CUO.COD", "CUO01");
		assertEquals("Port Office", get(doc, "CUO.NAM"));
		set(doc, "SFT", "abc");
		// A non-numeric shift is reported; 2 is accepted below.
		assertTrue(errors(doc).contains("SFT: Shift number must be integer greater than 0"));
		set(doc, "SFT", "2");
		set(doc, "NBR.TYP", "true");
		set(doc, "NBR.MEA", "true");
		// Setting NBR.MEA after NBR.TYP turns NBR.TYP back off.
		assertFalse(field(doc, "NBR.TYP").getBoolean(false));
		assertNull(apply(doc));
		assertEquals("[DAT: input required]", errors(doc).toString());
		set(doc, "DAT", "10/12/2026");
		assertNotNull(apply(doc));
	}

	@Test
	void cashDayBook() throws Exception {
		Document doc = open("D_CashDayBook", "New", "New");
		set(doc, "CUO.COD", "CUO02");
		assertEquals("Airport Office", get(doc, "CUO.NAM"));
		set(doc, "NBR.TYP", "true");
		set(doc, "NBR.BUD", "true");
		// Setting NBR.BUD leaves it as the only option turned on.
		assertEquals("false false true",
				get(doc, "NBR.TYP") + " " + get(doc, "NBR.MEA") + " " + get(doc, "NBR.BUD"));
		assertNull(apply(doc));
		set(doc, "DAT", "11/12/2026");
		assertNotNull(apply(doc));
	}

	@Test
	void monthlyReport() throws Exception {
		Document doc = open("D_MonthlyReport", "Report", "Report");
		// The monthly report opens with RPT.TYP on.
		assertTrue(field(doc, "RPT.TYP").getBoolean(false));
		set(doc, "YEA", "abc");
		set(doc, "MTH", "13");
		assertTrue(errors(doc).contains("YEA: Invalid year"));
		assertTrue(errors(doc).contains("MTH: Invalid month"));
		set(doc, "YEA", "2026");
		set(doc, "MTH", "x");
		// Once the year is valid only the month error remains, since x is no month.
		assertEquals("[MTH: Invalid month]", errors(doc).toString());
		set(doc, "MTH", "11");
		set(doc, "CUO.COD", "");
		// An empty office gives this error text as it stands.
		assertEquals("[CUO.COD: COD, input required2 ]", errors(doc).toString());
		set(doc, "CUO.ALL", "true");
		// Choosing all offices disables the office code, and apply then succeeds with it empty.
		assertFalse(field(doc, "CUO.COD").isEnabled());
		set(doc, "RPT.MEA", "true");
		// Turning RPT.MEA on turns RPT.TYP off.
		assertFalse(field(doc, "RPT.TYP").getBoolean(false));
		assertNotNull(apply(doc));
	}

	@Test
	void cashierSummary() throws Exception {
		Document doc = open("D_CashierSummary", "Report", "Report");
		set(doc, "CUO.COD", "CUO03");
		assertEquals("Border Post North", get(doc, "CUO.NAM"));
		set(doc, "DAT", "01/12/2026");
		set(doc, "RPT.BUD", "true");
		// Turning RPT.BUD on leaves type and mean off.
		assertEquals("false false true",
				get(doc, "RPT.TYP") + " " + get(doc, "RPT.MEA") + " " + get(doc, "RPT.BUD"));
		assertNull(apply(doc));
		// Once the date is set, the cashier is the only missing input.
		assertEquals("[CSH: input required]", errors(doc).toString());
		set(doc, "CSH", "JDOE");
		assertNotNull(apply(doc));
	}
}

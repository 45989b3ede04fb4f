/*
 * Takes a stored day book through its operations by reopening it with its key: open, close a
 * shift, undo that close, close the day book and undo that close. It checks statuses, dates and
 * times of the shifts in the ITM lines and their count in NBR.SHF. opened() creates the day book
 * and returns its key for both tests. The second test adds and deletes shifts with the C_Daybook
 * actions and checks that a lone shift survives Undo Close Shift while a blank added one is
 * removed on reopening.
 */
package un.accounts.daybook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;
import so.kernel.core.Kernel;

class DaybookTest {

	/**
	 * Dates are compared with the day book's dd/MM/yyyy fields as text.
	 */
	private static final String TODAY = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

	/** Opens the stored day book in an operation (operation class = operation name), as the host does. */
	private static Document run(String operation, String key) throws Exception {
		// A null key opens a new day book instead of a stored one.
		return open("D_Daybook", operation, operation, key);
	}

	private static String opened() throws Exception {
		Document doc = run("Open Daybook", null);
		assertEquals("CUO01|Port Office", get(doc, "CUO.COD") + "|" + get(doc, "CUO.NAM"));
		set(doc, "CUO.COD", "");
		// Clearing the office is the only error and stops apply, and retyping it fills its name
		// again.
		assertEquals("[CUO.COD: input required]", errors(doc).toString());
		assertNull(apply(doc));
		set(doc, "CUO.COD", "CUO01");
		assertEquals("Port Office", get(doc, "CUO.NAM"));
		return apply(doc);
	}

	@Test
	void opensClosesAndReopensShiftsAndTheDaybook() throws Exception {
		String key = opened();
		// After apply, Kernel.current() answers the day book now open, which shows the new day
		// book with one open shift.
		Document doc = Kernel.current();
		assertEquals("Open", get(doc, "CDB.STA"));
		assertEquals(TODAY, get(doc, "WDE"));
		assertEquals(TODAY, get(doc, "CDB.DOO"));
		assertEquals("1", get(doc, "NBR.SHF"));
		assertEquals("Open", get(doc, "ITM.1.SDB.STA"));
		assertNotNull(field(doc, "ITM.1.SDB.TOO").getContent());

		// Closing a shift closes shift 1 and opens shift 2 the same day, raising NBR.SHF to 2.
		doc = run("Close Shift", key);
		assertEquals("2", get(doc, "NBR.SHF"));
		assertEquals("Closed", get(doc, "ITM.1.SDB.STA"));
		assertEquals("Open", get(doc, "ITM.2.SDB.STA"));
		assertEquals(TODAY, get(doc, "ITM.2.SDB.DOO"));
		// the old shift closes at the time the new one opens
		assertEquals(field(doc, "ITM.1.SDB.TOC").getContent(), field(doc, "ITM.2.SDB.TOO").getContent());
		// The new shift's status cannot be edited.
		assertFalse(field(doc, "ITM.2.SDB.STA").isEnabled());
		apply(doc);
		// A second Close Shift is stored, so there are three shifts before the undo below.
		apply(run("Close Shift", key));

		// Undo removes shift 3 and reopens shift 2, clearing its closing time, so NBR.SHF is back
		// to 2.
		doc = run("Undo Close Shift", key);
		assertEquals("2", get(doc, "NBR.SHF"));
		assertNull(Kernel.find(doc, "ITM.3", false));
		assertEquals("Open", get(doc, "ITM.2.SDB.STA"));
		assertNull(field(doc, "ITM.2.SDB.TOC").getContent());
		apply(doc);

		// Closing the day book also closes the shift still open and stamps today as the closing
		// date.
		doc = run("Close Daybook - undo permitted", key);
		assertEquals("Closed", get(doc, "CDB.STA"));
		assertEquals(TODAY, get(doc, "CDB.DOC"));
		assertEquals("Closed", get(doc, "ITM.2.SDB.STA"));
		assertNotNull(field(doc, "ITM.2.SDB.TOC").getContent());
		assertEquals("Closed", get(doc, "ITM.1.SDB.STA"));
		apply(doc);

		// Undoing it reopens the day book and its last shift, clears both closing dates and keeps
		// two shifts.
		doc = run("Undo Close Daybook", key);
		assertEquals("Open", get(doc, "CDB.STA"));
		assertEquals("", get(doc, "CDB.DOC"));
		assertEquals("Open", get(doc, "ITM.2.SDB.STA"));
		assertEquals("", get(doc, "ITM.2.SDB.DOC"));
		assertEquals("2", get(doc, "NBR.SHF"));
	}

	@Test
	void theActionsAddAndDeleteShiftsAndASingleShiftIsNeverUndone() throws Exception {
		String key = opened();
		// With only one shift, Undo Close Shift leaves it open and NBR.SHF stays 1.
		Document doc = run("Undo Close Shift", key);
		assertEquals("1", get(doc, "NBR.SHF"));
		assertEquals("Open", get(doc, "ITM.1.SDB.STA"));

		// Each new-shift action adds an ITM line and raises NBR.SHF, and the added line is not
		// editable.
		Kernel.action(doc, C_Daybook.ACT_ITM_NEW);
		Kernel.action(doc, C_Daybook.ACT_ITM_NEW);
		assertEquals("3", get(doc, "NBR.SHF"));
		assertFalse(Kernel.find(doc, "ITM.3", false).isEnabled());
		// The delete action removes the last line, ITM.3, and keeps ITM.2.
		Kernel.action(doc, C_Daybook.ACT_ITM_DEL);
		assertNull(Kernel.find(doc, "ITM.3", false));
		assertTrue(Kernel.find(doc, "ITM.2", false) != null);
		// the added shift is blank, but a shift is never empty: it is stored, and undone on reopening
		apply(doc);
		doc = run("Undo Close Shift", key);
		assertEquals("1", get(doc, "NBR.SHF"));
		assertNull(Kernel.find(doc, "ITM.2", false));
	}
}

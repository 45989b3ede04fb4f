/*
 * Runs the same creation, end-date and status checks over each of the six account documents in
 * Accounts.DOCS, with dates taken relative to today from day() and codes from code(). Accounts
 * that need a past start date are stored with store(), which checks no dates, and then reopened by
 * key in Update or a status operation.
 */
package un.accounts.MngCmpAcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;
import static un.accounts.MngCmpAcc.Accounts.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;
import un.kernel.util.AWError;

/** The jobs the six account documents share: create, update the end date, change the status. */
class AccountDatesTest {

	/**
	 * Index-aligned with Accounts.DOCS: the account type code and description each document opens
	 * with.
	 */
	private static final String[] TYPES = { "7 Company", "1 Credit", "6 Declarant", "2 PrePayment", "4 Transit", "5 Warehouse" };

	@Test
	void newAccountDatesAndOverlap() throws Exception {
		for (int i = 0; i < DOCS.length; i++) {
			String doc = DOCS[i], code = code(doc, 1);
			Document d = open("D_" + doc, "Create", "New");
			// A newly created account opens Suspended with its start date set to today.
			assertEquals(TYPES[i] + " Suspended " + day(0), get(d, "ACC.TYP.COD") + " " + get(d, "ACC.TYP.DSC") + " "
					+ get(d, "ACC.STA") + " " + get(d, "ACC.DAT.BEG"), doc);
			set(d, "ACC.DAT.BEG", day(-1));
			assertEquals("[ACC.DAT.BEG: Start of validity should be at least today's date]", errors(d).toString(), doc);
			set(d, "ACC.DAT.BEG", day(0));
			set(d, "ACC.DAT.END", day(0));
			// An end date equal to the start date flags both date fields.
			assertEquals("[ACC.DAT.END: End date must be after start date, ACC.DAT.BEG: End date must be after start date]",
					errors(d).toString(), doc);
			set(d, "ACC.DAT.END", day(30));
			set(d, "ACC.COD", "");
			// The ACC.COD message differs between documents, so only its shape is matched.
			assertTrue(errors(d).toString().matches("\\[ACC.COD: .*input required\\]"), doc + errors(d));
			set(d, "ACC.COD", code);
			fill(d, doc);
			assertNotNull(apply(d), doc + errors(d));

			d = open("D_" + doc, "Create", "New");
			set(d, "ACC.DAT.BEG", day(30));
			set(d, "ACC.COD", code);
			String overlap = ": Account overlaps with existing one";
			// The first account ends on day 30, so a second account with the same code starting on
			// day 30 overlaps it, and all three fields are flagged.
			assertEquals(Arrays.asList("ACC.COD" + overlap, "ACC.DAT.BEG" + overlap, "ACC.DAT.END" + overlap), errors(d), doc);

			// Starting on day 31, after the first account's end, the same code is accepted.
			d = open("D_" + doc, "Create", "New");
			set(d, "ACC.DAT.BEG", day(31));
			set(d, "ACC.COD", code);
			fill(d, doc);
			assertEquals("[]", errors(d).toString(), doc);
			assertNotNull(apply(d), doc);
		}
	}

	@Test
	void updateOnlyShortensTheEndDate() throws Exception {
		for (String doc : DOCS) {
			// The account is valid from ten days ago to thirty days ahead, so in Update it has
			// already started and its end date can be changed.
			String key = store(doc, code(doc, 2), day(-10), day(30));
			Document d = open("D_" + doc, "Update", "Update", key);
			assertFalse(field(d, "ACC.COD").isEnabled() || field(d, "ACC.DAT.BEG").isEnabled(), doc);
			// Besides the code and start date, each document locks its own owner or company fields
			// in Update.
			for (String locked : doc.equals("MngCmpAcc") ? new String[] { "ACC.CMP.COD", "ACC.TYP.COD" }
					: doc.equals("MngCreAcc") || doc.equals("MngPreAcc") ? new String[] { "ACC.OWN.DEC", "ACC.OWN.CMP" }
					: doc.equals("MngTrsAcc") ? new String[] { "ACC.OWN.PRI" } : new String[0])
				assertFalse(field(d, locked).isEnabled(), doc + " " + locked);
			// Moving the end to day 31 or clearing it is refused with one message, an end equal to
			// the start with another, and today with a third; only day 10, tested after the loop,
			// is accepted.
			String[][] cases = { { day(31), AWError.genErrorFromServer2[25] }, { "", AWError.genErrorFromServer2[25] },
					{ day(-10), "End date must be after start date" }, { day(0), AWError.genErrorFromServer2[19] } };
			for (String[] c : cases) {
				set(d, "ACC.DAT.END", c[0]);
				assertEquals("[ACC.DAT.END: " + c[1] + "]", errors(d).toString(), doc + " " + c[0]);
			}
			set(d, "ACC.DAT.END", day(10));
			// Update keeps the account's key.
			assertEquals(key, apply(d), doc + errors(d));
			assertEquals(day(10), get(open("D_" + doc, "View", "View", key), "ACC.DAT.END"));
		}
	}

	@Test
	void theEndDateIsLockedWhenItIsNearOrTheAccountHasNotStarted() throws Exception {
		for (String doc : DOCS) {
			String code = code(doc, 3);
			// Ending tomorrow, or not yet started, locks the end date; ending in two days, or
			// having no end date, leaves it open.
			assertFalse(endEnabled(doc, store(doc, code, day(-10), day(1))), doc);
			assertFalse(endEnabled(doc, store(doc, code, day(5), day(30))), doc);
			assertTrue(endEnabled(doc, store(doc, code, day(-10), day(2))), doc);
			assertTrue(endEnabled(doc, store(doc, code, day(-10), "")), doc);
		}
	}

	private static boolean endEnabled(String doc, String key) throws Exception {
		return field(open("D_" + doc, "Update", "Update", key), "ACC.DAT.END").isEnabled();
	}

	@Test
	void statusOperationsSetTheStatusAndLockTheAccount() throws Exception {
		// Each entry is the operation name followed by the status it sets; the split is made at
		// the last space, so "Direct Delete Deleted" gives the operation "Direct Delete" and the
		// status "Deleted".
		List<String> ops = Arrays.asList("Activate Active", "Suspend Suspended", "Direct Delete Deleted", "Expire Expired");
		for (String doc : DOCS) {
			String key = store(doc, code(doc, 3), day(-10), day(30));
			for (String op : ops) {
				String oc = op.substring(0, op.lastIndexOf(' '));
				Document d = open("D_" + doc, oc, oc, key);
				assertEquals(op.substring(oc.length() + 1), get(d, "ACC.STA"), doc + " " + oc);
				assertFalse(field(d, "ACC.INF").isEnabled() || field(d, "ACC.DAT.END").isEnabled(), doc + " " + oc);
				// The summary start date stays enabled under every status operation, except on the
				// company account.
				assertEquals(!doc.equals("MngCmpAcc"), field(d, "ACC.SUM.DAT.BEG").isEnabled(), doc + " " + oc);
				if (doc.equals("MngCreAcc") || doc.equals("MngPreAcc"))
					assertEquals(oc.equals("Activate") ? "1" : "0", get(d, "ACT"), doc + " " + oc);
				// The operations are applied in turn to one account, so the last one, Expire,
				// leaves it Expired.
				assertEquals(key, apply(d));
			}
			assertEquals("Expired", get(open("D_" + doc, "View", "View", key), "ACC.STA"));
		}
	}
}

/*
 * Drives the numbering document through the Host helpers. The first test opens it in Create and
 * checks its defaults and derived fields. It then applies it and reopens the returned key in
 * Amend. The second test checks that each bad field gets its own error and that apply gives null
 * until every field is corrected.
 */
package un.accounts.serial.numbering;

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

class NumberingTest {

	@Test
	void createsANumberingAndStoresIt() throws Exception {
		Document doc = open("D_Numbering", "Create", "New");
		// The entry date starts as today's date in dd/MM/yyyy form.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), get(doc, "WDE"));
		assertEquals("0", get(doc, "SER.INI"));
		set(doc, "YER", "2026");
		set(doc, "SIT.COD", "CUO01");
		// Entering a known site code fills in that site's name.
		assertEquals("Port Office", get(doc, "SIT.NAM"));
		set(doc, "CHR", "RCP");
		set(doc, "SER.INI", "100");
		// The current serial follows the initial serial, so a new numbering starts at 100.
		assertEquals("100", get(doc, "SER.CUR"));
		String key = apply(doc);
		assertNotNull(key);

		Document stored = open("D_Numbering", "Amend", "Amend", key);
		assertEquals("CUO01", get(stored, "SIT.COD"));
		// In Amend the year can no longer be changed, while the initial serial can.
		assertFalse(field(stored, "YER").isEnabled());
		assertTrue(field(stored, "SER.INI").isEnabled());
	}

	@Test
	void anErrorIsClearedOnceItsFieldIsCorrected() throws Exception {
		Document doc = open("D_Numbering", "Create", "New");
		set(doc, "SIT.COD", "NOPE");
		set(doc, "YER", "20x6");
		set(doc, "CHR", "");
		assertTrue(errors(doc).contains("SIT.COD: unknown code NOPE"));
		assertTrue(errors(doc).contains("YER: Invalid year"));
		assertTrue(errors(doc).contains("CHR: input required"));
		// A null key means nothing was stored while errors remain.
		assertNull(apply(doc));
		set(doc, "SIT.COD", "CUO03");
		set(doc, "YER", "2026");
		set(doc, "CHR", "TAX");
		// The empty list prints as "[]", so every error was cleared by correcting its field.
		assertEquals("[]", errors(doc).toString());
		assertNotNull(apply(doc));
	}
}

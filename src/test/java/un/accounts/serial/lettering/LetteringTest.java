/*
 * Checks the lettering settings, where opening D_Lettering in an operation makes its init rule
 * start another document, which started() returns. Consult first shows the defaults read-only.
 * Configure lets them be edited and stored. Later Configure and Consult runs open the stored
 * settings, and amending them keeps the same key.
 */
package un.accounts.serial.lettering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;
import so.kernel.core.Kernel;

class LetteringTest {

	/** Opens D_Lettering in an operation and answers the document its init rule started, if any. */
	private static Document started(String operation) throws Exception {
		// The empty third argument is the operation class, unlike the other tests which pass the
		// operation name again.
		Document asked = open("D_Lettering", operation, "");
		Document now = Kernel.current();
		assertNotSame(asked, now, operation + " starts another operation");
		return now;
	}

	@Test
	void configureAndConsultOpenTheStoredLetteringElseTheDefaults() throws Exception {
		// Before anything is stored, Consult shows the defaults and cannot be edited.
		Document def = started("Consult");
		assertEquals("R", get(def, "CH13"));
		assertFalse(def.isEnabled());

		Document created = started("Configure");
		assertTrue(created.isEnabled());
		assertEquals("R", get(created, "CH1"));
		assertEquals("1", get(created, "FLG"));
		set(created, "CH4", "");
		// Clearing CH4 is the one error and stops apply.
		assertEquals("[CH4: input required]", errors(created).toString());
		assertNull(apply(created));
		set(created, "CH4", "P");
		set(created, "CH1", "C");
		String key = apply(created);
		assertNotNull(key);

		// Configure now opens the settings stored above instead of the defaults.
		Document amended = started("Configure");
		assertEquals("C", get(amended, "CH1"));
		assertEquals("P", get(amended, "CH4"));
		set(amended, "CH2", "K");
		// Storing an amendment answers the same key, so the stored settings are updated in place.
		assertEquals(key, apply(amended));

		Document viewed = started("Consult");
		assertEquals("K", get(viewed, "CH2"));
		// Characters never changed, such as CH3, keep their default R.
		assertEquals("R", get(viewed, "CH3"));
	}
}

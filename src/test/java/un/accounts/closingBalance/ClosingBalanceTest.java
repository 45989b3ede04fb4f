/*
 * Closes a balance over declaration lines entered with Lines.declaration: the office name is
 * filled from its code, the line count and total follow the lines, and an incomplete third line is
 * reported. apply keeps returning null until the account code is set.
 */
package un.accounts.closingBalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;
import static un.accounts.creditDeclIn.Lines.declaration;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class ClosingBalanceTest {

	@Test
	void closesABalanceOverItsDeclarations() throws Exception {
		Document doc = open("D_ClosingBalance", "Close balance", "Close balance");
		set(doc, "IDE.COD", "CUO02");
		assertEquals("Airport Office", get(doc, "IDE.NAM"));
		declaration(doc, 1, "101", "320.50");
		declaration(doc, 2, "102", "120");
		assertEquals("2", get(doc, "IDE.TOT.SAD"));
		// AMT.TOT is 320.50 + 120 = 440.5.
		assertEquals("440.5", get(doc, "AMT.TOT"));
		set(doc, "SAD.3.ASS.YEA", "2026");
		set(doc, "SAD.3.AMT", "50");
		// A year and an amount with no serial or number make the reference incomplete.
		assertTrue(errors(doc).contains("SAD.3.ASS.NBR: Assessment reference is incomplete"), errors(doc).toString());
		set(doc, "SAD.3.ASS.YEA", "");
		set(doc, "SAD.3.AMT", "");
		assertNull(apply(doc));
		set(doc, "CRE.COD", "ACC1");
		assertNotNull(apply(doc));
	}
}

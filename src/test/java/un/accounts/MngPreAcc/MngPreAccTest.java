/*
 * Tests the prepayment account document: ACT starts at 0, the bank and branch must belong
 * together, and one owner is required before storing.
 */
package un.accounts.MngPreAcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class MngPreAccTest {

	@Test
	void aPrepaymentAccountNeedsAnOwnerAndACompatibleBranch() throws Exception {
		Document d = open("D_MngPreAcc", "Create", "New");
		assertEquals("0", get(d, "ACT"));
		set(d, "ACC.COD", "PRE-4");
		set(d, "ACC.BNK.COD", "BNK02");
		set(d, "ACC.BNK.BRA.COD", "B11");
		// BNK02 with branch B11 is refused; B21 fits BNK02 and fills both names.
		assertEquals("[ACC.BNK.BRA.COD: Bank code and branch code incompatible, ACC.BNK.COD: Bank code and branch code incompatible]",
				errors(d).toString());
		set(d, "ACC.BNK.BRA.COD", "B21");
		assertTrue(errors(d).isEmpty());
		assertEquals("Coastal Savings Bank Coastal Main Branch", get(d, "ACC.BNK.NAM") + " " + get(d, "ACC.BNK.BRA.NAM"));
		assertNull(apply(d));
		assertEquals("[ACC.OWN.DEC: Account owner is mandatory, ACC.OWN.CMP: Account owner is mandatory]", errors(d).toString());
		set(d, "ACC.OWN.DEC", "DEC02");
		// A declarant alone satisfies the owner rule.
		assertNotNull(apply(d));
	}
}

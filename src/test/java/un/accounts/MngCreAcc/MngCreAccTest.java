/*
 * Tests the credit account document's checks on its delays, amount range, bank and branch pairing,
 * and owner, then opens the stored account in "Pin Change".
 */
package un.accounts.MngCreAcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;
import static un.accounts.MngCmpAcc.Accounts.checkAmountRange;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class MngCreAccTest {

	@Test
	void aCreditAccountChecksItsDelaysOverdraftBankAndOwner() throws Exception {
		Document d = open("D_MngCreAcc", "Create", "New");
		assertEquals("0", get(d, "ACT"));
		set(d, "ACC.COD", "CRE-4");
		// Zero, negative, fractional and non-numeric delays are all refused with the same message.
		for (String bad : new String[] { "0", "-2", "1.5", "abc" }) {
			set(d, "ACC.DLY.STA", bad);
			assertEquals("[ACC.DLY.STA: Delay must be a number greater than zero]", errors(d).toString(), bad);
		}
		set(d, "ACC.DLY.STA", "15");
		set(d, "ACC.DLY.DEC", "30");
		checkAmountRange(d);
		set(d, "ACC.AMT", "250000");
		set(d, "ACC.BNK.BRA.COD", "B21");
		// A branch entered with no bank flags both fields.
		String incompatible = "[ACC.BNK.BRA.COD: Bank code and branch code incompatible, ACC.BNK.COD: Bank code and branch code incompatible]";
		assertEquals(incompatible, errors(d).toString());
		set(d, "ACC.BNK.COD", "BNK01");
		// BNK01 with branch B21 is still incompatible; B12 fits BNK01.
		assertTrue(errors(d).contains("ACC.BNK.COD: Bank code and branch code incompatible"));
		set(d, "ACC.BNK.BRA.COD", "B12");
		assertEquals("First National Bank City Centre Branch", get(d, "ACC.BNK.NAM") + " " + get(d, "ACC.BNK.BRA.NAM"));
		assertNull(apply(d));
		// Either a declarant or a company owner satisfies the rule; until one is entered, both
		// fields are flagged.
		assertEquals("[ACC.OWN.DEC: Account owner is mandatory, ACC.OWN.CMP: Account owner is mandatory]", errors(d).toString());
		set(d, "ACC.OWN.CMP", "CMP02");
		String key = apply(d);
		assertNotNull(key);

		d = open("D_MngCreAcc", "Pin Change", "Pin Change", key);
		// In "Pin Change" the new PIN field is disabled on opening, while the summary end date
		// stays enabled.
		assertFalse(field(d, "ACC.OWN.PIN.VAL.NEW").isEnabled());
		assertTrue(field(d, "ACC.SUM.DAT.END").isEnabled());
	}
}

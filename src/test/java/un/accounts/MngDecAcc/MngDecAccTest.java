/*
 * Tests that the declarant account copies its code into the owner field, requires a maximum amount
 * within range, and keeps the owner after storing.
 */
package un.accounts.MngDecAcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static un.accounts.Host.*;
import static un.accounts.MngCmpAcc.Accounts.checkAmountRange;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class MngDecAccTest {

	@Test
	void theDeclarantCodeIsTheOwnerAndTheAmountIsBounded() throws Exception {
		Document d = open("D_MngDecAcc", "Create", "New");
		set(d, "ACC.COD", "DEC02");
		assertEquals("DEC02", get(d, "ACC.OWN.DEC"));
		// The copied owner is not enough to store; the missing amount blocks apply.
		assertNull(apply(d));
		assertEquals("[ACC.AMT: Maximum guarantee amount: input required]", errors(d).toString());
		checkAmountRange(d);
		set(d, "ACC.AMT", "40000");
		String key = apply(d);
		assertNotNull(key);
		assertEquals("DEC02", get(open("D_MngDecAcc", "View", "View", key), "ACC.OWN.DEC"));
	}
}

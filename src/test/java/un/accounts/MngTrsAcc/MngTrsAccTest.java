/*
 * Tests that a transit account keeps the amount range rule and cannot be stored without a
 * principal owner.
 */
package un.accounts.MngTrsAcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static un.accounts.Host.*;
import static un.accounts.MngCmpAcc.Accounts.checkAmountRange;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class MngTrsAccTest {

	@Test
	void aTransitAccountNeedsAPrincipalAndABoundedAmount() throws Exception {
		Document d = open("D_MngTrsAcc", "Create", "New");
		set(d, "ACC.COD", "TRS-4");
		checkAmountRange(d);
		set(d, "ACC.AMT", "100000");
		assertNull(apply(d));
		assertEquals("[ACC.OWN.PRI: input required]", errors(d).toString());
		set(d, "ACC.OWN.PRI", "PRI02");
		assertNotNull(apply(d));
	}
}

/*
 * Tests the warehouse account document: the code and the name look each other up in either
 * direction, an unknown code is refused, and the declaration delay is required before storing.
 */
package un.accounts.MngWhsAcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static un.accounts.Host.*;
import static un.accounts.MngCmpAcc.Accounts.checkAmountRange;
import static un.accounts.MngCmpAcc.Accounts.day;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class MngWhsAccTest {

	@Test
	void theWarehouseCodeAndNameFillEachOther() throws Exception {
		Document d = open("D_MngWhsAcc", "Create", "New");
		set(d, "ACC.DAT.BEG", day(400));
		set(d, "ACC.COD", "WHS09");
		// WHS09 has no warehouse row, so the code is refused.
		assertEquals("[ACC.COD: Account code: unknown code WHS09]", errors(d).toString());
		set(d, "ACC.COD", "WHS01");
		assertEquals("Port Bonded Store", get(d, "ACC.NAM"));
		set(d, "ACC.NAM", "Airport Cargo Warehouse");
		// Entering a name replaces the code with that warehouse's code.
		assertEquals("WHS02", get(d, "ACC.COD"));
		checkAmountRange(d);
		set(d, "ACC.AMT", "300000");
		assertNull(apply(d));
		assertEquals("[ACC.DLY.DEC: input required]", errors(d).toString());
		set(d, "ACC.DLY.DEC", "10");
		assertNotNull(apply(d));
	}
}

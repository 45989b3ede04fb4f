/*
 * Drives a payment order document through the Host test helpers: open it in a mode, set fields,
 * fire kernel actions, then apply it and reopen it by the key that apply returns. The second test
 * uses a subclass whose tax request can be made to fail through a static flag, and checks that
 * reopening still shows the stored taxes.
 */
package un.accounts.paymentorder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;
import static un.accounts.creditDeclIn.Lines.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.Kernel;
import so.kernel.core.TransactionEvent;

class PaymentOrderTest {

	/** An order whose tax request fails while the server is down. */
	public static class ServerDown extends D_PaymentOrder {
		/**
		 * Static, so every instance sees it; the second test resets it in a finally block so later
		 * tests run against a working server.
		 */
		static boolean down;

		public TransactionEvent applyMiddleEvent(int id, DataSet data) {
			// Only the GET_DECOMPTE event is failed; every other event keeps the inherited
			// handling.
			if (down && id == C_PaymentOrder.GET_DECOMPTE)
				return new TransactionEvent(id, null, new IllegalStateException("server down"));
			return super.applyMiddleEvent(id, data);
		}
	}

	@Test
	void createsAndPaysAnOrder() throws Exception {
		Document doc = open("D_PaymentOrder", "New", "New");
		assertEquals("DEC01", get(doc, "USR_DECLARANT"));
		set(doc, "TRA.CMP.COD", "CMP77");
		assertEquals("[TRA.CMP.COD: Company code  incorrect]", errors(doc).toString());
		set(doc, "TRA.CMP.COD", "CMP01");
		assertEquals("Harbour Trading Ltd", get(doc, "TRA.NAM"));
		assertFalse(field(doc, "TRA.NAM").isEnabled());
		set(doc, "TMP.OTH.COD", "T01");
		assertEquals("25.0", get(doc, "TMP.OTH.AMT"));
		set(doc, "OTH.1.COD", "T01");
		set(doc, "OTH.1.REF", "R1");
		set(doc, "OTH.1.AMT", "25");
		Kernel.action(doc, 1028);
		set(doc, "SAD.1.CUO.COD", "CUO01");
		set(doc, "SAD.1.DID", "9001");
		declaration(doc, 1, "101", "300");
		Kernel.action(doc, 1042);
		// The total is the other tax of 25 plus the declaration amount of 300.
		assertEquals("325.0", get(doc, "AMT.TOT"));
		set(doc, "PREPAID.FLG.SAD", "true");
		String key = apply(doc);
		assertEquals("{DUT=120.0, T01=25.0, VAT=200.5}", taxes(doc));

		Document pay = open("D_PaymentOrder", "Pay", "Pay", key);
		assertEquals("320.50", get(pay, "SAD.1.AMT"));
		assertEquals("300", get(pay, "SAD.1.OLD"));
		// In Pay mode the total becomes 25 plus the reopened declaration amount of 320.50.
		assertEquals("345.5", get(pay, "AMT.TOT"));
		// Apply returns null while a required field such as IDE.COD is still empty.
		assertNull(apply(pay));
		assertTrue(errors(pay).contains("IDE.COD: input required"));
		set(pay, "IDE.COD", "CUO01");
		set(pay, "MOP.1.COD", "CSH");
		set(pay, "MOP.1.AMT", "345.5");
		set(pay, "MOP.1.TEN", "400");
		Kernel.action(pay, 1025);
		assertNotNull(apply(pay));
		// The change is 400 tendered minus the 345.5 total.
		assertEquals("54.5", get(pay, "AMT.CHG"));
	}

	@Test
	void aFailedTaxRequestLeavesTheTaxesAsTheyAre() throws Exception {
		Document doc = open(ServerDown.class.getName(), "New", "New");
		set(doc, "TRA.CMP.COD", "CMP01");
		set(doc, "OTH.1.COD", "T01");
		set(doc, "OTH.1.REF", "R1");
		set(doc, "OTH.1.AMT", "25");
		declaration(doc, 1, "101", null);
		String key = apply(doc);
		// Raised only after apply, so creation succeeds and only the View reopen meets the
		// failure.
		ServerDown.down = true;
		try {
			assertEquals("{DUT=120.0, T01=25.0, VAT=200.5}", taxes(open(ServerDown.class.getName(), "View", "View", key)));
		} finally {
			ServerDown.down = false;
		}
	}
}

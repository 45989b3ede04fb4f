/*
 * Tests the cash receipt for declarations: totals are computed from the declaration,
 * other-transaction and payment lines, checks are made on each line, emptied lines are closed up,
 * and taxes are stored when the receipt is applied.
 */
package un.accounts.cashDeclIn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;
import static un.accounts.cashDeclIn.Entries.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class CashDeclInTest {

	/**
	 * A receipt at CUO01 with two declarations (320.50 and 120) and two other transactions (25 and
	 * 10), but no payment line yet.
	 */
	static Document receipt() throws Exception {
		return enter(open("D_cashDeclIn", "New", "New"), "IDE.COD=CUO01", "TRA.NAM=Harbour Trading Ltd",
				"SAD.1.ASS.YEA=2026", "SAD.1.ASS.SER=C", "SAD.1.ASS.NBR=101", "SAD.1.AMT=320.50",
				"SAD.2.ASS.YEA=2026", "SAD.2.ASS.SER=C", "SAD.2.ASS.NBR=102", "SAD.2.AMT=120",
				"OTH.1.COD=T01", "OTH.1.REF=R-1", "OTH.1.AMT=25", "OTH.2.COD=T02", "OTH.2.REF=P-9", "OTH.2.AMT=10");
	}

	@Test
	void aReceiptOfTwoDeclarationsIsCountedPaidAndStoredWithItsTaxes() throws Exception {
		Document doc = receipt();
		assertEquals("Port Office|Storage fee|Penalty", values(doc, "IDE.NAM", "OTH.1.NAM", "OTH.2.NAM"));
		// Declarations 320.5 + 120 = 440.5 and others 25 + 10 = 35 give a total of 475.5.
		assertEquals("2|2|440.5|35.0|475.5", values(doc, "IDE.TOT.SAD", "IDE.TOT.OTH", "AMT.SAD", "AMT.OTH", "AMT.TOT"));
		enter(doc, "MOP.1.COD=CHQ");
		// A cheque needs a reference and a bank, so the bank field is flagged until they are
		// entered.
		assertTrue(errors(doc).contains("MOP.1.BNK: Means of payment reference and bank code mandatory"));
		enter(doc, "MOP.1.AMT=300", "MOP.1.REF=123456", "MOP.1.BNK=BNK01", "MOP.2.COD=CSH");
		// The cash line is proposed as the remainder, 475.5 - 300 = 175.5.
		assertEquals("Cash|175.5|2|475.5", values(doc, "MOP.2.NAM", "MOP.2.AMT", "IDE.TOT.MOP", "AMT.MOP"));
		assertEquals("[]", errors(doc).toString());
		assertNotNull(apply(doc));
		// The stored tax amounts add up to the receipt total of 475.5.
		assertEquals("DUT 120.0|EXC 20.0|T01 25.0|T02 10.0|VAT 300.5", taxes(doc));
	}

	@Test
	void aCodeIsUsedOnceAndADeclarationWithNoOfficeIsTakenAtTheReceiptsOffice() throws Exception {
		Document doc = enter(open("D_cashDeclIn", "New", "New"), "IDE.COD=CUO02", "TRA.NAM=Harbour Trading Ltd",
				"SAD.1.ASS.YEA=2026", "SAD.1.ASS.SER=C", "SAD.1.ASS.NBR=101", "SAD.1.AMT=320.50",
				"OTH.1.COD=T01", "OTH.1.REF=R-1", "OTH.1.AMT=25", "OTH.2.COD=T01", "OTH.2.REF=R-2", "OTH.2.AMT=5");
		// Only the second use of T01 is flagged.
		assertEquals("[OTH.2.COD: Transaction code already used]", errors(doc).toString());
		assertNull(apply(doc));
		enter(doc, "OTH.2.COD=T02", "MOP.1.COD=CSH");
		assertNotNull(apply(doc));
		assertEquals("T01 25.0|T02 5.0", taxes(doc)); // declaration 101 is CUO01's
	}

	@Test
	void theLineChecksStandUntilMendedAndAnEmptiedLineClosesTheGap() throws Exception {
		// Adds incomplete third lines and an overpaid cash line to the full receipt.
		Document doc = enter(receipt(), "SAD.3.ASS.YEA=2026", "OTH.3.COD=T02", "MOP.1.COD=CSH", "MOP.1.AMT=20000", "MOP.2.COD=CHQ");
		List<String> e = errors(doc);
		assertTrue(e.contains("SAD.3.ASS.SER: Assessment reference is incomplete"));
		assertTrue(e.contains("OTH.3.REF: Transaction code, reference and amount mandatory"));
		assertTrue(e.contains("MOP.1.AMT: Means of payment limit exceeded"));
		// all is paid, so no remainder is proposed on the second payment line
		assertTrue(e.contains("MOP.2.AMT: Means of payment code and amount mandatory"));
		// The "FIELD=" entries empty the bad lines; clearing the first declaration's number,
		// series and year removes that line.
		enter(doc, "SAD.3.ASS.YEA=", "OTH.3.COD=", "MOP.1.AMT=475.5", "MOP.2.COD=",
				"SAD.1.ASS.NBR=", "SAD.1.ASS.SER=", "SAD.1.ASS.YEA=");
		assertEquals("[]", errors(doc).toString());
		assertEquals("102|120.0|1|155.0", values(doc, "SAD.1.ASS.NBR", "AMT.SAD", "IDE.TOT.SAD", "AMT.TOT"));
		assertNotNull(apply(doc));
		// The count stays at 1 after storing.
		assertEquals("1", get(doc, "IDE.TOT.SAD"));
	}
}

package un.accounts.cashDeclOut;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static un.accounts.Host.*;
import static un.accounts.cashDeclIn.Entries.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class CashDeclOutTest {

	@Test
	void aRefundOfTwoDeclarationsIsSignedPackedStoredAndReopenedWithItsTrader() throws Exception {
		Document doc = enter(open("D_cashDeclOut", "New", "New"), "IDE.COD=CUO01", "TRA.CMP.COD=CMP01",
				"SAD.1.ASS.YEA=2026", "SAD.1.ASS.SER=C", "SAD.1.ASS.NBR=101", "SAD.1.AMT=320.50",
				"SAD.2.ASS.YEA=2026", "SAD.2.ASS.SER=C", "SAD.2.ASS.NBR=102", "SAD.2.AMT=120",
				"OTH.1.COD=R01", "OTH.1.REF=X-1", "OTH.1.AMT=25", "OTH.2.COD=R02", "OTH.2.REF=X-2", "OTH.2.AMT=10",
				"MOP.1.COD=CHQ", "MOP.1.AMT=300", "MOP.1.REF=5", "MOP.1.BNK=BNK01", "MOP.2.COD=CSH");
		assertEquals("Declaration Identification|Declarations|Mode of Payment",
				doc.getHumanName() + "|" + doc.ds("SAD").getHumanName() + "|" + doc.ds("MOP").getHumanName());
		// SIG.AMT is 320.50 + 120 + 25 + 10 = 475.5, and the cash line takes what the 300 cheque
		// leaves: 475.5 - 300 = 175.5.
		assertEquals("Port Office|Port Office|475.5|XCU|Refund of fee|Cash|175.5|2|2|2", values(doc, "SIG.OFF", "SIG.PLC",
				"SIG.AMT", "SIG.CUR", "OTH.1.NAM", "MOP.2.NAM", "MOP.2.AMT", "IDE.TOT.SAD", "IDE.TOT.OTH", "IDE.TOT.MOP"));
		// The TAX lines merge the taxes of both declarations with the OTH lines, each OTH code
		// becoming its own tax line.
		assertEquals("DUT 120.0|EXC 20.0|R01 25.0|R02 10.0|VAT 300.5", taxes(doc));
		enter(doc, "SAD.1.ASS.NBR=", "SAD.1.ASS.SER=", "SAD.1.ASS.YEA=");
		assertEquals("[]", errors(doc).toString());
		// AMT.TOT drops to 120 + 25 + 10 = 155.0 once declaration 101 is gone.
		assertEquals("102|1|155.0", values(doc, "SAD.1.ASS.NBR", "IDE.TOT.SAD", "AMT.TOT"));
		// Comparing with the earlier TAX lines, declaration 101 had brought DUT 120 and VAT 200.5,
		// which are now gone.
		assertEquals("EXC 20.0|R01 25.0|R02 10.0|VAT 100.0", taxes(doc));
		String key = apply(doc);
		assertNotNull(key);

		// Reopened in the Refund operation with apply's key, the stored document fills the
		// trader's name and address and the signer's name from the trader code CMP01.
		Document stored = open("D_cashDeclOut", "Refund", "Refund", key);
		assertEquals("Harbour Trading Ltd|Harbour Trading Ltd|12 Quay Street\nPO Box 5\nPort City\nHarbourland",
				values(stored, "TRA.NAM", "SIG.NAM", "TRA.ADD"));
	}

	@Test
	void aLineCompletedBelowAnEmptyOneMovesUp() throws Exception {
		Document doc = enter(open("D_cashDeclOut", "New", "New"), "IDE.COD=CUO01", "SAD.2.ASS.YEA=2026",
				"SAD.2.MOD=IM4", "SAD.2.ASS.SER=C", "SAD.2.ASS.NBR=101");
		assertEquals("2026|C|101|IM4|||1", values(doc, "SAD.1.ASS.YEA", "SAD.1.ASS.SER", "SAD.1.ASS.NBR", "SAD.1.MOD",
				"SAD.2.ASS.NBR", "SAD.2.MOD", "IDE.TOT.SAD"));
	}
}

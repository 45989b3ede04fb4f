/*
 * Walks a refund of other duties from invalid to storable: the first entries leave two errors, and
 * the later entries complete the second line, lower the payment and clear the first line. The test
 * then checks that the second line has moved up, checks the totals, signer and payment names, and
 * checks that apply returns a key.
 */
package un.accounts.cashOthOut;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;
import static un.accounts.cashDeclIn.Entries.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class CashOthOutTest {

	@Test
	void aRefundOfOtherDutiesChecksItsLinesPacksThemAndIsStored() throws Exception {
		Document doc = enter(open("D_cashOthOut", "New", "New"), "IDE.COD=CUO01", "TRA.NAM=Harbour Trading Ltd",
				"OTH.1.COD=R01", "OTH.1.REF=X-1", "OTH.1.AMT=80", "OTH.2.COD=R02", "OTH.2.YEA=2026",
				"MOP.1.COD=CHQ", "MOP.1.AMT=60000");
		assertTrue(errors(doc).contains("OTH.2.NBR: Reference year, office, serial, number and amount mandatory"));
		// A cheque of 60000 is over the means of payment limit.
		assertTrue(errors(doc).contains("MOP.1.AMT: Means of payment limit exceeded"));
		enter(doc, "OTH.2.OFF=CUO01", "OTH.2.SER=C", "OTH.2.NBR=12", "OTH.2.AMT=40", "MOP.1.AMT=100", "MOP.1.REF=5",
				"MOP.1.BNK=BNK01", "MOP.2.COD=CSH", "OTH.1.COD=", "OTH.1.REF=", "OTH.1.AMT=0");
		assertEquals("Declaration Identification|Other Duties and Taxes", doc.getHumanName() + "|" + doc.ds("OTH").getHumanName());
		// With only one OTH line left, AMT.TOT and SIG.AMT both equal its 40.0 and IDE.TOT.OTH
		// counts 1.
		assertEquals("R02|Refund of deposit|40.0|40.0|Harbour Trading Ltd|Port Office|XCU|Cash|20.0|1|2", values(doc, "OTH.1.COD",
				"OTH.1.NAM", "AMT.TOT", "SIG.AMT", "SIG.NAM", "SIG.OFF", "SIG.CUR", "MOP.2.NAM", "MOP.2.AMT", "IDE.TOT.OTH", "IDE.TOT.MOP"));
		assertEquals("[]", errors(doc).toString());
		assertNotNull(apply(doc));
	}
}

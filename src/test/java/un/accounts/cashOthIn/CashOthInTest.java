/*
 * Exercises the cash receipt for other duties: receipt() builds a shared starting document with
 * two OTH lines and a cheque, and the tests add a cash line and check locked or editable suggested
 * amounts, totals, change and the message raised when cash is not needed. The Kernel message queue
 * is drained before an entry so that only the messages that entry raises are checked.
 */
package un.accounts.cashOthIn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;
import static un.accounts.cashDeclIn.Entries.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;
import so.kernel.core.Kernel;

class CashOthInTest {

	static Document receipt() throws Exception {
		return enter(open("D_cashOthIn", "New", "New"), "IDE.COD=CUO01", "TRA.NAM=Inland Logistics SA",
				"OTH.1.COD=T01", "OTH.1.REF=R-1", "OTH.2.COD=T03", "OTH.2.REF=I-2", "OTH.2.AMT=40",
				"MOP.1.COD=CHQ", "MOP.1.TEN=30", "MOP.1.REF=5", "MOP.1.BNK=BNK01");
	}

	@Test
	void aReceiptOfOtherDutiesTakesTheSuggestedOrTypedAmountsAndGivesChangeOnCash() throws Exception {
		Document doc = enter(receipt(), "MOP.2.COD=CSH");
		assertEquals("Declaration Identification|Mode of Payment", doc.getHumanName() + "|" + doc.ds("MOP").getHumanName());
		assertFalse(field(doc, "OTH.1.AMT").isEnabled());
		enter(doc, "OTH.1.COD=T04"); // a suggested amount that is not locked
		assertTrue(field(doc, "OTH.1.AMT").isEnabled());
		assertEquals("15.0", values(doc, "OTH.1.AMT"));
		enter(doc, "OTH.1.COD=T01");
		// AMT.TOT is 25 + 40 = 65.0, and the cash line is given what the 30 cheque leaves: 65 - 30
		// = 35.0.
		assertEquals("Storage fee|25.0|65.0|Cash|35.0|35.0", values(doc, "OTH.1.NAM", "OTH.1.AMT", "AMT.TOT", "MOP.2.NAM", "MOP.2.TEN", "MOP.2.AMT"));
		enter(doc, "MOP.2.TEN=50");
		// Tendering 50 in cash keeps its amount at 35, giving 50 - 35 = 15.0 change, AMT.TEN 30 +
		// 50 = 80.0 and AMT.MOP 65.0.
		assertEquals("35.0|15.0|80.0|65.0|2|2", values(doc, "MOP.2.AMT", "AMT.CHG", "AMT.TEN", "AMT.MOP", "IDE.TOT.OTH", "IDE.TOT.MOP"));
		assertEquals("[]", errors(doc).toString());
		assertNotNull(apply(doc));
	}

	@Test
	void cashTenderedWhenTheOtherPaymentsCoverTheTotalIsToBeRemoved() throws Exception {
		Document doc = enter(receipt(), "MOP.1.TEN=65", "MOP.2.COD=CSH");
		// Drains any earlier messages so the check below sees only those raised by the cash
		// tender.
		Kernel.takeMessages();
		enter(doc, "MOP.2.TEN=20");
		assertTrue(Kernel.takeMessages().contains("MESSAGE: Mean of payment \"Cash\" must be removed"));
		// The cheque's 65 covers the whole total, so cash is credited 0.0 and all 20 tendered
		// comes back as change.
		assertEquals("0.0|20.0", values(doc, "MOP.2.AMT", "AMT.CHG"));
	}
}

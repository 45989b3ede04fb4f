/*
 * Checks the account credit and refund documents through the Host helpers: means of payment are
 * validated, BAL.CUR follows from the previous balance and the payments, and apply fails while
 * errors or a missing account remain. A last test opens four document types and checks the names
 * they give the document and its lists.
 */
package un.accounts.creditAccount;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class CreditAccountTest {

	@Test
	void creditsAnAccountWithCheckedMeansOfPayment() throws Exception {
		Document doc = open("D_creditAccount", "New", "New");
		set(doc, "IDE.COD", "CUO01");
		set(doc, "CRE.COD", "ACC1");
		set(doc, "BAL.PRE", "1000");
		set(doc, "MOP.1.COD", "CHQ");
		// Choosing a cheque enables its bank field and makes reference and bank code required.
		assertTrue(field(doc, "MOP.1.BNK").isEnabled());
		assertTrue(errors(doc).contains("MOP.1.BNK: Means of payment reference and bank code mandatory"));
		set(doc, "MOP.1.REF", "123456");
		set(doc, "MOP.1.BNK", "BNK01");
		set(doc, "MOP.1.AMT", "350.5");
		assertEquals("[]", errors(doc).toString());
		// BAL.CUR is BAL.PRE plus the payments: 1000 + 350.5 = 1350.5.
		assertEquals("1350.5", get(doc, "BAL.CUR"));
		set(doc, "MOP.2.COD", "CSH");
		set(doc, "MOP.2.AMT", "20000");
		// Cash of 20000 is over the limit, so apply returns null below.
		assertTrue(errors(doc).contains("MOP.2.AMT: Means of payment limit exceeded"));
		assertNull(apply(doc));
		set(doc, "MOP.2.AMT", "200");
		// With cash lowered to 200, the total is 350.5 + 200 = 550.5 and the balance 1000 + 550.5
		// = 1550.5.
		assertEquals("550.5", get(doc, "AMT.TOT"));
		assertEquals("1550.5", get(doc, "BAL.CUR"));
		assertEquals("2", get(doc, "IDE.TOT.MOP"));
		assertNotNull(apply(doc));
	}

	@Test
	void refundsAnAccountFromTheUsersFirstOffice() throws Exception {
		Document doc = open("D_refundAccount", "New", "New");
		// The refund opens with the office code already filled.
		assertEquals("CUO01", get(doc, "IDE.COD"));
		set(doc, "BAL.PRE", "1000");
		set(doc, "MOP.1.COD", "CSH");
		set(doc, "MOP.1.AMT", "300");
		// A refund lowers the balance: 1000 - 300 = 700.0.
		assertEquals("700.0", get(doc, "BAL.CUR"));
		assertNull(apply(doc));
		// The only thing stopping apply is the missing account reference.
		assertEquals("[CRE.COD: Account Reference: input required]", errors(doc).toString());
		set(doc, "CRE.COD", "ACC1");
		assertNotNull(apply(doc));
	}

	@Test
	void theDocumentKeepsItsNameAndItsListsAreNamed() throws Exception {
		// All four document types name the document and its MOP list the same way.
		for (String d : new String[] { "D_creditAccount", "D_refundAccount", "D_creditDeclIn", "D_creditStatement" }) {
			Document doc = open(d, "New", "New");
			assertEquals("Declaration Identification", doc.getHumanName());
			assertEquals("Mode of Payment", doc.ds("MOP").getHumanName());
		}
		Document doc = open("D_creditDeclIn", "New", "New");
		assertEquals("Declarations", doc.ds("SAD").getHumanName());
		assertEquals("Other Duties and Taxes", doc.ds("OTH").getHumanName());
	}
}

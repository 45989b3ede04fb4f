/*
 * Covers the credit statement: a new statement's other duties turn into TAX lines and a total, MOP
 * lines move up, and apply needs an account. The second test first stores a receipt paying
 * declarations from account ACC-ST, then applies a statement over a wide date range and reopens it
 * by key in the Pay statement and View Compare operations. It checks the declarations each
 * operation shows and pays the statement in cash.
 */
package un.accounts.creditStatement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static un.accounts.Host.*;
import static un.accounts.creditDeclIn.Lines.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;

class CreditStatementTest {

	@Test
	void entersAStatementWithOtherDuties() throws Exception {
		Document doc = open("D_creditStatement", "New", "New");
		// A new statement has MOP.1.TAX filled with 7 before anything is typed.
		assertEquals("7", get(doc, "MOP.1.TAX"));
		set(doc, "IDE.COD", "CUO01");
		set(doc, "OTH.1.COD", "T03");
		set(doc, "OTH.1.REF", "R9");
		set(doc, "OTH.1.AMT", "10");
		set(doc, "OTH.2.COD", "T01");
		set(doc, "OTH.2.REF", "R10");
		set(doc, "OTH.2.AMT", "5");
		// Each OTH line gives a TAX line under its code, and the total is 10 + 5 = 15.0.
		assertEquals("{T01=5.0, T03=10.0}", taxes(doc));
		assertEquals("15.0", get(doc, "AMT.TOT"));
		set(doc, "OTH.2.AMT", "0");
		// An amount of 0 keeps the T01 tax line at 0.0 instead of dropping it.
		assertEquals("{T01=0.0, T03=10.0}", taxes(doc));
		set(doc, "OTH.2.AMT", "5");
		set(doc, "MOP.2.TAX", "3");
		set(doc, "MOP.2.COD", "CSH");
		// MOP.2 moves up over the empty MOP.1, taking its TAX of 3 with it, and the cash line is
		// given the whole 15.0.
		assertEquals("15.0", get(doc, "MOP.1.AMT"));
		assertEquals("3", get(doc, "MOP.1.TAX"));
		assertEquals("", get(doc, "MOP.2.TAX"));
		assertNull(apply(doc));
		assertEquals("[CRE.COD: Account Reference: input required]", errors(doc).toString());
		set(doc, "CRE.COD", "ACC1");
		assertNotNull(apply(doc));
	}

	@Test
	void paysAndComparesTheDeclarationsPaidFromTheAccount() throws Exception {
		Document receipt = open("D_creditDeclIn", "New", "New");
		set(receipt, "IDE.COD", "CUO01");
		set(receipt, "CRE.COD", "ACC-ST");
		declaration(receipt, 1, "101", "320.50");
		// Declaration 102 is entered with no amount, and the cheque's 320.50 matches declaration
		// 101.
		declaration(receipt, 2, "102", null);
		set(receipt, "MOP.1.COD", "CHQ");
		set(receipt, "MOP.1.REF", "1");
		set(receipt, "MOP.1.BNK", "BNK01");
		set(receipt, "MOP.1.TEN", "320.50");
		assertNotNull(apply(receipt));

		Document doc = open("D_creditStatement", "New", "New");
		set(doc, "IDE.COD", "CUO01");
		set(doc, "CRE.COD", "ACC-ST");
		set(doc, "SEA.DAT.BEG", "01/01/2000");
		set(doc, "SEA.DAT.END", "31/12/2099");
		// The statement covers every date from 2000 to 2099, so it takes in the receipt just
		// stored for ACC-ST.
		String key = apply(doc);

		Document pay = open("D_creditStatement", "Pay statement", "Pay statement", key);
		// Pay statement lists a single declaration line, with AMT.TOT 320.5.
		assertEquals(1, ((KNumberedSubDataSet) pay.ds("SAD")).countDocuments());
		assertEquals("9001", get(pay, "SAD.1.DID"));
		assertEquals("Assessed", get(pay, "SAD.1.STA"));
		assertEquals("320.5", get(pay, "AMT.TOT"));
		assertEquals("{DUT=120.0, EXC=20.0, VAT=300.5}", taxes(pay));
		set(pay, "MOP.1.COD", "CSH");
		// A cash line added with no amount is given the statement's total, 320.5.
		assertEquals("320.5", get(pay, "MOP.1.AMT"));
		assertNotNull(apply(pay));

		Document compare = open("D_creditStatement", "View Compare", "View Compare", key);
		// View Compare shows declaration 102 on its second line.
		assertEquals("102", get(compare, "SAD.2.ASS.NBR"));
	}
}

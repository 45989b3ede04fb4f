/*
 * Pays declarations and other duties onto an account: each line's office follows IDE.COD, the TAX
 * lines gather the declarations' and other duties' amounts, and cheque and cash lines share the
 * total with change given on cash. The second test shows that a line filled below an empty one
 * moves up with every field, on both the SAD and MOP lists.
 */
package un.accounts.creditDeclIn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;
import static un.accounts.creditDeclIn.Lines.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class CreditDeclInTest {

	@Test
	void paysDeclarationsAndDutiesWithChangeOnCash() throws Exception {
		Document doc = open("D_creditDeclIn", "New", "New");
		set(doc, "IDE.COD", "CUO01");
		assertEquals("[]", errors(doc).toString());
		assertEquals("CUO01", get(doc, "SAD.2.CUO.COD"));
		set(doc, "CRE.COD", "ACC1");
		declaration(doc, 1, "101", "320.50");
		assertEquals("{DUT=120.0, VAT=200.5}", taxes(doc));
		set(doc, "OTH.1.COD", "T01");
		set(doc, "OTH.1.REF", "R1");
		set(doc, "OTH.1.AMT", "25");
		assertEquals("{DUT=120.0, T01=25.0, VAT=200.5}", taxes(doc));
		// AMT.TOT is the declaration's 320.50 plus the 25 of T01: 345.5.
		assertEquals("345.5", get(doc, "AMT.TOT"));
		set(doc, "MOP.1.COD", "CHQ");
		set(doc, "MOP.1.REF", "5551");
		set(doc, "MOP.1.BNK", "BNK01");
		set(doc, "MOP.1.TEN", "100");
		// A cheque tendered below the total is credited the full 100 tendered.
		assertEquals("100", get(doc, "MOP.1.AMT"));
		set(doc, "MOP.2.COD", "CSH");
		set(doc, "MOP.2.TEN", "300");
		// Cash covers what the cheque leaves, 345.5 - 100 = 245.5, so the 300 tendered gives 300 -
		// 245.5 = 54.5 change.
		assertEquals("245.5", get(doc, "MOP.2.AMT"));
		assertEquals("54.5", get(doc, "AMT.CHG"));
		assertEquals("345.5", get(doc, "AMT.MOP"));
		// A declaration with year and serial but an empty number and no amount is incomplete,
		// which blocks apply.
		declaration(doc, 2, "", null);
		assertTrue(errors(doc).contains("SAD.2.ASS.NBR: Assessment reference is incomplete"));
		assertNull(apply(doc));
		set(doc, "SAD.2.ASS.YEA", "");
		set(doc, "SAD.2.ASS.SER", "");
		assertNotNull(apply(doc));
	}

	@Test
	void linesMoveUpWithAllTheirFields() throws Exception {
		Document doc = open("D_creditDeclIn", "New", "New");
		set(doc, "IDE.COD", "CUO01");
		set(doc, "SAD.1.DEC.REF", "R-7");
		assertEquals("R-7", get(doc, "SAD.1.DEC.REF"));
		set(doc, "SAD.3.DEC.COD", "DEC02");
		declaration(doc, 3, "102", "120");
		assertEquals("DEC02", get(doc, "SAD.2.DEC.COD"));
		assertEquals("102", get(doc, "SAD.2.ASS.NBR"));
		assertEquals("", get(doc, "SAD.3.DEC.COD"));
		assertEquals("", get(doc, "SAD.3.ASS.NBR"));
		assertEquals("[]", errors(doc).toString());

		set(doc, "MOP.2.COD", "CSH");
		set(doc, "MOP.2.TEN", "50");
		assertEquals("CSH", get(doc, "MOP.1.COD"));
		assertEquals("50", get(doc, "MOP.1.TEN"));
		assertEquals("", get(doc, "MOP.2.TEN"));
	}
}

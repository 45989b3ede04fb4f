/*
 * Runs the same steps over a prepayment receipt and a prepaid refund: each is filled with office,
 * currency and an assessment, shows no TAX lines before it is stored, and, reopened by apply's key
 * in its own operation, shows the taxes of that declaration.
 */
package un.accounts.prepaid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static un.accounts.Host.*;
import static un.accounts.creditDeclIn.Lines.taxes;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class PrepaidTest {

	@Test
	void receiptsOfPrepaymentsAndRefundsShowTheirDeclarationsTaxes() throws Exception {
		// Each row holds the document type, the operation used to reopen it, the assessment number
		// and the TAX lines expected after reopening.
		String[][] runs = { { "D_Prepaid", "Pay", "102", "{EXC=20.0, VAT=100.0}" }, { "D_RefundPrepaid", "Refund", "101", "{DUT=120.0, VAT=200.5}" } };
		for (String[] run : runs) {
			Document doc = open(run[0], "New", "New");
			set(doc, "IDE.COD", "CUO01");
			set(doc, "CUR.COD", "USD");
			assertEquals("US Dollar", get(doc, "CUR.NAM"));
			set(doc, "SAD.AST.YER", "2026");
			set(doc, "SAD.AST.SER", "C");
			set(doc, "SAD.AST.NBR", run[2]);
			// No TAX lines exist before the document is stored.
			assertEquals("{}", taxes(doc));
			Document paid = open(run[0], run[1], run[1], apply(doc));
			assertEquals(run[3], taxes(paid));
		}
	}
}

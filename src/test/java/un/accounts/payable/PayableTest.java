/*
 * Checks processor lookup and amount matching for payable documents.
 * AWPaymentService.getInstance() is asked for the processor of a code and answers the provider
 * whose supportProcessor accepts it, or null for a code no provider accepts, even though one
 * registered provider throws when built. PayableDocument.isCorrectAmount compares amounts by
 * value, and a document with no amount accepts any amount.
 */
package un.accounts.payable;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

import un.accounts.payable.PayableDocumentProcessor.PayableDocument;

class PayableTest {

	/** A processor for bank payables, registered in META-INF/services. */
	public static class BankProcessor implements PayableDocumentProcessor {
		/**
		 * Accepts only the exact code BANK.
		 */
		public boolean supportProcessor(String code) {
			return "BANK".equals(code);
		}

		/**
		 * The remaining methods answer null or false, since the tests only look up processors by
		 * code.
		 */
		public String getReferenceSyntax() {
			return null;
		}

		public boolean isReferenceValid(String reference) {
			return false;
		}

		public PayableDocument getPayableDocument(String reference) {
			return null;
		}

		public boolean payDocument(PayableDocument document, BigDecimal amountPaid, String paymentCode, int bankCode,
				String paymentReference, int paymentStatus, Date paymentDate, String refCURO) {
			return false;
		}
	}

	/** Registered after BankProcessor: a provider that cannot be built. */
	public static class BrokenProcessor extends BankProcessor {
		public BrokenProcessor() {
			throw new IllegalStateException("cannot start");
		}
	}

	@Test
	void findsTheProcessorOfACodeAndNoneForAnother() {
		AWPaymentService service = AWPaymentService.getInstance();
		assertTrue(service.getPayableProcessor("BANK") instanceof BankProcessor);
		assertNull(service.getPayableProcessor("XYZ"));
	}

	@Test
	void anAmountMatchesWhateverItsScale() {
		PayableDocument doc = new PayableDocument("R1", null, null, new BigDecimal("10.00"));
		// 10.00 and 10.0 differ only in scale, so they match, but 10.01 does not.
		assertTrue(doc.isCorrectAmount(new BigDecimal("10.0")));
		assertFalse(doc.isCorrectAmount(new BigDecimal("10.01")));
		// A document built with a null amount accepts an amount of 3.
		assertTrue(new PayableDocument("R2", null, null, null).isCorrectAmount(new BigDecimal("3")));
	}
}

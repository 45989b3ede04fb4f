/*
 * Contract for pluggable processors that look up, check and pay documents identified by a
 * reference string. PayableDocument is the value passed from lookup to payment. AWPaymentService
 * chooses a processor by calling supportProcessor with a code.
 */
package un.accounts.payable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import so.kernel.core.DataSet;

public interface PayableDocumentProcessor {

    boolean supportProcessor(String code);

    String getReferenceSyntax();

    boolean isReferenceValid(String reference);

    PayableDocument getPayableDocument(String reference);

    boolean payDocument(PayableDocument document, BigDecimal amountPaid, String paymentCode, int bankCode,
            String paymentReference, int paymentStatus, Date paymentDate, String refCURO);

    public static class PayableDocument implements Serializable {

        private static final long serialVersionUID = 1L;

        private BigDecimal amount;
        private DataSet keys;
        private DataSet normal;
        private String errorMessage;
        private String reference;

        /**
         * Serialization succeeds only if both DataSets are serializable. errorMessage starts as
         * null and is set afterwards through its setter.
         */
        public PayableDocument(String reference, DataSet keys, DataSet normal, BigDecimal amount) {
            this.amount = amount;
            this.keys = keys;
            this.normal = normal;
            this.reference = reference;
        }

        /**
         * Uses compareTo, so scale is ignored: a stored 10.0 matches a payment of 10.00. A null
         * stored amount accepts any payment. A null payment against a non-null amount throws
         * NullPointerException.
         */
        public boolean isCorrectAmount(BigDecimal amountPaid) {

            if (amount != null) {
                return this.amount.compareTo(amountPaid) == 0;
            }

            return true;
        }

        public BigDecimal getAmount() {
            return this.amount;
        }

        public DataSet getKeys() {
            return this.keys;
        }

        public DataSet getNormal() {
            return this.normal;
        }

        public String getReference() {
            return this.reference;
        }

        public String getErrorMessage() {
            return this.errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }

}

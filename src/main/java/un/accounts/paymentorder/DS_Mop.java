/*
 * Declares one numbered payment-means row with six elements and labels five of them. When the row
 * has an owning document, it adds a DATA_VERIFY rule to COD that is built from the UN_MOP_TAB
 * table names in C_PaymentOrder.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;

import un.kernel.core.rules.KR_HTConnectorFactory;

@SuppressWarnings("unchecked")
public final class DS_Mop extends KNumberedSubDocument {

    private static final long serialVersionUID = 1L;

    /**
     * {@inheritDoc}
     */
    @Override
    public void define_DataModel() {
        add("COD");
        add("NAM");
        add("REF");
        add("BNK");
        add("AMT");
        add("TEN");

        // Called after all six adds, because the labels look up elements by name.
        define_DataInformation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void define_DataInformation() {
        setHumanName(lng("Mode of Payment"));
        de("COD").setHumanName(lng("Means of Payment Code"));
        de("NAM").setHumanName(lng("Means of Payment Description"));
        de("REF").setHumanName(lng("Means of Payment Reference"));
        de("BNK").setHumanName(lng("Means of Payment Bank"));
        de("AMT").setHumanName(lng("Means of Payment Amount"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void define_ClientBusinessRule() {
        Document doc = super.getDocument();
        // The connector rule needs the owning document. Without one, the method returns and COD
        // gets no verify rule.
        if (doc == null) {
            return;
        }

        // The rule is built from the table name, the 0 argument, MOP_COD, the NAM element and
        // MOP_DSC, and it runs on the DATA_VERIFY event.
        de("COD").addRule(
                KR_HTConnectorFactory.getHTConnectorRule(doc, C_PaymentOrder.UN_MOP_TAB, 0, C_PaymentOrder.MOP_COD,
                de("NAM"), C_PaymentOrder.MOP_DSC),
                KernelEventConstants.DATA_VERIFY);
    }

    /**
     * Emptiness depends only on COD. AMT, REF, BNK and TEN are ignored, so a row with an amount
     * but no code is empty.
     */
    public boolean isEmpty() {
        return "".equals(de("COD").getString(""));
    }

    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}

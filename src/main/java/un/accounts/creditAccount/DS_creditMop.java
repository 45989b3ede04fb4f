/*
 * Defines one numbered means-of-payment line with code, description, reference, bank and amount
 * fields, gives them localised names and attaches verify rules. The bank code is checked against
 * UN_BNK_TAB, and the code is looked up in UN_MOP_TAB to fill NAM. A change of amount recomputes
 * the document-level total and checks a limit, and whole-line checks run when the line is
 * verified.
 */
package un.accounts.creditAccount;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_creditMop extends KNumberedSubDocument implements C_creditAccount {

    /**
     * Set only through the one-argument constructor; the HT connector rules in
     * define_ClientBusinessRule are built against this document.
     */
    private transient KDocument doc; // Used for adding rules

    /**
     * Constructor.
     */
    public DS_creditMop(KDocument doc) {
        this();
        this.doc = doc;
    }

    /**
     * Constructor.
     */
    public DS_creditMop() {
        super();
    }

    /**
     * define_DataModel.
     */
    public void define_DataModel() {
        add(COD);
        add(NAM);
        add(REF);
        add(BNK);
        add(AMT);
        define_DataInformation();
    }

    public void define_DataInformation() {

        this.setHumanName(lng("Mode of Payment"));

        de(COD).setHumanName(lng("Means of Payment Code"));
        de(NAM).setHumanName(lng("Means of Payment Description"));
        de(REF).setHumanName(lng("Means of Payment Reference"));
        de(BNK).setHumanName(lng("Means of Payment Bank"));
        de(AMT).setHumanName(lng("Means of Payment Amount"));
    }

    public void define_ClientBusinessRule() {
        
        // With empty target arrays nothing is copied into this line; the rule ties BNK to the bank
        // table's BNK_COD column.
        Rule rule = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_BNK_TAB, 0,
                BNK_COD, new Data[] {}, new String[] {});

        de(BNK).addRule(rule, KernelEventConstants.DATA_VERIFY);
        
        Data[] targets1 = new Data[] { de(NAM) };
        // Targets and column names pair by position, so the MOP_DSC column fills NAM.
        String[] targets1Name = new String[] { "MOP_DSC" };
        Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_MOP_TAB,
                0, MOP_COD, targets1, targets1Name);
        de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

        // Section 1 sums AMT over every payment line of the document into AMT/MOP, so editing one
        // line's amount refreshes the whole total.
        de(AMT).addRule(new R_CalculateTotal(1),
                KernelEventConstants.DATA_VERIFY);

        de(AMT).addRule(new R_CheckMopLimit(),
                KernelEventConstants.DATA_VERIFY);

        addRule(new R_isBankCodeRequired(),
                KernelEventConstants.DATA_VERIFY);

        addRule(new R_UpdateNbrOfMops(),
                KernelEventConstants.DATA_VERIFY);

        addRule(new R_CheckMopData(),
                KernelEventConstants.DATA_VERIFY);
    }

    //
    // Utilities
    //

    public boolean isEmpty() {
        // Only COD decides emptiness, so a line with an amount but no code counts as empty.
        if ("".equals(de(COD).getString("")))
            return true;
        return false;
    }

    /** Localise message relative to the package */
    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }

}

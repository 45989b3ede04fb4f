/*
 * Defines one numbered row of other duties and taxes with code, name, reference and amount, and
 * gives each a localized human name. The code is looked up in UN_ATI_TAB by ATI_COD through a
 * connector rule built on the owning document, which fills NAM from ATI_SDC. Amount changes
 * trigger R_CalculateTotal built with 3, and R_PutOtherTaxes runs on changes to either the code or
 * the amount.
 */
package un.accounts.creditStatement;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_creditOth extends KNumberedSubDocument implements
        C_creditStatement {
    /**
     * Owning document, used here only to build the ATI lookup rule; it is null after the
     * no-argument constructor.
     */
    private transient KDocument doc;

    public DS_creditOth(KDocument doc) {
        this();
        this.doc = doc;
    }

    public DS_creditOth() {
    }

    public void define_DataModel() {
        add(C_creditStatement.COD);
        add(C_creditStatement.NAM);
        add(C_creditStatement.REF);
        add(C_creditStatement.AMT);
        define_DataInformation();
    }

    public void define_DataInformation() {
        setHumanName(lng("Other Duties and Taxes"));
        de(C_creditStatement.COD).setHumanName(
                lng("Other Duties and Taxes, Code"));
        de(C_creditStatement.NAM).setHumanName(
                lng("Other Duties and Taxes, Name"));
        de(C_creditStatement.REF).setHumanName(
                lng("Other Duties and Taxes, Reference"));
        de(C_creditStatement.AMT).setHumanName(
                lng("Other Duties and Taxes, Amount"));
    }

    public void define_ClientBusinessRule() {
        // targets and targetsName are paired by position, so NAM is the element that receives
        // ATI_SDC.
        Data[] targets = { de(C_creditStatement.NAM) };
        String[] targetsName = { "ATI_SDC" };
        Rule rule = KR_HTConnectorFactory.getHTConnectorRule(doc, C_creditStatement.UN_ATI_TAB, 0,
                C_creditStatement.ATI_COD, targets, targetsName);
        de(C_creditStatement.COD).addRule(rule, KernelEventConstants.DATA_VERIFY);
        de(C_creditStatement.AMT).addRule(new R_CalculateTotal(3),
                KernelEventConstants.DATA_CHANGED);
        // Both row-level rules fire on verification of the whole row rather than of a single
        // element.
        addRule(new R_UpdateNbrOfOths(), KernelEventConstants.DATA_VERIFY);
        addRule(new R_CheckOthData(), KernelEventConstants.DATA_VERIFY);
        de(C_creditStatement.AMT).addRule(new R_PutOtherTaxes(),
                KernelEventConstants.DATA_CHANGED);
        de(C_creditStatement.COD).addRule(new R_PutOtherTaxes(),
                KernelEventConstants.DATA_CHANGED);
    }

    /**
     * Emptiness depends only on the code, so a row with only an amount still counts as empty.
     */
    public boolean isEmpty() {
        return "".equals(de(C_creditStatement.COD).getString(""));
    }

    private static String lng(String s) {
        return IntlObj.createMessage("un.asyacc", s);
    }
}

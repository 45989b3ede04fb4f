/*
 * Defines one numbered means-of-payment row with code, name, reference, bank, tax and amount
 * elements, and gives each a localized human name. The code and bank are checked against the
 * UN_MOP_TAB and UN_BNK_TAB tables through connector rules built on the owning document, and the
 * code lookup fills the name from MOP_DSC. Further rules run when the row, code, amount or bank is
 * verified and when the amount or tax changes. isEmpty treats a row without a code as empty.
 */
package un.accounts.creditStatement;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_creditMop extends KNumberedSubDocument implements
        C_creditStatement {
    /**
     * Owning document handed to the connector rules in define_ClientBusinessRule; it is null when
     * the no-argument constructor is used.
     */
    private transient KDocument doc;

    public DS_creditMop(KDocument doc) {
        this();
        this.doc = doc;
    }

    public DS_creditMop() {
    }

    public void define_DataModel() {
        add(C_creditStatement.COD);
        add(C_creditStatement.NAM);
        add(C_creditStatement.REF);
        add(C_creditStatement.BNK);
        add(C_creditStatement.TAX);
        add(C_creditStatement.AMT);
        define_DataInformation();
    }

    public void define_DataInformation() {
        setHumanName(lng("Mode of Payment"));
        de(C_creditStatement.COD).setHumanName(
                lng("Means of Payment Code"));
        de(C_creditStatement.NAM).setHumanName(
                lng("Means of Payment Description"));
        de(C_creditStatement.REF).setHumanName(
                lng("Means of Payment Reference"));
        de(C_creditStatement.BNK).setHumanName(lng("Means of Payment Bank"));
        de(C_creditStatement.TAX).setHumanName(
                lng("Means of Payment Taxes"));
        de(C_creditStatement.AMT).setHumanName(
                lng("Means of Payment Amount"));
    }

    public void define_ClientBusinessRule() {
        // Bank code
        Rule rule;
        // Passes no target elements, unlike the code lookup below, so no element is named to
        // receive columns; it only ties BNK to BNK_COD in UN_BNK_TAB on verification.
        rule = KR_HTConnectorFactory.getHTConnectorRule(doc, C_creditStatement.UN_BNK_TAB, 0,
                C_creditStatement.BNK_COD, new Data[0], new String[0]);
        de(C_creditStatement.BNK).addRule(rule, KernelEventConstants.DATA_VERIFY);
        // MOP code
        Data[] targets1 = { de(C_creditStatement.NAM) };
        String[] targets1Name = { "MOP_DSC" };
        Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(doc,
                C_creditStatement.UN_MOP_TAB, 0,
                C_creditStatement.MOP_COD, targets1, targets1Name);
        de(C_creditStatement.COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
        // The code element carries both the table lookup and R_CalculateRemainder, and both are
        // triggered by DATA_VERIFY.
        de(C_creditStatement.COD).addRule(new R_CalculateRemainder(),
                KernelEventConstants.DATA_VERIFY);
        de(C_creditStatement.AMT).addRule(new R_CalculateTotal(2),
                KernelEventConstants.DATA_CHANGED);
        addRule(new R_UpdateNbrOfMops(), KernelEventConstants.DATA_VERIFY);
        addRule(new R_isBankCodeRequired(), KernelEventConstants.DATA_VERIFY);
        // R_CheckMopLimit is registered on both COD and AMT, so verifying either element runs it.
        de(C_creditStatement.COD).addRule(
                new R_CheckMopLimit(), KernelEventConstants.DATA_VERIFY);
        de(C_creditStatement.AMT).addRule(
                new R_CheckMopLimit(), KernelEventConstants.DATA_VERIFY);
        de(C_creditStatement.BNK).addRule(new R_CheckValidBankCode(),
                KernelEventConstants.DATA_VERIFY);
        addRule(new R_CheckMopData(), KernelEventConstants.DATA_VERIFY);
        // taxes payment values
        de(C_creditStatement.TAX).addRule(new R_TaxesPayed(),
                KernelEventConstants.DATA_CHANGED);
    }

    /**
     * A row counts as empty when its code reads as an empty string, whatever the other elements
     * hold.
     */
    public boolean isEmpty() {
        return "".equals(de(C_creditStatement.COD).getString(""));
    }

    private static String lng(String s) {
        return IntlObj.createMessage("un.asyacc", s);
    }
}

/*
 * Defines one numbered means-of-payment line of the refund document, with code, description,
 * reference, bank and amount. On DATA_VERIFY its rules do the following: look up the code and bank
 * in historized tables, recompute the document totals, check the amount against the code's limit,
 * and enforce which fields must be filled together.
 */
package un.accounts.refundAccount;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_creditMop extends KNumberedSubDocument implements C_refundAccount {

    /**
     * Owning document. It is handed to the connector rules so they can reach its historized
     * tables, and it stays null when a line is built with the no-arg constructor. Being transient,
     * it is skipped by Java serialization.
     */
    private transient KDocument doc;
    
    public DS_creditMop(KDocument doc) {
    	this();
    	this.doc = doc;
    }
    
    public DS_creditMop() {
        super();
    }

    @Override
    public void define_DataModel() {
        add(COD);
        add(NAM);
        add(REF);
        add(BNK);
        add(AMT);
        define_DataInformation();
    }

    @Override
    public void define_DataInformation()
    {
        setHumanName(lng("Mode of Payment"));
        de(COD).setHumanName(lng("Means of Payment Code"));
        de(NAM).setHumanName(lng("Means of Payment Description"));
        de(REF).setHumanName(lng("Means of Payment Reference"));
        de(BNK).setHumanName(lng("Means of Payment Bank"));
        de(AMT).setHumanName(lng("Means of Payment Amount"));
    }

    @Override
    public void define_ClientBusinessRule() {
        //this field type is a HT connector
        Rule rule = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_BNK_TAB, 0, BNK_COD, new Data[0], new String[0]);
        de(BNK).addRule(rule, KernelEventConstants.DATA_VERIFY);

        //this field type is a HT connector
        Data[] targets1 = {de(NAM)};
        String[] targets1Name = {"MOP_DSC"};
        // Verifies COD against MOP_COD in UN_MOP_TAB and copies the matching MOP_DSC value into
        // NAM.
        Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_MOP_TAB, 0, MOP_COD, targets1, targets1Name);
        de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
        
        // A changed amount first updates the document-level AMT.MOP total over all lines and is
        // then checked against the limit.
        de(AMT).addRule(new R_CalculateTotal(1), KernelEventConstants.DATA_VERIFY);
        de(AMT).addRule(new R_CheckMopLimit(), KernelEventConstants.DATA_VERIFY);
        addRule(new R_BankCodeRequired(), KernelEventConstants.DATA_VERIFY);
        addRule(new R_UpdateNbrOfMops(), KernelEventConstants.DATA_VERIFY);
        addRule(new R_CheckMopData(), KernelEventConstants.DATA_VERIFY);

    }

    // A means of payment without a code is considered empty
    public boolean isEmpty() {    	
    	// A null code counts as empty because of the "" default. A code made only of spaces does
    	// not, because the value is not trimmed.
    	return "".equals(de(COD).getString(""));
    }
    
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyacc",property);
    }
    

}

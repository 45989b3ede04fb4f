/*
 * Defines the refund-account receipt document. Its data model has a key, a working date WDE, an
 * operation segment, the receipt identification, amounts, the credit account, balances and a
 * numbered list of means-of-payment lines. Client rules bind three historized tables to WDE, fill
 * the office name from the office code, require the office code and the account reference, and
 * keep the amount and balance totals in step. applyMiddleEvent adds the document's language fields
 * to datasets before passing them to the superclass.
 */
package un.accounts.refundAccount;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public final class D_refundAccount extends KDocument implements C_refundAccount {

    public D_refundAccount() {
        super(C_refundAccount.refundAccount);
    }

    public boolean alreadyInRule2 = false;


    public void define_DataModel() {
        // Customs Instance Identification
        key(INSTANCE_ID);

        add(WDE);

        // OPE groups a date, SFT and NBR, separately from the receipt NBR held in IDE.
        DataSet ope = seg(OPE);
        ope.add(DAT).setDateType();
        ope.add(SFT);
        ope.add(NBR);
        add(TMZ);
        add(DAT).setDateType();

        // Declaration Identification
        DataSet ide = seg(IDE);
        // IDE.TOT.MOP is a separate field from AMT.MOP, and the total rules never write to it.
        DataSet tot = ide.seg(TOT);
        tot.add(MOP);
        ide.add(YEA);
        ide.add(COD);
        ide.add(NAM);
        ide.add(SER);
        ide.add(NBR);
		
		DataSet amt = seg(AMT);
		amt.add(TOT);
		amt.add(MOP);

        DataSet cre = seg(CRE);
        cre.add(COD);
        cre.add(HOL);
        cre.add(FLG);
        cre.add(NAM);
        cre.add(ADD);

        DataSet bal = seg(BAL);
        bal.add(PRE);
        bal.add(CUR);
        
        // ### Numbered SubDocuments
        AWClientTranslator.setLocale(this);
        numberedItm(MOP, new DS_creditMop(this));
        
        define_DataInformation();
    }

    public void define_DataInformation() {

        setHumanName(lng("Declaration Identification"));

        de(DAT).setHumanName(lng("Receipt Date"));

        ds(IDE).setHumanName(lng("Receipt Reference"));
        ds(IDE).de(YEA).setHumanName(lng("Receipt Reference Year"));
        ds(IDE).de(COD).setHumanName(lng("Receipt Reference Office Code"));
        ds(IDE).de(NAM).setHumanName(lng("Receipt Reference Office Name"));
        ds(IDE).de(SER).setHumanName(lng("Receipt Reference Serial"));
        ds(IDE).de(NBR).setHumanName(lng("Receipt Reference Number"));

        ds(AMT).setHumanName(lng("Amounts"));
        ds(AMT).de(TOT).setHumanName(lng("Total Amount Paid"));
        ds(AMT).de(MOP).setHumanName(lng("Total Collected by Means of Payment"));

        ds(CRE).setHumanName(lng("Credit Account Identification"));
        ds(CRE).de(COD).setHumanName(lng("Account Reference"));
        ds(CRE).de(HOL).setHumanName(lng("Holder Code"));
        ds(CRE).de(NAM).setHumanName(lng("Holder Name"));
        ds(CRE).de(ADD).setHumanName(lng("Holder Address"));

        ds(BAL).setHumanName(lng("Balance"));
        ds(BAL).de(PRE).setHumanName(lng("Previous Balance"));
        ds(BAL).de(CUR).setHumanName(lng("Current Balance"));

        ds(MOP).setHumanName(lng("Mode of Payment"));

    }

    public void define_FinderModel() {
		define_Finder(F_CreditAccount.finder);
    }

    public void define_ReferenceModel() {
    }

    public void define_CrossImplHTModel() {

        // Each historized table is registered with its load event. The connector rules and R_*
        // lookups below query these tables by name.
        defineHistorizedTable(UN_BNK_TAB, BNK_TAB_EVENT);
        defineHistorizedTable(UN_MOP_TAB, MOP_TAB_EVENT);
        defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);

    }

    public void define_AttachedFinderRule() {
    }

    public void define_ClientBusinessRule()
    {

        // Three set-date rules, one per historized table, run whenever WDE is verified. The rules
        // read WDE as the date for every contains and find call on these tables.
        Rule rule = KR_HTSetDateFactory.getSetDateRule(this, UN_BNK_TAB, new DataField());
        de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);

		rule = KR_HTSetDateFactory.getSetDateRule(this, UN_MOP_TAB, new DataField());
                de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);

        rule = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB, new DataField());
                de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);

        //this field type is a HT connector
        Data[] targets1 = {ds(IDE).de(NAM)};
        String[] targets1Name = {"CUO_NAM"};
        // Verifies the office code against CUO_COD in UN_CUO_TAB and copies CUO_NAM into IDE.NAM.
        Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0, "CUO_COD", targets1, targets1Name);
        ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

        // The same shared mandatory rule instance is attached to both the office code and the
        // account reference.
        ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        ds(CRE).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
        ds(MOP).addRule(new R_GroupTogetherMops(), KernelEventConstants.DATA_VERIFY);
        // Verifying AMT.MOP copies it into AMT.TOT (case 2) and sets BAL.CUR to BAL.PRE minus
        // AMT.MOP (case 3). Verifying BAL.PRE also recomputes BAL.CUR. For example, with PRE 1000
        // and lines of 300 and 200: AMT.MOP is 500, TOT is 500 and CUR is 500.
        ds(AMT).de(MOP).addRule(new R_CalculateTotal(2), KernelEventConstants.DATA_VERIFY);
        ds(BAL).de(PRE).addRule(new R_CalculateTotal(3), KernelEventConstants.DATA_VERIFY);
        ds(AMT).de(MOP).addRule(new R_CalculateTotal(3), KernelEventConstants.DATA_VERIFY);

		define_AttachedFinderRule();
    }


    @Override
    public TransactionEvent applyMiddleEvent(int id, DataSet data) {
        // Copies LNG and LCT only when the dataset has no LNG of its own and the document has one.
        // A dataset that already carries LNG keeps its own value.
        if (data != null && data.de(LNG) == null && de(LNG) != null) {
            data.add(LNG).copyFrom(de(LNG));
            data.add("LCT").copyFrom(de("LCT"));
        }
        return super.applyMiddleEvent(id, data);
    }
    
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyacc",property);
    }
}

/*
 * Defines the credit account document. Its data model has the INSTANCE_ID key, the working date
 * WDE, time zone and date fields, identification, amounts, account and balance segments, and a
 * numbered list of DS_creditMop payment lines. It also sets human names, the shared finder, four
 * historized tables and the client rules. Totals flow through R_CalculateTotal: line amounts feed
 * AMT/MOP, AMT/MOP feeds AMT/TOT, and BAL/CUR is BAL/PRE plus AMT/MOP. applyMiddleEvent adds the
 * document's language fields to outgoing event data that lacks them.
 */
package un.accounts.creditAccount;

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

/**
 * Credit Account definition.
 * 
 * 
 */
public final class D_creditAccount extends KDocument implements
        C_creditAccount {

    public boolean alreadyInRule2 = false;

    /** Initialize the document. */
    public D_creditAccount() {
        // The creditAccount constant is the document id handed to the kernel.
        super(creditAccount);
    }

    /**
     * Define model for list of various data related to the document.
     * 
     * @private
     */
    public void define_DataModel() {
        key(INSTANCE_ID);
        add(WDE);

        DataSet ope = seg("OPE");
        ope.add("DAT").setDateType();
        ope.add("SFT");
        ope.add("NBR");

        add(TMZ);
        // DAT is typed as a date, while WDE and TMZ carry no explicit type.
        add(DAT).setDateType();

        // Identification of the Global Receipt
        DataSet ide = seg(IDE);
        // TOT is a segment nested inside IDE, reached as ds(IDE).ds(TOT), and holds only MOP.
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

        // Account Identification
        DataSet cre = seg(CRE);
        cre.add(COD);
        cre.add(HOL);
        cre.add(FLG);
        cre.add(NAM);
        cre.add(ADD);

        // Account Balance
        DataSet bal = seg(BAL);
        bal.add(PRE);
        bal.add(CUR);

        // Setting locale
        AWClientTranslator.setLocale(this);

        // Means of payment information
        numberedItm(MOP, new DS_creditMop(this));

        // Set readable name for fields
        define_DataInformation();

    }

    public void define_DataInformation() {

        setHumanName(lng("Declaration Identification"));

        de(DAT).setHumanName(lng("Quittance Date"));

        ds(IDE).setHumanName(lng("Quitance Reference"));

        ds(IDE).de(YEA).setHumanName(lng("Quitance Reference Year"));

        ds(IDE).de(COD).setHumanName(lng("Quitance Reference Office Code"));

        ds(IDE).de(NAM).setHumanName(lng("Quitance Reference Office Name"));

        ds(IDE).de(SER).setHumanName(lng("Quitance Reference Serial"));

        ds(IDE).de(NBR).setHumanName(lng("Quitance Reference Number"));

        ds(AMT).setHumanName(lng("Amounts"));

        ds(AMT).de(TOT).setHumanName(lng("Total Amount Paid"));

        ds(AMT).de(MOP).setHumanName(
                lng("Total Collected by Means of Payment"));

        ds(CRE).setHumanName(lng("Credit Account Identification"));

        ds(CRE).de(COD).setHumanName(lng("Account Reference"));

        ds(CRE).de(HOL).setHumanName(lng("Holder Code"));

        ds(CRE).de(NAM).setHumanName(lng("Holder Name"));

        ds(CRE).de(ADD).setHumanName(lng("Holder Address"));

        ds(BAL).setHumanName(lng("Balance"));

        ds(BAL).de(PRE).setHumanName(lng("Previous Balance"));

        ds(BAL).de(CUR).setHumanName(lng("Current Balance"));

        // Means of payment page
        ds(MOP).setHumanName(lng("Mode of Payment"));

    }

    /**
     * Define model for search criteria.
     * 
     * @private
     */
    public void define_FinderModel() {
        // Uses the single static F_CreditAccount instance, so every document shares one finder
        // definition.
        define_Finder(F_CreditAccount.finder);
    }

    /** Define model for references needed by the document. */
    public void define_ReferenceModel() {
    }

    /** Define model for cross tables used by the document. */
    public void define_CrossImplHTModel() {
        // Bank table
        defineHistorizedTable(UN_BNK_TAB, BNK_TAB_EVENT);

        // Mop table
        defineHistorizedTable(UN_MOP_TAB, MOP_TAB_EVENT);

        // Customs Office
        defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);

        // Mop Blacklisting
        defineHistorizedTable("UN_MOP_BLK", "MOP_BLK_EVENT");
    }

    /**
     * Define attached finder rule of the document
     * 
     * @private
     */
    public void define_AttachedFinderRule() {
        // Setting attached finder to account code
        ds(CRE).de(COD).setAttachedFinder("Prepayment", "crecode",
                "Prepaid account");
        // The WDE field object itself is passed to the finder rule, not its current value.
        ds(CRE).de(COD).getAttachedFinder().addRule(
                new R_Init_Finder_Historized(de(WDE)));
    }

    /**
     * Add required information to event.
     * 
     * @public
     */
    @Override
    public TransactionEvent applyMiddleEvent(int id, DataSet data) {

        // Language data is copied only when the event dataset exists, lacks LNG and the document
        // has LNG; LCT is copied under the same condition, and an LNG already in the data is never
        // overwritten.
        if ((data != null) && (data.de(LNG) == null) && (de(LNG) != null)) {
            data.add(LNG).copyFrom(de(LNG));
            data.add("LCT").copyFrom(de("LCT"));
        }
        return super.applyMiddleEvent(id, data);
    }

    /**
     * define_BusenessRule.
     * 
     * @public
     */
    public void define_ClientBusinessRule() {

        Rule rule;

        // Add rules to set date before HT table retrievals
        rule = KR_HTSetDateFactory.getSetDateRule(this, UN_BNK_TAB,
                new DataField());

        // All three set-date rules hang on WDE, one per table, and each is given a fresh DataField
        // not attached to this document.
        de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);

        rule = KR_HTSetDateFactory.getSetDateRule(this, UN_MOP_TAB,
                new DataField());

        de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);

        rule = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB,
                new DataField());

        de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);

        Data[] targets1 = new Data[] { ds(IDE).de(NAM) };
        String[] targets1Name = new String[] { "CUO_NAM" };
        // When IDE/COD is verified, this connector fills IDE/NAM from the office table's CUO_NAM
        // column, with the two arrays pairing by position.
        Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this,
                UN_CUO_TAB, 0, "CUO_COD", targets1, targets1Name);
        ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

        // Mandatory Rule
        ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(),
                KernelEventConstants.DATA_VERIFY);

        // The account reference is mandatory, like the office code above.
        ds(CRE).de(COD).addRule(KR_DataMandatory.sharedInstance(),
                KernelEventConstants.DATA_VERIFY);

        addRule(new R_Init_Document(),
                KernelEventConstants.DOCUMENT_INIT);

        // Group together means of payment
        ds(MOP).addRule(new R_GroupTogetherMops(),
                KernelEventConstants.DATA_VERIFY);

        // AMT/MOP carries two rules: section 2 copies it into AMT/TOT and section 3 sets BAL/CUR.
        // For example, PRE 100 with lines of 30 and 20 gives AMT/MOP 50, TOT 50 and CUR 150.
        ds(AMT).de(MOP).addRule(new R_CalculateTotal(2),
                KernelEventConstants.DATA_VERIFY);

        // Registering section 3 on both BAL/PRE and AMT/MOP keeps BAL/CUR current whichever input
        // changes.
        ds(BAL).de(PRE).addRule(new R_CalculateTotal(3),
                KernelEventConstants.DATA_VERIFY);

        ds(AMT).de(MOP).addRule(new R_CalculateTotal(3),
                KernelEventConstants.DATA_VERIFY);

        // Attached finder rules
        define_AttachedFinderRule();
    }

    /** Localise message relative to the package */
    public static String lng(String property) {
        // Looks up the property in the un.asyacc message set, the same set the payment line class
        // uses.
        return IntlObj.createMessage("un.asyacc", property);
    }

}

/*
 * Top-level cashOthIn document. Its model has an INSTANCE_ID key, an OPE segment, WDE, TMZ and a
 * date, an IDE reference whose TOT sub-segment holds OTH and MOP fields, AMT totals, trader and
 * FCY segments, and two numbered line lists built from DS_cashOth and DS_cashMop with this
 * document as owner. define_ClientBusinessRule ties historized tables to WDE through set-date
 * rules, connects office and currency codes to their tables, makes the office code and trader name
 * mandatory, adds an init rule and total and grouping rules, and ends by attaching the declarant
 * and company finders. applyMiddleEvent passes language and locale on with each event dataset.
 */
package un.accounts.cashOthIn;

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

public final class D_cashOthIn extends KDocument implements C_cashOthIn {

    public boolean alreadyInRule1 = false;
    public boolean alreadyInRule2 = false;

	public D_cashOthIn() {
		super(cashOthIn);
	}

	/**
	 * Implemented
	 */
	public void define_DataModel() {

		// instance ID
		key(INSTANCE_ID);
		DataSet ope = seg(OPE);
		ope.add(DAT);
		ope.add(SFT);
		ope.add(NBR);
		add(WDE);
		add(TMZ);;
		add(DAT).setDateType();
		DataSet ide = seg(IDE);
		DataSet nbr = ide.seg(TOT);
		nbr.add(OTH);
		nbr.add(MOP);
		ide.add(YEA);
		ide.add(COD);
		ide.add(NAM);
		ide.add(SER);
		ide.add(NBR); // reference number
		DataSet amt = seg(AMT);
		amt.add(TOT);
		amt.add(OTH);
		amt.add(TEN);
		amt.add(CHG);
		amt.add(MOP);

		DataSet tra = seg(TRA);
		DataSet traDec = tra.seg(DEC);
		traDec.add(COD);
		DataSet traCmp = tra.seg(CMP);
		traCmp.add(COD);

		tra.add(NAM);
		tra.add(ADD);

		// foreign currency
		DataSet fcy = seg(FCY);
		DataSet cur = fcy.seg(CUR);
		cur.add(COD);
		cur.add(NAM);
		cur.add(AMT);
		cur.add(RAT);
		
		AWClientTranslator.setLocale(this);
		
		// other duties and taxes
		numberedItm(OTH, new DS_cashOth(this));
		// means of payment
		numberedItm(MOP, new DS_cashMop(this));

		
		
		// Must run after the numberedItm calls, since it sets human names on OTH and MOP, which
		// exist only once those lists are added.
		define_DataInformation();
		
	}

	/**
	 * Implemented
	 */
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
		ds(AMT).de(OTH).setHumanName(lng("Total Amount for Other Duties and Taxes"));
		ds(AMT).de(MOP).setHumanName(lng("Total Collected by Means of Payment"));
		ds(TRA).setHumanName(lng("Trader Identification"));
		ds(TRA).ds(DEC).setHumanName(lng("Declarant Identification"));
		ds(TRA).ds(DEC).de(COD).setHumanName(lng("Declarant Code"));
		ds(TRA).ds(CMP).setHumanName(lng("Company Identification"));
		ds(TRA).ds(CMP).de(COD).setHumanName(lng("Company Code"));
		ds(TRA).de(NAM).setHumanName(lng("Trader Name"));
		ds(TRA).de(ADD).setHumanName(lng("Trader Address"));
		
		
		ds(OTH).setHumanName(lng("Other Duties and Taxes"));
		ds(MOP).setHumanName(lng("Mode of Payment"));
	}

	/**
	 * Implemented
	 */
	public void define_FinderModel() {
		define_Finder(F_CashOthIn.finder);
	}

	/**
	 * Implemented
	 */
	public void define_ReferenceModel() {
	}

	/**
	 * Implemented
	 */
	public void define_CrossImplHTModel() {
		// Each table is registered with its event name; UN_MOP_BLK and MOP_BLK_EVENT are written
		// inline rather than taken from constants.
		defineHistorizedTable(UN_ATI_TAB, ATI_TAB_EVENT);
		defineHistorizedTable(UN_BNK_TAB, BNK_TAB_EVENT);
		defineHistorizedTable(UN_MOP_TAB, MOP_TAB_EVENT);
		defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);
		defineHistorizedTable(CUR_TAB, CUR_TAB_EVENT);
		defineHistorizedTable(RAT_TAB, RAT_TAB_EVENT);
		defineHistorizedTable("UN_MOP_BLK", "MOP_BLK_EVENT"); 
	}

	/**
	 * Implemented
	 */
	public void define_AttachedFinderRule()  {
		ds(TRA).ds(DEC).de(COD).setAttachedFinder("AsyRefUNDECTABView", "deccode", lng("Declarant"));
		// Both attached finders receive a rule built on the WDE field.
		ds(TRA).ds(DEC).de(COD).getAttachedFinder().addRule(new un.accounts.MngCreAcc.R_Init_Finder_Historized(de(WDE)));
		ds(TRA).ds(CMP).de(COD).setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", lng("Company"));
		ds(TRA).ds(CMP).de(COD).getAttachedFinder().addRule(new un.accounts.MngCreAcc.R_Init_Finder_Historized(de(WDE)));
	}

	public void define_ClientBusinessRule() {
		
		// WDE gets set-date rules for five tables, ATI, BNK, MOP, CUO and CUR, each given a fresh
		// DataField; RAT_TAB and UN_MOP_BLK get none here.
		Rule rule = KR_HTSetDateFactory.getSetDateRule(this,UN_ATI_TAB, new DataField());
		de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);
	
		
		rule = KR_HTSetDateFactory.getSetDateRule(this, UN_BNK_TAB, new DataField());
		de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);
		
		rule = KR_HTSetDateFactory.getSetDateRule(this, UN_MOP_TAB, new DataField());
		de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);
		
		
		rule = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB, new DataField());
		de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);
		
		Data[] targets1 = new Data[]{
			ds(IDE).de(NAM),
		};
		// Maps the CUO_NAM column onto IDE/NAM when IDE/COD is verified; the CUO_COD column name
		// is a literal, not a constant.
		String[] targets1Name = new String[]{ "CUO_NAM" };
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(
		this,
		UN_CUO_TAB,
		0,
		"CUO_COD",
		targets1,
		targets1Name
		);
		ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

		// currency table
		rule = KR_HTSetDateFactory.getSetDateRule(this, CUR_TAB, new DataField());
		de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);
		
		targets1 = new Data[]{
			ds(FCY).ds(CUR).de(NAM),
		};
		targets1Name = new String[]{ "CUR_DSC" };
		// Reuses targets1, targets1Name and ruleTarget1 for the currency connector, which maps
		// CUR_DSC onto FCY/CUR/NAM on FCY/CUR/COD.
		ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, CUR_TAB, 0,CUR_COD,
		targets1,targets1Name	);
		ds(FCY).ds(CUR).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

		// IDE/COD now carries two DATA_VERIFY rules: the office connector, then the mandatory
		// check.
		ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);		
		ds(TRA).de(NAM).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		// The only rule registered on DOCUMENT_INIT; every other rule here runs on DATA_VERIFY.
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
		ds(AMT).de(OTH).addRule(new R_CarryTotal(), KernelEventConstants.DATA_VERIFY);
		// Grouping rules sit on the whole OTH and MOP lists, while the per-line rules are
		// registered inside DS_cashOth and DS_cashMop.
		ds(OTH).addRule(new R_GroupTogetherOths(),KernelEventConstants.DATA_VERIFY);

		ds(MOP).addRule(new R_GroupTogetherMops(),KernelEventConstants.DATA_VERIFY);

		// General Attached Finder Rule
		define_AttachedFinderRule();
	}

	@Override
	public TransactionEvent applyMiddleEvent(int eventID, DataSet ds) {
		// pass the document language and locale along with the event data
		if ((ds != null) && (ds.de(LNG) == null) && (de(LNG) != null)) {
			ds.add(LNG).copyFrom(de(LNG));
			ds.add("LCT").copyFrom(de("LCT"));
		}

		// The dataset, possibly extended, goes to the parent handler, and its result is returned
		// unchanged.
		return super.applyMiddleEvent(eventID, ds);
	}

	static public String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

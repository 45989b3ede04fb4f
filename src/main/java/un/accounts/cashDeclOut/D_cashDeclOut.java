/*
 * Defines the cash declaration receipt document: header fields, receipt reference, amount totals,
 * traders, signature, foreign currency and four numbered lists (declarations, other taxes, means
 * of payment, taxes), each row described by its DS_ class. Human names are set after the model is
 * built, and six reference tables are registered as historized. Business rules tie together the
 * WDE date, office and currency lookups, totals, grouping and the tax breakdown. applyMiddleEvent
 * forwards the document's LNG and LCT to outgoing events.
 */
package un.accounts.cashDeclOut;

import so.i18n.IntlObj;
import so.kernel.core.AbstractOperation;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_DataMandatory;

import un.accounts.MngCreAcc.R_Init_Finder_Historized;
import un.accounts.sharedUtils.R_DecompteTaxes;
import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public final class D_cashDeclOut extends KDocument implements C_cashDeclOut {

	public boolean alreadyInRule1 = false;
	// Allows to manage the execution of the specific code in this rule only one time
	public boolean alreadyInRule2 = false;
	// Allows to manage the execution of the specific code in this rule only one time

	public D_cashDeclOut() {
		// The name cashDeclOut from C_cashDeclOut identifies the document to KDocument.
		super(cashDeclOut);
	}

	public void define_DataModel() {
		DataSet ide, tra, dec, amt, cmpfcy, sig;
		DataSet lbl, ope;
		DataSet lwh;
		// INSTANCE_ID is the key; WDE and TMZ sit at top level, and WDE is the field the set-date
		// rules and finder rules read.
		key(INSTANCE_ID);
		add(WDE); // for HTSetDate from data "WDE"
		add(TMZ);

		/**** LBL / Label *****/
		lbl = seg(LBL);
		ope = seg(OPE);
		ope.add(DAT);
		ope.add(SFT);
		ope.add(NBR);
		// LBL holds only NB1, while OPE holds its own DAT, SFT and NBR; none of them get human
		// names in define_DataInformation.
		lbl.add(NB1);

		/***** DAT Date ******/
		add(DAT).setDateType();

		/***** IDE Reference *****/
		ide = seg(IDE);
		
		// IDE.TOT holds SAD, OTH and MOP fields separate from the AMT segment's fields of the same
		// names.
		lwh = ide.seg(TOT);
		lwh.add(SAD);
		lwh.add(OTH);
		lwh.add(MOP);
		ide.add(YEA);
		ide.add(COD);
		ide.add(NAM);
		ide.add(SER);
		ide.add(NBR);

		/***** AMT *****/
		amt = seg(AMT);
		amt.add(TOT);
		amt.add(SAD);
		amt.add(OTH);
		amt.add(MOP);

		/***** TRA Traders ****/
		tra = seg(TRA);

		dec = tra.seg(DEC);
		dec.add(COD);

		// Uses the literal "CMP", equal to the constant CMP that define_DataInformation uses to
		// read it back.
		cmpfcy = tra.seg("CMP");
		cmpfcy.add(COD);

		tra.add(NAM);
		tra.add(ADD);

		

		// Passing this lets each row class keep the document for its connector rules; DS_Tax is
		// built without it.
		numberedItm(SAD, new DS_cashDecl(this));
		numberedItm(OTH, new DS_cashOth(this));
		numberedItm(MOP, new DS_cashMop(this));

		/**** SIG ****/
		sig = seg(SIG);
		sig.add(NAM);
		sig.add(OFF);
		sig.add(AMT);
		sig.add(CUR);
		sig.add(PLC);
		sig.add(DAT).setDateType();

		DataSet fcy = seg(FCY);
		DataSet currency = fcy.seg(CUR);
		currency.add(COD);
		currency.add(NAM);
		currency.add(AMT);
		currency.add(RAT);

		numberedItm(TAX, new DS_Tax());
		// Called after every segment exists and before define_DataInformation assigns human names.
		AWClientTranslator.setLocale(this);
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
		ds(AMT).de(SAD).setHumanName(lng("Total Amount for Declaration"));
		ds(AMT).de(OTH).setHumanName(lng("Total Amount for Other Duties and Taxes"));
		ds(AMT).de(MOP).setHumanName(lng("Total Collected by Means of Payment"));

		ds(TRA).setHumanName(lng("Trader Identification"));
		ds(TRA).ds(DEC).setHumanName(lng("Declarant Identification"));
		ds(TRA).ds(DEC).de(COD).setHumanName(lng("Declarant Code"));
		ds(TRA).ds(CMP).setHumanName(lng("Company Identification"));
		ds(TRA).ds(CMP).de(COD).setHumanName(lng("Company Code"));
		ds(TRA).de(NAM).setHumanName(lng("Trader Name"));
		ds(TRA).de(ADD).setHumanName(lng("Trader Address"));

		// DECLARATIONS
		ds(SAD).setHumanName(lng("Declarations"));

		// OTH
		ds(OTH).setHumanName(lng("Other Duties and Taxes"));

		ds(MOP).setHumanName(lng("Mode of Payment"));

	}

	public void define_FinderModel() {
		define_Finder(F_CashDeclOut.finder);
	}

	public void define_ReferenceModel() {
	}

	public void define_CrossImplHTModel() {
		// Initialization of the historized table events
		defineHistorizedTable(UN_ATO_TAB, ATO_TAB_EVENT);
		defineHistorizedTable(UN_BNK_TAB, BNK_TAB_EVENT);
		defineHistorizedTable(UN_MOP_TAB, MOP_TAB_EVENT);
		defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);
		defineHistorizedTable(CUR_TAB, CUR_TAB_EVENT);
		defineHistorizedTable(RAT_TAB, RAT_TAB_EVENT);
		
	}

	public void define_AttachedFinderRule() {
		/** ******** HELP ON DECLARANT ************ */
		ds(TRA).ds(DEC).de(COD).setAttachedFinder("AsyRefUNDECTABView", "deccode", lng("Declarant"));
		// Each finder gets an R_Init_Finder_Historized built on WDE, the same field the historized
		// tables' set-date rules hang on.
		ds(TRA).ds(DEC).de(COD).getAttachedFinder().addRule(new R_Init_Finder_Historized(de(WDE)));

		/** ******** HELP ON COMPANY ************ */
		ds(TRA).ds(CMP).de(COD).setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", lng("Company"));
		ds(TRA).ds(CMP).de(COD).getAttachedFinder().addRule(new R_Init_Finder_Historized(de(WDE)));
	}

	public void define_ClientBusinessRule() {
		Rule ruleTarget1, r;
		Data[] targets1;
		String[] targets1Name;

		// Historized tables: initialization of dates
		r = KR_HTSetDateFactory.getSetDateRule(this, UN_ATO_TAB, new DataField());
		// Each table gets its own set-date rule on WDE, built with a fresh DataField, so five
		// rules are attached to the verification of WDE.
		de(WDE).addRule(r, KernelEventConstants.DATA_VERIFY);

		r = KR_HTSetDateFactory.getSetDateRule(this, UN_BNK_TAB, new DataField());
		de(WDE).addRule(r, KernelEventConstants.DATA_VERIFY);

		r = KR_HTSetDateFactory.getSetDateRule(this, UN_MOP_TAB, new DataField());
		de(WDE).addRule(r, KernelEventConstants.DATA_VERIFY);

		r = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB, new DataField());
		de(WDE).addRule(r, KernelEventConstants.DATA_VERIFY);

		r = KR_HTSetDateFactory.getSetDateRule(this, CUR_TAB, new DataField());
		de(WDE).addRule(r, KernelEventConstants.DATA_VERIFY);

		// Receipt Reference Office Name (NAM) = UN_CUO_TAB.CUO_NAM
		targets1 = new Data[] { ds(IDE).de(NAM) };
		targets1Name = new String[] { CUO_NAM };
		// The connector keys UN_CUO_TAB on CUO_COD and pairs IDE.NAM with column CUO_NAM; the
		// target and name arrays line up by position.
		ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0, CUO_COD, targets1, targets1Name);
		ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

		// Currency description
		targets1 = new Data[] { ds(FCY).ds(CUR).de(NAM) };
		targets1Name = new String[] { CUR_DSC };
		ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, CUR_TAB, 0, CUR_COD, targets1, targets1Name);
		ds(FCY).ds(CUR).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

		// Office code is mandatory
		ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

		// R_Init_Document is attached at DOCUMENT_INIT, not DATA_VERIFY like the field rules
		// above.
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

		// Signature Office (OFF) = UN_CUO_TAB.CUO_NAM
		ds(IDE).de(NAM).addRule(new R_SignatureOffice(), KernelEventConstants.DATA_VERIFY);
		
		// Signature name
		ds(TRA).de(NAM).addRule(new R_SignatureName(), KernelEventConstants.DATA_VERIFY);
		

		// Total SAD (SAD) = sum AMT in breakdown SAD
		r = new R_CalculateTotal(4);
		// Two separate R_CalculateTotal(4) instances, one per header total field.
		ds(AMT).de(SAD).addRule(r, KernelEventConstants.DATA_VERIFY);

		// Total OTH (OTH) = sum AMT in breakdown OTH
		r = new R_CalculateTotal(4);
		ds(AMT).de(OTH).addRule(r, KernelEventConstants.DATA_VERIFY);

		// This rule will group together the declarations
		r = new R_GroupTogetherDecls();
		// The grouping rules sit on the list segments themselves: SAD, OTH and MOP.
		ds(SAD).addRule(r, KernelEventConstants.DATA_VERIFY);

		// This rule will group together the other duties and taxes
		r = new R_GroupTogetherOths();
		ds(OTH).addRule(r, KernelEventConstants.DATA_VERIFY);

		// This rule will group together the MOP
		r = new R_GroupTogetherMops();
		ds(MOP).addRule(r, KernelEventConstants.DATA_VERIFY);
		// The tax breakdown rule depends on the started operation. For OC_NEW ("New") it is
		// attached at DOCUMENT_VERIFY; for any other operation it goes at DOCUMENT_INIT with the
		// extra argument 101. With no started operation it is not added at all.
		AbstractOperation o = super.getStartedOperation();
		if (o != null) {
			if (OC_NEW.equals(o.getName())) {
				r = new R_DecompteTaxes(GET_DECOMPTE);
				addRule(r, KernelEventConstants.DOCUMENT_VERIFY);

			}  else {
				// Tax Instance
				r = new R_DecompteTaxes(GET_DECOMPTE);
				addRule(r, KernelEventConstants.DOCUMENT_INIT, 101);
			}

		}

		
		// The attached finders on the declarant and company codes are defined from here, after all
		// other rules.
		define_AttachedFinderRule();
	}

	@Override
	public TransactionEvent applyMiddleEvent(int action, DataSet evnt) {
		// LNG and LCT are copied only when an event exists, lacks LNG and the document has LNG. An
		// event that already carries LNG keeps its own, and a null event is passed to super
		// unchanged.
		if (evnt != null && evnt.de(LNG) == null && de(LNG) != null) {
			evnt.add(LNG).copyFrom(de(LNG));
			evnt.add(LCT).copyFrom(de(LCT));
		}
		return super.applyMiddleEvent(action, evnt);
	}

	public static String lng(String property) {
		// Human names come from the un.asyacc message bundle through IntlObj.
		return IntlObj.createMessage("un.asyacc", property);
	}
}

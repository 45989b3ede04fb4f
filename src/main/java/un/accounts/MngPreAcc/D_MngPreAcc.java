/*
 * Defines the account document: its data tree, display names, finder, historized tables and
 * verification rules. define_DataModel builds the tree and then calls define_DataInformation,
 * which finds every node by name, so all elements must exist first. define_ClientBusinessRule ties
 * bank and branch lookups, mandatory checks, date checks and document-level rules to the fields,
 * and ends by attaching historized-date finders to the declarant and company fields. WDE is the
 * field that both the set-date rules and the finder rules read.
 */
package un.accounts.MngPreAcc;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

/**
 * Each segment name is reused at several levels, so a node is found only by its full path, e.g.
 * ds(ACC).ds(BNK).de(COD) versus ds(TMP).ds(BNK).de(COD).
 */
public final class D_MngPreAcc extends KDocument implements C_MngPreAcc {

	public D_MngPreAcc() {
		super("MngPreAcc");
	}

	public void define_DataModel() {
		// INSTANCE_ID is the document key.
		key(INSTANCE_ID);

		// WDE gets the historized-table set-date rules and is the source of the attached finders'
		// date criteria.
		add(WDE);
		add(TMZ);
		add(ACT);
		
		// The TMP branch repeats the bank and branch structure, and its DAT segment has only an
		// END date.
		DataSet tmp = seg(TMP);
		tmp.add(INF);
		DataSet bnk = tmp.seg(BNK);
		bnk.add(NBR);
		bnk.add(C_MngPreAcc.COD);
		bnk.add(NAM);
		DataSet bra = bnk.seg(BRA);
		bra.add(C_MngPreAcc.COD);
		bra.add(C_MngPreAcc.NAM);
		DataSet dat = tmp.seg(DAT);
		dat.add(END).setDateType();
		
		//--------------------------------------------------------------
		//Account Info
		//--------------------------------------------------------------
		DataSet acc = seg(ACC);
		acc.add(COD);

		DataSet accDat = acc.seg(DAT);
		// Validity dates are typed as dates, and the date rules cast their content to
		// java.util.Date.
		accDat.add(BEG).setDateType();
		accDat.add(END).setDateType();

		DataSet accTyp = acc.seg(TYP);
		accTyp.add(COD);
		accTyp.add(DSC);
		
		acc.add(STA); // Status

		// Owner
		DataSet accOwn = acc.seg(OWN);
		accOwn.add(DEC);
		accOwn.add(CMP);
		accOwn.add(NAM);
		accOwn.add(ADD);
		
		// PIN Code Info
		DataSet pin = accOwn.seg(PIN);
		DataSet pinLabel = pin.seg(LBL);
		// The label entries and the old, new and confirmation values are declared with tmp, while
		// the stored PIN value under VAL is declared with add.
		pinLabel.tmp(PIN);
		pinLabel.tmp(NEW);
		pinLabel.tmp(CFM);

		DataSet pinValue = pin.seg(VAL);
		pinValue.add(C_MngPreAcc.PIN);
		pinValue.tmp(OLD);
		pinValue.tmp(NEW);
		pinValue.tmp(CFM);

		// Bank Information
		DataSet accBnk = acc.seg(BNK);
		accBnk.add(NBR);
		accBnk.add(C_MngPreAcc.COD);
		accBnk.add(NAM);

		//Bank's Branch
		DataSet accBnkBra = accBnk.seg(BRA);
		accBnkBra.add(C_MngPreAcc.COD);
		accBnkBra.add(C_MngPreAcc.NAM);
		
		acc.add(INF); // General Information
		
		//--------------------------------------------------------------
		// Add the account summary structure
		//--------------------------------------------------------------
		DataSet accSum = acc.seg(SUM);
		DataSet accSumDat = accSum.seg(DAT);
		accSumDat.add(BEG).setDateType();
		accSumDat.add(END).setDateType();
		
		// define_DataInformation runs last because it looks up each segment and element created
		// above by name.
		AWClientTranslator.setLocale(this);
		define_DataInformation();
	}

	public void define_DataInformation() {
		// No human name is given to TMP, WDE, TMZ, ACT, the PIN labels or the SUM segment.
		setHumanName("");
		
		//------------------------------------------------------------------
		// Account Information
		//------------------------------------------------------------------
		ds(ACC).setHumanName(lng("Account information"));
		ds(ACC).de(COD).setHumanName(lng("Account code"));

		//------------------------------------------------------------------
		// Account's validity information
		//------------------------------------------------------------------
		ds(ACC).ds(DAT).setHumanName(lng("Account validity date"));
		ds(ACC).ds(DAT).de(BEG).setHumanName(lng("Begin date of validity"));
		ds(ACC).ds(DAT).de(END).setHumanName(lng("End date of validity"));

		//------------------------------------------------------------------
		// Account type
		//------------------------------------------------------------------
		ds(ACC).ds(TYP).setHumanName(lng("Type of account"));
		ds(ACC).ds(TYP).de(COD).setHumanName(lng("Code"));
		ds(ACC).ds(TYP).de(DSC).setHumanName(lng("description"));

		//------------------------------------------------------------------
		// Account Status
		//------------------------------------------------------------------
		ds(ACC).de(STA).setHumanName(lng("Status of the account"));

		//------------------------------------------------------------------
		// Account Owner information
		//------------------------------------------------------------------
		ds(ACC).ds(OWN).setHumanName(lng("Owner of the account"));
		ds(ACC).ds(OWN).de(DEC).setHumanName(lng("Declarant code"));
		ds(ACC).ds(OWN).de(CMP).setHumanName(lng("Company code"));
		ds(ACC).ds(OWN).de(NAM).setHumanName(lng("Name of the owner"));
		ds(ACC).ds(OWN).de(ADD).setHumanName(lng("Address of the owner"));

		//------------------------------------------------------------------
		// Account Bank information
		//------------------------------------------------------------------
		ds(ACC).ds(BNK).setHumanName(lng("Account bank information"));
		ds(ACC).ds(BNK).de(NBR).setHumanName(lng("Account bank number"));
		ds(ACC).ds(BNK).de(C_MngPreAcc.COD).setHumanName(
			lng("Account bank code"));
		ds(ACC).ds(BNK).de(NAM).setHumanName(lng("Account bank name"));
		
		//------------------------------------------------------------------
		// Bank Branch information
		//------------------------------------------------------------------
		ds(ACC).ds(BNK).ds(BRA).setHumanName(
			lng("Account bank branch information"));
		ds(ACC).ds(BNK).ds(BRA).de(C_MngPreAcc.COD).setHumanName(
			lng("Branch code"));
		ds(ACC).ds(BNK).ds(BRA).de(C_MngPreAcc.NAM).setHumanName(
			lng("Branch name"));

		// ----------------------------------------------
		// Account Other general information
		// ----------------------------------------------
		ds(ACC).de(INF).setHumanName(lng("General information"));

		// ----------------------------------------------
		// PIN Code information
		// ----------------------------------------------
		DataSet pin = ds(ACC).ds(OWN).ds(PIN);
		pin.setHumanName(lng("PIN Code Information"));

		// ----------------------------------------------
		// PIN Values
		// ----------------------------------------------
		DataSet pinValue = pin.ds(VAL);
		pinValue.setHumanName(lng("PIN Code Values"));
		pinValue.de(C_MngPreAcc.PIN).setHumanName(lng("PIN Code"));
		pinValue.de(OLD).setHumanName(lng("Old PIN Code"));
		pinValue.de(NEW).setHumanName(lng("New PIN Code"));
		pinValue.de(CFM).setHumanName(lng("Confirmation PIN Code"));
	}


	public void define_FinderModel() {
		// The finder is the single static instance that F_MngPreAcc creates.
		define_Finder(F_MngPreAcc.finder);
	}

	public void define_ReferenceModel() {
		// No Reference dataSet
	}

	public void define_CrossImplHTModel() {
		// Each historized table is registered with its own event name.
		defineHistorizedTable(UN_BNK_TAB, BNK_TAB_EVENT);
		defineHistorizedTable(UN_BRA_TAB, BRA_TAB_EVENT);
	}

	public void define_ClientBusinessRule() {

		// One set-date rule per historized table runs when WDE is verified, each built with its
		// own new DataField.
		Rule rule = KR_HTSetDateFactory.getSetDateRule(this, UN_BNK_TAB, new DataField());
		de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);
		
		rule = KR_HTSetDateFactory.getSetDateRule(this, UN_BRA_TAB, new DataField());
		de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);

		// targets and targetsName pair by position: the BNK_NAM column value goes into ACC.BNK.NAM
		// when the bank code is verified.
		Data[] targets = { ds(ACC).ds(BNK).de(NAM)};
		String[] targetsName = { BNK_NAM};

		rule = KR_HTConnectorFactory.getHTConnectorRule(
		this,
		UN_BNK_TAB,
		0,
		BNK_COD,
		targets,
		targetsName);

		ds(ACC).ds(BNK).de(C_MngPreAcc.COD).addRule(rule, KernelEventConstants.DATA_VERIFY);


		// The arrays are replaced rather than reused, so the bank rule keeps its own targets.
		targets = new Data[] { ds(ACC).ds(BNK).ds(BRA).de(C_MngPreAcc.NAM)};
		targetsName = new String[] { BRA_NAM};

		rule = KR_HTConnectorFactory.getHTConnectorRule(this,
		UN_BRA_TAB,
		1,
		BRA_COD,
		targets,
		targetsName);

		// The branch connector is attached to the branch code and fills the branch name from
		// BRA_NAM.
		ds(ACC).ds(BNK).ds(BRA).de(C_MngPreAcc.COD).addRule(rule, KernelEventConstants.DATA_VERIFY);


		//------------------------------------------------------------
		// Bank Branch is allowed, only if a bank was selected.
		//------------------------------------------------------------
		ds(ACC).ds(BNK).ds(BRA).de(C_MngPreAcc.COD).addRule(new R_BranchName(), KernelEventConstants.DATA_VERIFY);
		// R_BranchName is also attached to the bank code, so changing either code re-checks the
		// pair.
		ds(ACC).ds(BNK).de(C_MngPreAcc.COD).addRule(new R_BranchName(), KernelEventConstants.DATA_VERIFY);

		//------------------------------------------------------------
		// Edit Code is Mandatory
		//------------------------------------------------------------
		ds(ACC).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

		//------------------------------------------------------------
		// Begin date of validity is Mandatory
		//------------------------------------------------------------
		ds(ACC).ds(DAT).de(BEG).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

		//add rule to initialize data
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
		// Owner presence is checked once for the whole document, not per field.
		addRule(new R_OwnerMandatory(), KernelEventConstants.DOCUMENT_VERIFY);

		// The same new-account date check is attached to begin date, end date and account code, so
		// editing any of them re-runs it; the rule does nothing unless the operation class is
		// OC_NEW.
		this.ds(ACC).ds(DAT).de(BEG).addRule(
			new R_ChkValidityDates_OC_New(), 
			KernelEventConstants.DATA_VERIFY);
			
		this.ds(ACC).ds(DAT).de(END).addRule(
			new R_ChkValidityDates_OC_New(), 
			KernelEventConstants.DATA_VERIFY);

		this.ds(ACC).de(COD).addRule(
			new R_ChkValidityDates_OC_New(), 
			KernelEventConstants.DATA_VERIFY);
					
		this.ds(ACC).ds(DAT).de(END).addRule(
			new R_ChkValidityDates_OC_Update(), 
			KernelEventConstants.DATA_VERIFY);
				
		// Attached finder rules are set last, after all field rules exist.
		define_AttachedFinderRule();
	}

	/**
	 * Declarant and company fields each get an attached view finder with its own
	 * R_Init_Finder_Historized. That rule reads WDE's content each time the finder is prepared.
	 */
	public void define_AttachedFinderRule() {
		// add Finder for Declarant
		ds(ACC).ds(OWN).de(DEC).setAttachedFinder("AsyRefUNDECTABView", "deccode", lng("Declarant"));
		ds(ACC).ds(OWN).de(DEC).getAttachedFinder().addRule(new R_Init_Finder_Historized(de(WDE)));
		// add Finder for Consignee/Company
		ds(ACC).ds(OWN).de(CMP).setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", lng("Company"));
		ds(ACC).ds(OWN).de(CMP).getAttachedFinder().addRule(new R_Init_Finder_Historized(de(WDE)));
	}

	/**
	 * Message texts come from the "un.asyacc" bundle, keyed by the English text.
	 */
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

/*
 * Declares the declarant account document. It builds the data tree: an INSTANCE_ID key, the
 * working date WDE, TMZ, a TMP scratch segment, and the ACC account segment with nested validity
 * dates, type, owner and summary. It also labels the elements, attaches the finder and registers
 * the verification and initialisation rules. TMP mirrors BAL, AMT, INF and DAT.END so that
 * R_Init_Document can snapshot them on update and R_ChkValidityDates_OC_Update can compare the
 * edited end date with the stored one.
 */
package un.accounts.MngDecAcc;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.util.AWClientTranslator;

/**
 * Description: Manage Declarant Account
 */

public final class D_MngDecAcc extends KDocument implements C_MngDecAcc {

	public D_MngDecAcc() {
		super(MngDecAcc);
	}

	public void define_DataModel() {
		key(INSTANCE_ID);
		add(WDE);
		add(TMZ);
		// TMP receives the update-time copies of ACC values; the update date rule reads
		// TMP.DAT.END as the account's original end date.
		DataSet tmp = seg(TMP);
		tmp.add(BAL);
		tmp.add(AMT);
		tmp.add(INF);
		DataSet dat = tmp.seg(DAT);
		dat.add(END).setDateType();
		
		DataSet Acc = seg(ACC);
		Acc.add(COD);
		DataSet accdat = Acc.seg(DAT);
		accdat.add(BEG).setDateType();
		accdat.add(END).setDateType();
		DataSet accTyp = Acc.seg(TYP);
		accTyp.add(COD);
		accTyp.add(DSC);
		Acc.add(BAL);
		Acc.add(STA);
		Acc.add(AMT);
		DataSet accOwn = Acc.seg(OWN);
		accOwn.add(DEC);
		accOwn.add(NAM);
		accOwn.add(ADD);
		Acc.add(INF);
		
		DataSet accSum = Acc.seg(SUM);
		DataSet accSumDat = accSum.seg(DAT);
		accSumDat.add(BEG).setDateType();
		accSumDat.add(END).setDateType();
		accSum.add(REM);
		
		AWClientTranslator.setLocale(this);
		// Called only after the tree above exists, because it addresses ACC sub-segments and
		// elements by name.
		define_DataInformation();
	}
	public void define_DataInformation() {
		setHumanName("");
		ds(ACC).setHumanName(lng("Account information"));
		ds(ACC).de(COD).setHumanName(lng("Account code"));
		ds(ACC).ds(DAT).setHumanName(lng("Account validity date"));
		ds(ACC).ds(DAT).de(BEG).setHumanName(lng("Begining date of validity"));
		ds(ACC).ds(DAT).de(END).setHumanName(lng("Ending date of validity"));

		ds(ACC).ds(TYP).setHumanName(lng("Type of account"));
		ds(ACC).ds(TYP).de(COD).setHumanName(lng("Code"));
		ds(ACC).ds(TYP).de(DSC).setHumanName(lng("description"));
		
		ds(ACC).de(BAL).setHumanName(lng("Check Balance"));
		ds(ACC).de(STA).setHumanName(lng("Status of the account"));
		ds(ACC).de(AMT).setHumanName(lng("Maximum guarantee amount"));		
		ds(ACC).de(INF).setHumanName(lng("General information"));			
	}

	public void define_FinderModel() {
		define_Finder(F_MngDecAcc.finder);
	}

	public void define_ReferenceModel() {
	}

	/**
	 * COD ends up with three DATA_VERIFY rules (mandatory, copy to owner, date and overlap check),
	 * BEG and AMT with two each, and END with two date rules.
	 */
	public void define_ClientBusinessRule() {
		ds(ACC).de(COD).addRule(
			KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		ds(ACC).ds(DAT).de(BEG).addRule(
			KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		ds(ACC).de(AMT).addRule(
			KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
		ds(ACC).de(COD).addRule(new R_CpyDecCode(), KernelEventConstants.DATA_VERIFY);
		ds(ACC).de(AMT).addRule(new R_GuaranteeAmount(), KernelEventConstants.DATA_VERIFY);		
		
		// The new-account date rule sits on BEG, END and COD so that editing any of them rechecks
		// dates and overlap. It ignores every class but OC_NEW, and the update rule ignores every
		// class but OC_UPDATE, so both can share END.
		ds(ACC).ds(DAT).de(BEG).addRule(new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY);
		ds(ACC).ds(DAT).de(END).addRule(new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY);
		ds(ACC).de(COD).addRule(new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY);
		ds(ACC).ds(DAT).de(END).addRule(new R_ChkValidityDates_OC_Update(), KernelEventConstants.DATA_VERIFY);
	
		define_AttachedFinderRule();
	}
	public void define_AttachedFinderRule()
	{
		// The account code gets a picker backed by the "AsyRefUNDECTABView" finder, using its
		// "deccode" column. The finder rule receives the WDE element, which R_Init_Document fills
		// with the server date.
		ds(ACC).de(COD).setAttachedFinder("AsyRefUNDECTABView","deccode",lng("Declarant"));
		ds(ACC).de(COD).getAttachedFinder().addRule(new R_Init_Finder_Historized(de(WDE)));
	}	
	/**
	 * Resolves the message key from the "un.asyacc" bundle through IntlObj; each class in the
	 * package carries its own copy of this helper.
	 */
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

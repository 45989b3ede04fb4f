/*
 * Declares the Transit Accounts document: its tree of segments and fields, their display labels,
 * the finder, the historized table link and the verification rules. Each define_ method fills in
 * one part; define_DataModel builds the fields and then calls define_DataInformation itself, so
 * labels are set only after every field they name exists and after the locale is set. All keys
 * come from C_MngTrsAcc, which the finder also uses, so the document and F_MngTrsAcc address the
 * same fields.
 */
package un.accounts.MngTrsAcc;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

/**
 * This class implements document to handle Transit Accounts and Fees management information -link=C_MngTrsAcc
 */
public final class D_MngTrsAcc extends KDocument implements C_MngTrsAcc{
	
	/**
	 * Registers the document under the MngTrsAcc name.
	 */
	public D_MngTrsAcc() {
		super(C_MngTrsAcc.MngTrsAcc);
	}
	
	public void define_DataModel() {
		
		key( C_MngTrsAcc.INSTANCE_ID );
		
		add( C_MngTrsAcc.WDE );
		add( C_MngTrsAcc.TMZ );
		
		// TMP is a separate segment beside ACC that repeats some ACC keys (BAL, AMT, INF and
		// DAT.END) as distinct fields; nothing in this class copies between them.
		DataSet tmp = seg( C_MngTrsAcc.TMP );
		tmp.add( C_MngTrsAcc.BAL );
		tmp.add( C_MngTrsAcc.AMT );
		tmp.add( C_MngTrsAcc.INF );
		
		DataSet dat = tmp.seg( C_MngTrsAcc.DAT );
		dat.add( C_MngTrsAcc.END ).setDateType();

		// BAL, STA and AMT are added to acc after the TYP segment is created, so they sit directly
		// in ACC, not inside TYP.
		DataSet acc = seg( C_MngTrsAcc.ACC );
		acc.add( C_MngTrsAcc.COD );

		DataSet accDat = acc.seg( C_MngTrsAcc.DAT );
		accDat.add( C_MngTrsAcc.BEG ).setDateType();
		accDat.add( C_MngTrsAcc.END ).setDateType();

		DataSet accTyp = acc.seg( C_MngTrsAcc.TYP );
		accTyp.add( C_MngTrsAcc.COD );
		accTyp.add( C_MngTrsAcc.DSC );
		acc.add( C_MngTrsAcc.BAL );
		acc.add( C_MngTrsAcc.STA );
		acc.add( C_MngTrsAcc.AMT );

		DataSet accOwn = acc.seg( C_MngTrsAcc.OWN );
		accOwn.add( C_MngTrsAcc.PRI );
		accOwn.add( C_MngTrsAcc.NAM );
		accOwn.add( C_MngTrsAcc.ADD );

		acc.add( C_MngTrsAcc.INF );

		// SUM carries its own BEG/END date pair and REM, separate from the account validity dates
		// in ACC.DAT.
		DataSet accSum = acc.seg( C_MngTrsAcc.SUM );

		DataSet accSumDat = accSum.seg( C_MngTrsAcc.DAT );
		accSumDat.add( C_MngTrsAcc.BEG ).setDateType();
		accSumDat.add( C_MngTrsAcc.END ).setDateType();
		
		accSum.add( C_MngTrsAcc.REM );
		
		
		// Set the locale of the MngTrsAcc Document
		AWClientTranslator.setLocale(this);
		// Set Datafields description
		define_DataInformation();
	}
	
	public void define_DataInformation() {
		
		// The document itself gets an empty label, and only ACC, its direct fields and its DAT and
		// TYP segments are labelled; TMP, OWN and SUM keep no labels here.
		setHumanName("");
		
		ds( C_MngTrsAcc.ACC).setHumanName(lng("Account information"));
		ds( C_MngTrsAcc.ACC).de( C_MngTrsAcc.COD ).setHumanName(lng("Account code"));
		ds( C_MngTrsAcc.ACC).ds( C_MngTrsAcc.DAT ).setHumanName(lng("Account validity date"));
		ds( C_MngTrsAcc.ACC).ds( C_MngTrsAcc.DAT ).de( C_MngTrsAcc.BEG ).setHumanName(lng("Begin date of validity"));
		ds( C_MngTrsAcc.ACC).ds( C_MngTrsAcc.DAT ).de( C_MngTrsAcc.END ).setHumanName(lng("End date of validity"));
		ds( C_MngTrsAcc.ACC).ds( C_MngTrsAcc.TYP ).setHumanName(lng("Type of account"));
		ds( C_MngTrsAcc.ACC).ds( C_MngTrsAcc.TYP ).de( C_MngTrsAcc.COD ).setHumanName(lng("Code"));
		ds( C_MngTrsAcc.ACC).ds( C_MngTrsAcc.TYP ).de( C_MngTrsAcc.DSC ).setHumanName(lng("description"));
		ds( C_MngTrsAcc.ACC).de( C_MngTrsAcc.BAL ).setHumanName(lng("Check Balance"));
		ds( C_MngTrsAcc.ACC).de( C_MngTrsAcc.STA ).setHumanName(lng("Status of the account"));		
		ds( C_MngTrsAcc.ACC).de( C_MngTrsAcc.AMT ).setHumanName(lng("Maximum guarantee amount"));
		ds( C_MngTrsAcc.ACC).de( C_MngTrsAcc.INF ).setHumanName(lng("General information"));		
	}
	
	public void define_FinderModel() {
		// Uses the single shared finder instance held in F_MngTrsAcc.
		define_Finder(F_MngTrsAcc.finder);
	}
	
	public void define_ReferenceModel() {
		
	}
	
	public void define_CrossImplHTModel() {
		// Links the document to the UN_PRP_TAB historized table and its event name.
		defineHistorizedTable( C_MngTrsAcc.UN_PRP_TAB, C_MngTrsAcc.PRP_TAB_EVENT);
	}
	
	public void define_ClientBusinessRule() {
				
		// WDE is checked on data verify by the set-date rule built for the same historized table,
		// given a new empty DataField.
		Rule rule1 = KR_HTSetDateFactory.getSetDateRule( this, C_MngTrsAcc.UN_PRP_TAB, new DataField() );
		de( C_MngTrsAcc.WDE ).addRule( rule1, KernelEventConstants.DATA_VERIFY );
		
		// Account code, validity begin date, owner PRI and guarantee amount are mandatory; one
		// shared KR_DataMandatory instance is reused on every such field.
		ds( C_MngTrsAcc.ACC).de( C_MngTrsAcc.COD ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
		ds( C_MngTrsAcc.ACC).ds(C_MngTrsAcc.DAT).de( C_MngTrsAcc.BEG ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
		ds( C_MngTrsAcc.ACC).ds( C_MngTrsAcc.OWN ).de( C_MngTrsAcc.PRI ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
		ds( C_MngTrsAcc.ACC).de( C_MngTrsAcc.AMT ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
		
		// R_Init_Document is attached to document initialisation, unlike the field rules, which
		// run on data verify.
		addRule( new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT );
		ds( C_MngTrsAcc.ACC).de( C_MngTrsAcc.AMT ).addRule( new R_GuaranteeAmount(), KernelEventConstants.DATA_VERIFY );
		// BEG, END and COD each get their own instance of the same R_ChkValidityDates_OC_New rule.
		ds( C_MngTrsAcc.ACC).ds( C_MngTrsAcc.DAT).de( C_MngTrsAcc.BEG ).addRule( new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY );
		ds( C_MngTrsAcc.ACC).ds( C_MngTrsAcc.DAT ).de( C_MngTrsAcc.END ).addRule( new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY );
		ds( C_MngTrsAcc.ACC).de( C_MngTrsAcc.COD ).addRule( new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY );
		// END therefore carries both the OC_New and the OC_Update date rules on data verify.
		ds( C_MngTrsAcc.ACC).ds( C_MngTrsAcc.DAT ).de( C_MngTrsAcc.END ).addRule( new R_ChkValidityDates_OC_Update(), KernelEventConstants.DATA_VERIFY );
		
		define_AttachedFinderRule();
	}
	
	/**
	 * Empty here; define_ClientBusinessRule calls it as its last step.
	 */
	public void define_AttachedFinderRule(){
	}
	
	public static String lng(String s) { return IntlObj.createMessage("un.asyacc", s); }
	
}

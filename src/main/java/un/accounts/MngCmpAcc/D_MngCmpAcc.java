/*
 * Defines the company account document: its data model, finder, historized reference tables and
 * client-side rules. It also holds static helpers that copy company and detail data between data
 * sets, and a method that totals detail amounts. The account lives under ACC and its detail lines
 * in the numbered DET list. TMP holds a working detail and procedure whose code fields carry the
 * lookup rules. fillDetail copies the fields that TMP.DET and a DS_MngCmpAccDetails line have in
 * common. Rules are attached to fields and run on DATA_VERIFY, except the initialization rule,
 * which runs on DOCUMENT_INIT.
 */
package un.accounts.MngCmpAcc;

import java.util.Calendar;
import java.util.Enumeration;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.SubDataSet;
import so.kernel.core.rules.KR_DataMandatory;

import un.accounts.MngPreAcc.R_Init_Finder_Historized;
import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;

public final class D_MngCmpAcc extends KDocument implements C_MngCmpAcc {
	public D_MngCmpAcc() {
		super( "MngCmpAcc" ); //$NON-NLS-1$
	}
	//---------------------------------------------------------------------------------------------
	public void define_DataModel() {
		// INSTANCE_ID is the document key. WDE is the date field that the set-date rules and the
		// company finder's initialization rule are built on.
		key( INSTANCE_ID );
		add( WDE ).setDateType();
		add( TMZ );
		add( DAT );
		// TMP repeats BAL, AMT, FAC and INF from ACC and adds its own END date, procedure and
		// detail segments.
		DataSet tmp = seg(TMP);
		tmp.add(BAL);
		tmp.add(AMT);
		tmp.add(FAC);
		tmp.add(INF);
		DataSet dat = tmp.seg( DAT );
		dat.add( END ).setDateType();
		DataSet prc = tmp. seg( CPR );
		prc.add( COD );
		prc.add( NAM );
		prc.add( TMP );
		DataSet acc = seg( ACC );
		acc.add( COD );
		DataSet accDat = acc.seg(  DAT );
		accDat.add( BEG ).setDateType();
		accDat.add( END ).setDateType();
		DataSet accTyp = acc.seg( TYP );
		accTyp.add( COD );
		accTyp.add( DSC );
		DataSet accCmp = acc.seg( CMP );
		accCmp.add( COD );
		accCmp.add( NAM );
		accCmp.add( ADD );
		acc.add( BAL );
		acc.add( STA );
		acc.add( AMT );
		acc.add( FAC );
		acc.add( INF );
		DataSet accSum = acc.seg( SUM );
		DataSet accSumDat = accSum.seg( DAT );
		accSumDat.add( BEG ).setDateType();
		accSumDat.add( END ).setDateType();
		accSum.add( REM );
		// Both lists hold DS_MngCmpAccDetails lines. computeGtyLimit casts each element of the
		// list it is given to that class.
		numberedItm( DET, new DS_MngCmpAccDetails() ); // Contains all the details
		// Temporary details
		numberedItm( "TMPDET" , new DS_MngCmpAccDetails() );
		itm( CPR, new DS_CPR() );
		// TMP.DET has every field of a detail line except STA, which is exactly the set fillDetail
		// copies. The variable accDat is reused here for its date segment.
		DataSet tmpDet = tmp.seg( DET );
		accDat = tmpDet.seg( DAT );
		accDat.add( BEG );
		accDat.add( END );
		DataSet accBnk = tmpDet.seg( BNK );
		accBnk.add( NBR );
		accBnk.add( COD );
		accBnk.add( NAM );
		DataSet accBnkBra = accBnk.seg( BRA );
		accBnkBra.add( COD );
		accBnkBra.add( NAM );
		tmpDet.add( INF );
		tmpDet.add( AMT );
		
		define_DataInformation();
	}
	//---------------------------------------------------------------------------------------------
	public void define_DataInformation() {
	}
	//---------------------------------------------------------------------------------------------
	public void define_FinderModel() {
		define_Finder( F_MngCmpAcc.finder );
	}
	//---------------------------------------------------------------------------------------------
	public void define_ReferenceModel() {
	}
	//---------------------------------------------------------------------------------------------
	public void define_CrossImplHTModel() {
		// Each table is registered with its event name. The rules in define_ClientBusinessRule
		// refer to BNK_TAB, BRA_TAB and UN_CPR_TAB through the same constants.
		defineHistorizedTable( BNK_TAB, BNK_TAB_EVENT );
		defineHistorizedTable( BRA_TAB, BRA_TAB_EVENT );
		defineHistorizedTable( UN_CPR_TAB, CPR_TAB_EVENT );
		defineHistorizedTable( CUO_TAB, CUO_TAB_EVENT );
	}
	//---------------------------------------------------------------------------------------------
	public void define_ClientBusinessRule() {
		// Mandatory rules
		ds( ACC ).de( COD ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
		ds( ACC ).de( AMT ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
		ds( ACC ).ds( DAT ).de( BEG ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );//check starting date
		ds( ACC ).ds( TYP).de( COD ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
		// Set date rule
		Rule rule = KR_HTSetDateFactory.getSetDateRule( this, BNK_TAB, new DataField() );
		de( WDE ).addRule( rule, KernelEventConstants.DATA_VERIFY );
		rule = KR_HTSetDateFactory.getSetDateRule( this, BRA_TAB, new DataField() );
		de( WDE ).addRule( rule, KernelEventConstants.DATA_VERIFY );
		rule = KR_HTSetDateFactory.getSetDateRule( this, UN_CPR_TAB, new DataField() );
		de( WDE ).addRule( rule, KernelEventConstants.DATA_VERIFY );
		// Link bank name to bank code
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule( this, BNK_TAB, 0, "BNK_COD", 
		ds( TMP ).ds( DET ).ds( BNK ).de( NAM ), "BNK_NAM" );//$NON-NLS-1$		
		// The rule is attached to the bank code and targets the bank name field of TMP.DET. The
		// branch and procedure links below follow the same pattern.
		ds( TMP ).ds( DET ).ds( BNK ).de( COD ).addRule( ruleTarget1,	KernelEventConstants.DATA_VERIFY );
		// Link branch name to branch code
		ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule( this, BRA_TAB, 1, "BRA_COD", 
		ds( TMP ).ds( DET ).ds( BNK ).ds( BRA ).de( NAM ), "BRA_NAM" );		//$NON-NLS-1$
		ds( TMP ).ds( DET ).ds( BNK ).ds( BRA ).de( COD ).addRule( ruleTarget1,	KernelEventConstants.DATA_VERIFY );	
		// Link cpr name to cpr code
		ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule( this, UN_CPR_TAB, 0, "CPR_COD", 
		ds( TMP ).ds( CPR ).de( NAM ), "CPR_DSC" );		//$NON-NLS-1$
		ds( TMP ).ds( CPR ).de( COD ).addRule( ruleTarget1,	KernelEventConstants.DATA_VERIFY );		
		//Initialization rule
		addRule( new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT );
		// Guarantee amount rule
		ds(ACC).de(AMT).addRule(new R_GuaranteeAmount(),KernelEventConstants.DATA_VERIFY);
		// Validity dates rules for OC_NEW operation code
		ds( ACC ).de(COD).addRule( new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY );
		// A separate instance of the same check is attached to the account code and to both dates,
		// so it runs again whichever of the three is verified. The end date also carries the
		// update check.
		ds( ACC ).ds( DAT ).de( BEG ).addRule( new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY );
		ds( ACC ).ds( DAT ).de( END ).addRule( new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY );
		// Validity dates rule for OC_UPDATE operation code
		ds( ACC ).ds( DAT ).de( END ).addRule( new R_ChkValidityDates_OC_Update(), KernelEventConstants.DATA_VERIFY );
		//Validate bank-branch combinations 
		ds( TMP ).ds( DET ).ds( BNK ).de( COD ).addRule(new R_BnkBra(),	KernelEventConstants.DATA_VERIFY);			
		// Attached to both the bank code and the branch code, so the pairing is checked again
		// whichever of the two is verified.
		ds( TMP ).ds( DET ).ds( BNK ).ds( BRA ).de( COD ).addRule(new R_BnkBra(),KernelEventConstants.DATA_VERIFY);
		// Creation of finder rule
		define_AttachedFinderRule();
	  }
	//---------------------------------------------------------------------------------------------
	public void define_AttachedFinderRule() {
		// The company code gets a finder on the AsyRefUNCMPTABView view, and that finder receives
		// an initialization rule built from WDE.
		ds( ACC ).ds(CMP).de( COD ).setAttachedFinder( "AsyRefUNCMPTABView", "cmpcode", lng("Company"));//$NON-NLS-1$
		ds( ACC ).ds(CMP).de( COD ).getAttachedFinder().addRule( new R_Init_Finder_Historized( de( WDE ) ) );
	}
	//---------------------------------------------------------------------------------------------
	public static void fillCmp( DataSet from, DataSet to ) {
		DataSet from_keys = from != null ? from.ds( "keys" ) : null ;
		if( from_keys == null && from != null )
			from_keys = from ;
		DataSet to_keys = to.ds( "keys" );
		if( to_keys == null )
			to_keys = to ;
		to.de( COD ).tryToSetContent( from != null ?  from.de( COD ).getContent() : null );
		if( to.de( NAM ) != null )
			to.de( NAM ).tryToSetContent( from != null ?  from.de( NAM ).getContent() : null );
	}
	//---------------------------------------------------------------------------------------------
	public static void fillDetail( DataSet from, DataSet to ) {
		DataSet from_keys = from != null ? from.ds( "keys" ) : null ;
		if( from_keys == null && from != null )
			from_keys = from ;
		DataSet to_keys = to.ds( "keys" );
		if( to_keys == null )
			to_keys = to ;
		// Only month and day are changed, so the default end keeps the time of day of the call.
		// isValid compares END with midnight, so that time does not affect validity on the last
		// day.
		Calendar calendar=Calendar.getInstance();
		calendar.set(Calendar.MONTH , Calendar.DECEMBER);
		calendar.set(Calendar.DAY_OF_MONTH, 31);
		to.ds( DAT ).de( BEG ).tryToSetContent( from != null ?  from.ds( DAT ).de( BEG ).getContent() : null );
		// Default validity for a detail ends on 31 December of the current year
		to.ds( DAT ).de( END ).tryToSetContent( from != null ?  from.ds( DAT ).de( END ).getContent() : calendar.getTime() );
		to.ds( BNK ).de( NBR ).tryToSetContent( from != null ? from.ds( BNK ).de( NBR ).getContent() : null );
		to.ds( BNK ).de( COD ).tryToSetContent( from != null ? from.ds( BNK ).de( COD ).getContent() : null );
		to.ds( BNK ).de( NAM ).tryToSetContent( from != null ? from.ds( BNK ).de(NAM).getContent() : null );
		to.ds( BNK ).ds( BRA ).de( COD ).tryToSetContent( from != null ? from.ds( BNK ).ds( BRA ).de(	COD ).getContent() : null );
		to.ds( BNK ).ds( BRA ).de( NAM ).tryToSetContent( from != null ? from.ds( BNK ).ds( BRA ).de(NAM).getContent() : null );
		to.de( INF ).tryToSetContent( from != null ? from.de(INF).getContent() : null );
		  to.de( AMT ).tryToSetContent( from != null ? from.de(AMT).getContent() : null );
	}
	// Method for computing the account limit
	// Only the amounts of details currently valid are added to the total
	public double computeGtyLimit( String cmp, SubDataSet itm_sds, Number manMult ) {  
		// Retrieve factor for the company
		getGoldenFactor( cmp );
		if( itm_sds == null ) {  
			System.out.println( " SDS NULL" );
		}//$NON-NLS-1$		
		double amt =  0D ;
		// itm_sds must not be null here, because its elements are read directly.
		Enumeration enum_AllItm = itm_sds.getAllElements();
		while( enum_AllItm.hasMoreElements() ) {
			DS_MngCmpAccDetails tmp_itm = ( DS_MngCmpAccDetails ) enum_AllItm.nextElement();
			System.out.println("Amt " +tmp_itm.de("AMT").getDouble(0.0D));

			if (tmp_itm.isValid()){
			amt += tmp_itm.de("AMT").getDouble(0.0D) ;
			}
	    
	  }
		System.out.println("GTYACCOUNTLIMIT before" +amt);
		// intValue drops the fraction, so with the 1000 above a multiplier of 2.7 counts as 2 and
		// the result is 2000.
		if( manMult != null ) { 
			System.out.println( "Manual multiple " + manMult );
			return amt * manMult.intValue();
		}
		return amt ;
	}
	//-------------------------------------------------------------------------------------------
	public int getGoldenFactor( String cmp ) {	
		return 0;
	}
	//-----------------------------------------------------------------------------------------------
	public static String lng( String property ) {
		return IntlObj.createMessage( "un.asyacc", property );//$NON-NLS-1$
	}
	
}

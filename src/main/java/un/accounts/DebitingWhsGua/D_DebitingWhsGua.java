/*
 * Defines the warehouse guarantee debiting document: its data model, the labels for each field,
 * the finder it uses, a historized customs office table, and the verification rules. The data
 * model holds the operation office, guarantee amounts, guarantee account and balance segments.
 * Verification looks up the office name from the office code, requires the office and guarantee
 * codes, checks the withdrawn amount, and recomputes the current balance. An initialization rule
 * runs when the document opens.
 */
package un.accounts.DebitingWhsGua;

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

public final class D_DebitingWhsGua extends KDocument implements C_DebitingWhsGua{
	
	public D_DebitingWhsGua(){
		super(DebitingWhsGua);
	}

	/**
	 * The segment and field names built here must match the ds/de lookups in
	 * define_DataInformation, the finder and the rules, or those lookups will not find their
	 * fields.
	 */
	public void define_DataModel() {
		key(INSTANCE_ID);
		add(WDE);
		add(TMZ) ;
		DataSet ide = seg(IDE) ;
		ide.add(COD) ;
		ide.add(NAM) ;
		
		DataSet amt = seg(AMT) ;
		amt.add(PRE) ;
		amt.add(WTD) ;
		
		DataSet cre = seg(GUA);
		cre.add(COD);
		
		DataSet bal = seg(BAL);
		bal.add(PRE);
		bal.add(CUR);
		
		// The locale is set before define_DataInformation so that the names it builds through lng
		// are translated.
		AWClientTranslator.setLocale(D_DebitingWhsGua.this);
		define_DataInformation();
	}
	public void define_DataInformation() {
		setHumanName(lng("Declaration Identification"));

		de(INSTANCE_ID).setHumanName(lng("GCF instance unique identifier"));
		ds(IDE).de(COD).setHumanName(lng("Operation Office Code"));
		ds(IDE).de(NAM).setHumanName(lng("Operation Office Name"));
		ds(AMT).setHumanName(lng("Guarantee Amounts"));
		ds(AMT).de(PRE).setHumanName(lng("Previous Guarantee Amount"));
		ds(AMT).de(WTD).setHumanName(lng("Withdrawn Amount"));
		ds(GUA).setHumanName(lng("Warehouse guarantee account Identification"));
		ds(GUA).de(COD).setHumanName(lng("Guarantee Code"));
		ds(BAL).setHumanName(lng("Balance"));
		ds(BAL).de(PRE).setHumanName(lng("Previous Balance"));
		ds(BAL).de(CUR).setHumanName(lng("Current Balance"));
	}
	public void define_FinderModel() {
		define_Finder(F_DebitingWhsGua.finder);
	}
	public void define_ReferenceModel() {
	}
	public void define_CrossImplHTModel() {
		// Registers UN_CUO_TAB, which both the date rule and the office connector rule below read.
		defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);	
		
	}
	public void define_AttachedFinderRule() {
		
	}

	public void define_ClientBusinessRule() {
		
		//**************** gather all the rules in this section *****************
		
		Rule rule = KR_HTSetDateFactory .getSetDateRule(D_DebitingWhsGua.this, UN_CUO_TAB, new DataField()) ;
		// Checking the date field against the office table lets office code lookups depend on that
		// date.
		de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY) ;
		
		Data[] targets1 = new Data[1];
		targets1[0] = ds(IDE).de(NAM);
		String[] targets1Name = new String [1];
		targets1Name[0] = "CUO_NAM";
		// When the office code is verified, its value is matched against the CUO_COD column of the
		// office table, and the CUO_NAM column is copied into the office name field.
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0, "CUO_COD", targets1, targets1Name);				
		ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY) ;
		ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		// for the Warehouse guarantee code
		ds(GUA).de(COD).addRule(KR_DataMandatory .sharedInstance(), KernelEventConstants.DATA_VERIFY) ;
		
		// Warehouse guarantee withdrawn amount checking
		ds(AMT).de(WTD).addRule(new R_WithdrawalAmount(), KernelEventConstants.DATA_VERIFY);
		// Warehouse balance calculation
		ds(BAL).de(PRE).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
		// Registering the balance rule on both the previous balance and the withdrawn amount
		// recomputes the current balance whenever either one changes.
		ds(AMT).de(WTD).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
		
		// document initialization rule
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

		define_AttachedFinderRule() ;

	}

	public static String lng(String s){
		return IntlObj.createMessage("un.asyacc", s);
	}
	
}

package un.accounts.CreditingWhsGua;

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
 * 
 * Crediting Warehouse Guarantee Account - Document Model
 *
 */
public final class D_CreditingWhsGua extends KDocument implements C_CreditingWhsGua {

	// Document model
	public D_CreditingWhsGua() {
		super(CreditingWhsGua);
	}

	/** DataModel definition method */
	public void define_DataModel(){
	// Document identification
	key(INSTANCE_ID);
	add(WDE);
	add(TMZ);

	// Declaration identification - Operation office
	DataSet ide = seg(IDE);
	ide.add(COD);
	ide.add(NAM);

	// Guarantee amounts
	DataSet amt = seg(AMT);
	amt.add(PRE);
	amt.add(ADT);

	// Warehouse guarantee account identification
	DataSet cre = seg(GUA);
	cre.add(COD);

	// Balance
	DataSet bal = seg(BAL);
	bal.add(PRE);
	bal.add(CUR);
	
	// Labels are fetched through lng, so the locale must be set before define_DataInformation
	// runs.
	AWClientTranslator.setLocale(this);
	
	define_DataInformation();

	}

	/** DataInformation definition method */
	public void define_DataInformation() {
		setHumanName(lng("Declaration Identification"));
		
		de(INSTANCE_ID).setHumanName(lng("GCF instance unique identifier"));
		
		ds(IDE).de(COD).setHumanName(lng("Operation Office Code"));
		ds(IDE).de(NAM).setHumanName(lng("Operation Office Name"));
		
		ds(AMT).setHumanName(lng("Guarantee Amounts"));
		ds(AMT).de(PRE).setHumanName(lng("Previous Guarantee Amount"));
		ds(AMT).de(ADT).setHumanName(lng("Additional Guarantee Amount"));
		
		ds(GUA).setHumanName(lng("Warehouse guarantee account Identification"));
		ds(GUA).de(COD).setHumanName(lng("Guarantee Code"));

		
		ds(BAL).setHumanName(lng("Balance"));
		ds(BAL).de(PRE).setHumanName(lng("Previous Balance"));
		ds(BAL).de(CUR).setHumanName(lng("Current Balance"));
		
	}
	
	/** FinderModel definition method */
	public void define_FinderModel() {
		define_Finder(F_CreditingWhsGua.finder);
	}

	/** ReferenceModel definition method */
	public void define_ReferenceModel() {
		// nothing to define for CW_CreditingWhsGua
	}

	/** CrossImplHTModel definition method. */
	public void define_CrossImplHTModel() {
		// The office table must be declared here, because the set-date and connector rules below
		// read UN_CUO_TAB.
		defineHistorizedTable(C_CreditingWhsGua.UN_CUO_TAB, C_CreditingWhsGua.CUO_TAB_EVENT);		
	}
	
	/** AttachedFinderRule definition method. */
	public void define_AttachedFinderRule() {
		// empty.
	}
	
	// Local -----------------------------------------------------------------
	public void define_ClientBusinessRule() {
		// Local related rules ===================================
		// Set date
		Rule rule1 = KR_HTSetDateFactory.getSetDateRule(this, C_CreditingWhsGua.UN_CUO_TAB, new DataField());
		// Rules --------------------------------------------------------
		de(WDE).addRule(rule1, KernelEventConstants.DATA_VERIFY);					// 1 ===================================
		// Get office of clearance name
		Data targets1[] = {ds(IDE).de(NAM)};
		String targets1Name[] = {"CUO_NAM"};
		// Looks up the entered office code in the CUO_COD column and copies CUO_NAM into the
		// office name field; targets1 and targets1Name are matched by position.
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, 
				C_CreditingWhsGua.UN_CUO_TAB, 
				0,
				"CUO_COD",
				targets1, targets1Name);
		// Verification rules on a field run in the order they are added, so the name lookup is
		// registered before the mandatory check.
		ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);		// 2 ===================================
				
		// Mandatory declaration office
		ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY); // 3 ========
		
		// Mandatory warehouse guarantee account code
		ds(GUA).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);	
		
		// Test for additional guarantee amount
		ds(AMT).de(ADT).addRule(new R_AdditionalAmount(), KernelEventConstants.DATA_VERIFY);
		
		// Compute current balance
		ds(BAL).de(PRE).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
		
		// Compute current balance
		ds(AMT).de(ADT).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);		

		// Rules --------------------------------------------------------	
		// New Document, initializatin
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);		
		
		// Attached finder rule ======================
		define_AttachedFinderRule();
	}

	/* get the localized label from Property Resource Bundle */
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
	
}

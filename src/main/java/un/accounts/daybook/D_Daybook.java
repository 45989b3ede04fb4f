package un.accounts.daybook;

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
import un.kernel.core.rules.KR_NumberedSubDocumentManager;

/**
 * Cash Day Book:
 * <p>
 * The day book represents the daily activity of a customs office,
 * with its status, its dates of opening and closing and a numbered
 * list of sub-documents (shifts).
 * <p title='Summary of Constraints'>
 * <li> Separate Document
 * <li> Finder Profile
 * <li> Historized document (UN_CUO_TAB for the customs office)
 * @see C_Daybook
 */
public final class D_Daybook extends KDocument implements C_Daybook {
	
	private static final long serialVersionUID = 1L;
	
	
	public D_Daybook () {
		super ("Daybook"); //$NON-NLS-1$
  }

	public void define_DataModel() {

		// INSTANCE_ID is the document key.
		key(INSTANCE_ID);
		
		// WDE is the working date; R_Init_Document fills it from the server date.
		add(WDE);
		add(TMZ);
		
		// NBR_SHF holds the shift count. The init rules rewrite it after every shift is added or
		// removed.
		DataSet nbr = seg(NBR);
		nbr.add(SHF);
		
		DataSet	cuo = seg(CUO);
		cuo.add(COD);
		cuo.add(NAM);
	
		DataSet cdb = seg(CDB);
		cdb.add(STA);
		cdb.add(DOO).setDateType();
		cdb.add(DOC).setDateType();

		add(LNG);
		
		// Shifts are numbered sub-documents; positions start at 1, and reading the next free
		// position creates a new shift.
		numberedItm(ITM,new DS_Shift());
		
	    // Called here so the labels are set once the model exists.
	    define_DataInformation();
		
		
	}

	/**
	 * Define the localized labels for all DataSets/DataElements.
	 * These data have a multi-language version
	 */
	public void define_DataInformation() {
		setHumanName(""); // Document //$NON-NLS-1$
		
		ds(CDB).setHumanName(lng("Cash Day Book")); //$NON-NLS-1$
    	ds(CDB).de(STA).setHumanName(lng("Status of Day Book")); //$NON-NLS-1$
    	ds(CDB).de(DOO).setHumanName(lng("Date of Opening")); //$NON-NLS-1$
    	ds(CDB).de(DOC).setHumanName(lng("Date of Closing")); //$NON-NLS-1$
	  
	 
	}

	/**
	 * Attaches the finder profile of the document.
	 */
	public void define_FinderModel() {
		define_Finder(F_Daybook.finder);
	}

	public void define_ReferenceModel() {
	
	}
	
	/**
	 *  Definition of  Historized Table and Event to query.  
	 */
	public void define_CrossImplHTModel() {
	 defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);
	}

	/**
	 * Define the specific local rules for constraint controls or algorithmic
	 * rules. All the DataElements related to these rules must be found in the
	 * implementation.
	 */
	public void define_ClientBusinessRule() {

		// Sets the historized-table query date from the working date, so office lookups use the
		// values valid on that day.
		Rule r1 =	KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB, new DataField());
		de(WDE).addRule(r1, KernelEventConstants.DATA_VERIFY);	
		
		// The office code is mandatory and is checked on verify.
		ds(CUO).de(COD).addRule(KR_DataMandatory.sharedInstance(),
				KernelEventConstants.DATA_VERIFY);
		
		// One manager instance handles both add and delete, keeping the shift numbering
		// consistent.
		KR_NumberedSubDocumentManager r2 = 
					new KR_NumberedSubDocumentManager(ds(ITM), ACT_ITM_NEW, ACT_ITM_DEL);
		addRule(r2, ACT_ITM_NEW);
		addRule(r2, ACT_ITM_DEL);
		
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
		
		//set HT connector rule for Office of clearance
		
		Data[] targets1 = {ds(CUO).de(NAM)};
		// Fills CUO_NAM from the historized office table, keyed on CUO_COD, when the code is
		// verified.
		String[] targets1Name = {"CUO_NAM"};
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0, CUO_COD, targets1, targets1Name);
		ds(CUO).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
		
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// IntlObj MESSAGES METHODS //
	// ///////////////////////////////////////////////////////////////////////////////

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);//$NON-NLS-1$
	}

}

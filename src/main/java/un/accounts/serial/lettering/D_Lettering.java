/*
 * Defines the "Lettering" document: thirteen serial fields plus a FLG field, a finder listing the
 * thirteen, and the rules the framework runs on them. The define_ methods build the data model,
 * finder and rules. R_Init_Document runs on DOCUMENT_INIT, either filling defaults or starting the
 * operation chosen by the server's configuration check. Each serial field is checked as mandatory
 * on DATA_VERIFY.
 */
package un.accounts.serial.lettering;

import so.i18n.IntlObj;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.util.AWClientTranslator;

public class D_Lettering extends KDocument implements C_Lettering {
	public D_Lettering() {
		super("Lettering");
	}

	public void define_DataModel() {
		
		// The thirteen serial fields use the CH1 to CH13 codes from C_Lettering and are added in
		// the same order as the finder columns below.
		add(CSH_PAY_DECL);
		add(CRE_PAY_DECL);
		add(FUN_PRE_ACC);
		add(OTH_PAY_IN);
		add(REF_PRE_ACC);
		add(OTH_PAY_OUT);
		add(REF_CSH_DECL);
		add(REF_CRE_DECL);
		add(ASS_PRE_DECL);
		add(CLOSING_BAL);
		add(PEN_PRE_REFU);
		add(PEN_ADD_PAYM);
		add(CRE_STATEMENT);
		// FLG gets no mandatory rule and no finder column; R_Init_Document sets it to "1" on
		// Create and View Def.
		add(FLG);

		AWClientTranslator.setLocale(this);
	

	}

	public void define_FinderModel() {
		setFinderInfo(new FinderInfoImpl());
	}

	public void define_ReferenceModel() {
	
	}

	public void define_CrossImplHTModel() {
	
	}

	public void define_ClientBusinessRule() {
		
		// On Create or View Def this fills every serial field with DEFAULT_SER; on Configure or
		// Consult it fires CHK_OPE and, depending on the answer, starts Amend, View, Create or
		// View Def.
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

		/*Obligatory data*/
		de(CSH_PAY_DECL).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		// Every serial field must hold a value when verified, so clearing a default "R" without
		// entering another value fails verification.
		de(CRE_PAY_DECL).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(FUN_PRE_ACC).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(OTH_PAY_IN).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(REF_PRE_ACC).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(OTH_PAY_OUT).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(REF_CSH_DECL).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(REF_CRE_DECL).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(ASS_PRE_DECL).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(CLOSING_BAL).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(PEN_PRE_REFU).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(PEN_ADD_PAYM).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(CRE_STATEMENT).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		
		
	}//define_ClientBusinessRule
	
	public static class FinderInfoImpl extends FinderInfo {
		protected void define_FinderModel() {

			// Only the cash payment field is a search criterion, and it is compared as a String.
			addFinder_SearchFld(de(CSH_PAY_DECL),lng("Cash receipt models"),"so.kernel.core.types.String");

			FindItemStructure fis=getSearchFldInfo(CSH_PAY_DECL).getFindItemStructure();
			
			int[] theList={-1};
			fis.setAllowed(theList);
						
			// There is one view column per serial field, with labels resolved through lng.
			addFinder_ViewFld(de(CSH_PAY_DECL),lng("Cash payment"));	
			addFinder_ViewFld(de(CRE_PAY_DECL),lng("Credit payment"));	
			
			addFinder_ViewFld(de(FUN_PRE_ACC),lng("Crediting prepayment"));
			addFinder_ViewFld(de(OTH_PAY_IN),lng("Other in"));
			
			addFinder_ViewFld(de(REF_PRE_ACC),lng("Refund prepayment"));
			addFinder_ViewFld(de(OTH_PAY_OUT),lng("Other out"));

			addFinder_ViewFld(de(REF_CSH_DECL),lng("Cash refund"));
			addFinder_ViewFld(de(REF_CRE_DECL),lng("Credit refund"));
			
			addFinder_ViewFld(de(ASS_PRE_DECL),lng("Assessment of prepaid"));
			addFinder_ViewFld(de(CLOSING_BAL),lng("Closing balance"));

			addFinder_ViewFld(de(PEN_PRE_REFU),lng("Post entry prepayment refund"));
			addFinder_ViewFld(de(PEN_ADD_PAYM),lng("Post entry additional prepayment"));

			addFinder_ViewFld(de(CRE_STATEMENT),lng("Credit statement"));	

			
			
		}
	}
	/**
	 * Labels come from the "un.asyacc" message bundle through IntlObj.
	 */
	private static String lng(String property){
		return IntlObj.createMessage("un.asyacc", property);
	}
}

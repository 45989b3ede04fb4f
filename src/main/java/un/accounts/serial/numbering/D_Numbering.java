/*
 * Defines the "Numbering" document: a work date, time zone, year and document code, plus a customs
 * site segment (code, name) and a serial segment (start, current value). Its rules set the work
 * date through a rule tied to CUO_TAB and validate the year. They also keep the site code and name
 * in step through CUO_TAB, copy the serial start into the current value via R_SetBase, and make
 * four fields mandatory. R_Init_Document runs on DOCUMENT_INIT to set the work date and decide
 * which fields stay editable.
 */
package un.accounts.serial.numbering;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.rules.KR_DataMandatory;
import so.kernel.core.rules.KR_ValidYear;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public class D_Numbering extends KDocument implements C_Numbering {

	public D_Numbering() {
		super("Numbering");
	}

	public void define_DataModel() {
		
		/** Work date   */
		add(WDE).setDateType();

		/** Time zone   */
		add(TMZ);

		/** Year   */
		add(YER);

		/** Customs site segment   */
		DataSet sit = seg(SIT);
		// Site code and name: the verify rule on each one looks the value up in CUO_TAB and fills
		// in the other.
		sit.add(COD);
		sit.add(NAM);

		/** Document code   */
		add(CHR);
		
		/** Serial segment   */
		DataSet ser = seg(SER);
		// INI is entered by the user; CUR is disabled by R_Init_Document and written only by
		// R_SetBase when INI is verified.
		ser.add(INI);
		ser.add(CUR);
		
		AWClientTranslator.setLocale(this);
		
	}//define_DataModel

	public void define_FinderModel() {
		setFinderInfo(new FinderInfoImpl());
	}//define_FinderModel

	public void define_ReferenceModel() {
	
	}//define_ReferenceModel
	
	public void define_CrossImplHTModel() {
		// Registers CUO_TAB under CUO_TAB_EVENT; the work-date rule and both site connector rules
		// below name this table.
		defineHistorizedTable(CUO_TAB, CUO_TAB_EVENT);
	}
	
	public void define_ClientBusinessRule() {
		
		/*Rule for the work date*/
	    Rule ruleDate1 = KR_HTSetDateFactory.getSetDateRule(this,CUO_TAB, new DataField());
	    de(WDE).addRule(ruleDate1, KernelEventConstants.DATA_VERIFY);

		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

		/*Rule for the year validation*/
		de(YER).addRule(new KR_ValidYear(), KernelEventConstants.DATA_VERIFY);
		
		/*Rules for the customs site CODE OR NAME*/
		Data[] targets1 = new Data[] { ds(SIT).de(NAM) };
		String[] targetsName1 = new String[] { CUO_NAM };
		// Verifying a site code searches CUO_TAB by CUO_COD and copies CUO_NAM into the site name;
		// the next rule does the reverse, so either field can be typed.
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, CUO_TAB, 0, CUO_COD, targets1, targetsName1);
		ds(SIT).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
		Data[] targets2 = new Data[] { ds(SIT).de(COD) };
		String[] targetsName2 = new String[] { CUO_COD };
		Rule ruleTarget2 = KR_HTConnectorFactory.getHTConnectorRule(this, CUO_TAB, 0, CUO_NAM, targets2, targetsName2);	
		ds(SIT).de(NAM).addRule(ruleTarget2, KernelEventConstants.DATA_VERIFY);

		ds(SER).de(INI).addRule(new R_SetBase(), KernelEventConstants.DATA_VERIFY);
		
		
		/*Mandatory data*/
		de(CHR).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		// Mandatory on verify: document code, year, site code and serial start; WDE, TMZ, site
		// name and CUR are not checked.
		de(YER).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		ds(SIT).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		ds(SER).de(INI).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
	}//define_ClientBusinessRule
	
	public static class FinderInfoImpl extends FinderInfo {

		protected void define_FinderModel() {	
			
				addFinder_SearchFld(de(YER), lng("Year"),"so.kernel.core.types.Integer");
				addFinder_SearchFld(ds(SIT).de(COD), lng("Customs site, code"),"so.kernel.core.types.String");
				addFinder_SearchFld(ds(SIT).de(NAM), lng("Customs site, name"),"so.kernel.core.types.String");
				addFinder_SearchFld(de(CHR), lng("Serial"),"so.kernel.core.types.String");
				addFinder_ViewFld(de(YER), lng("Year"));
				addFinder_ViewFld(ds(SIT).de(COD), lng("Customs site, code"));
				addFinder_ViewFld(ds(SIT).de(NAM), lng("Customs site, name"));
				addFinder_ViewFld(de(CHR), lng("Serial"));
				// Finder results sort by year, then by site code.
				setDefaultSort(getList(de(YER), ds(SIT).de(COD)),2);
				
		}//define_FinderModel
	}//end class 
	
	private static String lng(String property){
		return IntlObj.createMessage("un.asyacc", property);
	}

}//end of document

/*
 * Builds the shift summary document's data model and verification rules. The model holds a key, a
 * daybook date (WDE), the client time zone (TMZ), a CUO segment with office code and name, a shift
 * date (DAT), a shift number (SFT), an NBR segment with the TYP and MEA flags, and a document
 * date. On verify, the office code drives a connector that fills the office name from UN_CUO_TAB.
 * R_Init_Document runs at document init to preload TMZ and WDE, and F_ShiftSummary.finder supplies
 * the search screen.
 */
package un.accounts.printouts.ShiftSummary;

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

public final class D_ShiftSummary extends KDocument implements C_ShiftSummary {

	public D_ShiftSummary() {
		super("ShiftSummary");
	}

	public void define_DataModel() {
		key(C_ShiftSummary.INSTANCE_ID);
		add(C_ShiftSummary.WDE); // Daybook Date
		add(C_ShiftSummary.TMZ); // Timezone
		// data cluster
		DataSet customsOffices = seg(C_ShiftSummary.CUO);
		customsOffices.add(C_ShiftSummary.COD);
		customsOffices.add(C_ShiftSummary.NAM);
		add(C_ShiftSummary.DAT).setDateType();
		add(C_ShiftSummary.SFT);
		// data cluster
		DataSet types = seg(C_ShiftSummary.NBR);
		types.add(C_ShiftSummary.TYP);
		types.add(C_ShiftSummary.MEA);
		add(C_ShiftSummary.DOC).setDateType();
		AWClientTranslator.setLocale(this);
	}
	
	public void define_FinderModel(){
		  define_Finder(F_ShiftSummary.finder);
	}
	
	public void define_ReferenceModel(){
		 
	}
	
	public void define_CrossImplHTModel(){
		  // UN_CUO_TAB is the same table that the set-date rule and the office-name connector in
		  // define_ClientBusinessRule are built against.
		  defineHistorizedTable(C_ShiftSummary.UN_CUO_TAB, C_ShiftSummary.CUO_TAB_EVENT);
	}

	public void define_ClientBusinessRule() {
		//local rules
		Rule setDateRule = null;
		setDateRule = KR_HTSetDateFactory.getSetDateRule(this, C_ShiftSummary.UN_CUO_TAB, new DataField());
		de(C_ShiftSummary.WDE).addRule(setDateRule, KernelEventConstants.DATA_VERIFY);
		// SFT gets both R_ShiftNumber and the mandatory rule below, so a blank shift number is
		// reported by the mandatory rule, not by R_ShiftNumber.
		de(C_ShiftSummary.SFT).addRule(new R_ShiftNumber(), KernelEventConstants.DATA_VERIFY);
		//Check box groups
		ds(C_ShiftSummary.NBR).de(C_ShiftSummary.TYP).addRule(new R_CheckBoxGroup(), KernelEventConstants.DATA_VERIFY);
		// Each flag gets its own R_CheckBoxGroup instance, and the rule checks which field fired
		// the event to decide which flag to clear.
		ds(C_ShiftSummary.NBR).de(C_ShiftSummary.MEA).addRule(new R_CheckBoxGroup(), KernelEventConstants.DATA_VERIFY);
		// mandatory rules
		ds(C_ShiftSummary.CUO).de(C_ShiftSummary.COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(C_ShiftSummary.DAT).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(C_ShiftSummary.SFT).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		// connectors
		Data[]  targets = { ds(C_ShiftSummary.CUO).de(C_ShiftSummary.NAM) };
		// targets and targetsName are parallel arrays: entry 0 pairs the CUO/NAM field with the
		// table column CUO_NAM.
		String[] targetsName = { C_ShiftSummary.CUO_NAM };
		Rule ruleTarget = null;
		// The connector looks up the entered code in UN_CUO_TAB by CUO_COD and copies the matched
		// CUO_NAM into CUO/NAM.
		ruleTarget = KR_HTConnectorFactory.getHTConnectorRule(this, C_ShiftSummary.UN_CUO_TAB, 0, C_ShiftSummary.CUO_COD, targets, targetsName );
		ds(C_ShiftSummary.CUO).de(C_ShiftSummary.COD).addRule(ruleTarget, KernelEventConstants.DATA_VERIFY);
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
	}

	
}

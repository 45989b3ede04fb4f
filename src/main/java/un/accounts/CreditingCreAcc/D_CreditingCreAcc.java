/*
 * Crediting document: it declares the data model, labels each field, and attaches verification
 * rules that check and recompute the guarantee balance. define_DataModel builds the segments, sets
 * the locale and then calls define_DataInformation, so labels are only assigned once every field
 * exists. define_ClientBusinessRule wires the historized date and customs office lookup, the
 * mandatory codes, the amount check and the balance recomputation, and registers R_Init_Document
 * for document init. Segment fields are always reached as ds(segment).de(field), because COD, NAM
 * and PRE occur in more than one segment.
 */
package un.accounts.CreditingCreAcc;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.rules.KR_DataMandatory;

import un.accounts.creditAccount.R_Init_Finder_Historized;
import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public final class D_CreditingCreAcc extends KDocument
                                     implements C_CreditingCreAcc {

	// constructor ------------------------------------------------------------------------
	public
	D_CreditingCreAcc()
	{
		// The document is registered under the name "CreditingCreAcc".
		super(CreditingCreAcc);
	}
	
	// define_DataModel
	// ------------------------------------------------------------------------------------
	public void
	define_DataModel()
	{
		// INSTANCE_ID		
		this.key(INSTANCE_ID);
		// WDE and TMZ sit at top level, next to the INSTANCE_ID key, and are filled by
		// R_Init_Document.
		this.add(WDE);
		this.add(TMZ);
		
		// IDE holds the operating customs office: COD is typed or preselected, and NAM is filled
		// by the connector rule.
		final DataSet ide = this.seg(IDE);
		ide.add(COD);
		ide.add(NAM);
		
		final DataSet amt = this.seg(AMT);
		amt.add(PRE);
		amt.add(ADT);
		
		final DataSet gua = this.seg(GUA);
		gua.add(COD);               
		gua.add(HOL);               
		gua.add(NAM);               
		gua.add(ADD);               
		     		     
		// BAL.PRE is the balance before crediting; BAL.CUR is derived by R_CurrentBalance as PRE
		// plus AMT.ADT.
		final DataSet bal = this.seg(BAL);
		bal.add(PRE);
		bal.add(CUR);
		
		
	     // The locale is set before define_DataInformation runs, so the labels it assigns come
	     // after it.
	     AWClientTranslator.setLocale(this);
	     define_DataInformation();
		
	}
	
	// define_DataInformation
	// --------------------------------------------------------------------
	public void
	define_DataInformation()
	{

	     // Each label passes through lng, which builds the message under the "un.asyacc" key.
	     this.setHumanName(lng("Declaration Identification"));

	     this.de(INSTANCE_ID).setHumanName(lng("GCF instance unique identifier"));
	     
	     ds(IDE).de(COD).setHumanName(lng("Operation Office Code"));
	     ds(IDE).de(NAM).setHumanName(lng("Operation Office Name"));
	     
	     ds(AMT).setHumanName(lng("Guarantee Amounts"));
	     ds(AMT).de(PRE).setHumanName(lng("Previous Guarantee Amount"));
	     ds(AMT).de(ADT).setHumanName(lng("Additional Guarantee Amount"));
	     
	     ds(GUA).setHumanName(lng("Transit guarantee account Identification"));
	     ds(GUA).de(COD).setHumanName(lng("Guarantee Code"));      
	     ds(GUA).de(HOL).setHumanName(lng("Principal Code"));       
	     ds(GUA).de(NAM).setHumanName(lng("Principal Name"));        
	     ds(GUA).de(ADD).setHumanName(lng("Principal Address"));      
	     
	     ds(BAL).setHumanName(lng("Balance"));
	     ds(BAL).de(PRE).setHumanName(lng("Previous Balance"));
	     ds(BAL).de(CUR).setHumanName(lng("Current Balance"));
	     

	}
	
	// define_FinderModel
	// -----------------------------------------------------------------------------------
	public void
	define_FinderModel()
	{
		// Uses the single static finder instance, so every document shares one finder layout.
		define_Finder(F_CreditingCreAcc.finder);
	}
	

	
	// define_ReferenceModel
	// --------------------------------------------------------------------------------
	public void
	define_ReferenceModel()
	{
	}
	
	// define_CrossImplHTModel -----------------------------------------------------
	public void
	define_CrossImplHTModel()
	{
		// The table name registered here must match the UN_CUO_TAB name that the set-date and
		// connector rules use.
		this.defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);
	}
	
	// define_AttachedFinderRule ----------------------------------------------------
	public void
	define_AttachedFinderRule() {
		//Attached finder
		 ds(GUA).de(COD).setAttachedFinder("CreditAccount", "crecode", "Credit account");
		 // The guarantee code lookup gets the WDE field, the same working date that drives the
		 // historized customs office rules.
		 ds(GUA).de(COD).getAttachedFinder().addRule(new R_Init_Finder_Historized(de(WDE)));

	}
	
	// define_ClientBusinessRule
	// --------------------------------------------------------------------------------
	public void
	define_ClientBusinessRule()
	{
		
		// The set-date rule for UN_CUO_TAB fires when WDE is verified.
		final Rule rule1 = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB, new DataField());
        de(WDE).addRule(rule1, KernelEventConstants.DATA_VERIFY);

        // Parallel arrays: the target field at index i is paired with the column name at the same
        // index, here IDE.NAM with CUO_NAM.
        final Data[] targets1=new Data[1]; final String[] targets1Name=new String[1];
	 	targets1[0] = ds(IDE).de(NAM);                  targets1Name[0] = "CUO_NAM";
	 	// The connector rule runs when IDE.COD is verified and uses CUO_COD as the lookup column
	 	// in UN_CUO_TAB to fill the targets.
	 	final Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0, "CUO_COD",  targets1, targets1Name);
        ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
	 	
		// Both the office code and the guarantee code must be present on verification.
		ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(), 	KernelEventConstants.DATA_VERIFY);
		ds(GUA).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		
		// ADT first gets the range check and then the balance recomputation. PRE also gets the
		// recomputation, so CUR follows a change to either input.
		ds(AMT).de(ADT).addRule(new R_AdditionalAmount(this), KernelEventConstants.DATA_VERIFY);
		ds(BAL).de(PRE).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
		ds(AMT).de(ADT).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
		
		
		// R_Init_Document runs on DOCUMENT_INIT; it sets WDE, TMZ, the office code and the
		// starting balances.
		this.addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
		
		// The attached finder rule is set up as part of the client business rules rather than from
		// define_ReferenceModel, which stays empty.
		define_AttachedFinderRule();
		
	}
	
	// ------------------------------------------------------------------------
	
	public static String
	lng(final String String)
	{
		return IntlObj.createMessage("un.asyacc", String);
	}
	
}

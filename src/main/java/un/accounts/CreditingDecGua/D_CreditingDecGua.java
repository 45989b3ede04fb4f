/*
 * Builds the declaration guarantee crediting document: its segments and fields, their localized
 * names, its finder, the historized office table and the rules bound to fields and to
 * initialization. define_DataModel calls define_DataInformation itself, after every segment
 * exists. Amount edits pass through R_AdditionalAmount and R_CurrentBalance, which keep BAL.CUR
 * equal to BAL.PRE plus AMT.ADT.
 */
package un.accounts.CreditingDecGua;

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

@SuppressWarnings("serial")
public final class D_CreditingDecGua	extends KDocument
										implements C_CreditingDecGua													
{
	public D_CreditingDecGua()
	{
		super(CreditingDecGua) ;
	}
	
	public void define_DataModel()
	{
		key(INSTANCE_ID) ;

		add(WDE);
		add(TMZ);
		
		DataSet ide =  seg(IDE);
		
		ide.add(COD);
		ide.add(NAM);			
		
		DataSet amt =  seg(AMT);
		
		amt.add(PRE);
		amt.add(ADT);
	
		DataSet cre =  seg(GUA);
		
		cre.add(COD);
		cre.add(HOL);	
		cre.add(NAM);
		cre.add(ADD);
		
		DataSet bal =  seg(BAL);

		bal.add(PRE);
		bal.add(CUR);
		// The locale is set before define_DataInformation resolves the human names through lng.
		AWClientTranslator.setLocale(this);
		define_DataInformation() ;
	}
	
	public void define_DataInformation()
	{
		setHumanName(lng("Declaration Identification"));
		de(INSTANCE_ID).setHumanName(lng("GCF instance unique identifier"));
		
		ds(IDE).de(COD).setHumanName(lng("Operation Office Code"));
		ds(IDE).de(NAM).setHumanName(lng("Operation Office Name"));
		
		ds(AMT).setHumanName(lng("Guarantee Amounts"));
		ds(AMT).de(PRE).setHumanName(lng("Previous Guarantee Amount"));
		ds(AMT).de(ADT).setHumanName(lng("Additional Guarantee Amount"));

		ds(GUA).setHumanName(lng("Declarant guarantee account Identification"));
		ds(GUA).de(COD).setHumanName(lng("Guarantee Code"));
		ds(GUA).de(HOL).setHumanName(lng("Principal Code"));
		ds(GUA).de(NAM).setHumanName(lng("Principal Name"));
		ds(GUA).de(ADD).setHumanName(lng("Principal Address"));
		
		ds(BAL).setHumanName(lng("Balance"));
		ds(BAL).de(PRE).setHumanName(lng("Previous Balance"));
		ds(BAL).de(CUR).setHumanName(lng("Current Balance"));
	
		
	}
	
	public void define_FinderModel()
	{
		define_Finder(F_CreditingDecGua.finder) ;
	}
	
	public void define_ReferenceModel()
	{
	}

	public void define_CrossImplHTModel()
	{
		defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT) ;
	}

	public void define_AttachedFinderRule()
	{
	}

	public void define_ClientBusinessRule()
	{	
		// Date rule tied to UN_CUO_TAB, run when WDE is verified.
		Rule rule1 = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB, new DataField());
		de(WDE).addRule(rule1, KernelEventConstants.DATA_VERIFY);
		
		Data[] targets1 =
			{
				ds(IDE).de(NAM)
			};
		String[] targets1Name =
			{
				"CUO_NAM"
			};
		// When the office code is verified, this rule looks the code up in the CUO_COD column of
		// UN_CUO_TAB and copies CUO_NAM into IDE.NAM; the target and column-name arrays must keep
		// the same length and order.
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0, "CUO_COD", targets1, targets1Name);
		ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
		ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY) ;		

		ds(GUA).de(COD).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY) ;
	
		// The additional amount gets two rules, added in this order: R_AdditionalAmount turns a
		// blank into 0 and rejects values of 0 or below, then R_CurrentBalance sets BAL.CUR to
		// BAL.PRE plus AMT.ADT, e.g. 100 plus 50 gives 150.
		ds(AMT).de(ADT).addRule(new R_AdditionalAmount(), KernelEventConstants.DATA_VERIFY);

		
		// Editing the previous balance also recomputes the current balance.
		ds(BAL).de(PRE).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
		ds(AMT).de(ADT).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
		
		// At initialization R_Init_Document locks the office code; for the New operation it
		// unlocks it, fills it on the client with the user's first authorized office and zeroes
		// both balances.
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
		
		
		
		
		define_AttachedFinderRule() ;
	}
	
	static public String lng(String property)
	{
		return 	IntlObj.createMessage("un.asyacc", property);
	}
}

/*
 * Builds the transit guarantee crediting document: the same identification, amount, guarantee and
 * balance segments as the declaration variant plus a nested T1 > REG segment, with localized
 * names, its finder, the historized office table and the rules bound to fields. Once REG is
 * filled, R_ChkT1 fetches the guarantee amount into AMT.ADT. R_AdditionalAmount keeps that amount
 * positive and PRE plus ADT at or below 0, and R_CurrentBalance keeps BAL.CUR equal to BAL.PRE
 * plus AMT.ADT.
 */
package un.accounts.CreditingTrsGua;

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
public final class D_CreditingTrsGua	extends KDocument
										implements C_CreditingTrsGua													
{
	public D_CreditingTrsGua()
	{
		super(CreditingTrsGua) ;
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
		
		// seg(T1).seg(REG) creates T1 and returns its REG child, so t1 actually refers to REG.
		DataSet t1 = seg(T1).seg(REG);
		t1.seg(CUO).add(COD);		
		// DAT is typed as a date; R_ChkT1 overwrites it from the middle-tier result.
		t1.add(DAT).setDateType();
		t1.add(YER);
		t1.add(SER);
		t1.add(NBR);
		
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

		ds(GUA).setHumanName(lng("Transit guarantee account Identification"));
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
		define_Finder(F_CreditingTrsGua.finder) ;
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
		// UN_CUO_TAB and copies CUO_NAM into IDE.NAM; the two arrays must match by index.
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0, "CUO_COD", targets1, targets1Name);
		ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
		ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY) ;		

		ds(GUA).de(COD).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY) ;
	
		// CUO is mandatory as a whole segment, YER and NBR as fields; SER carries no rule.
		ds(T1).ds(REG).ds(CUO).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY) ;
		ds(T1).ds(REG).de(YER).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY) ;
		ds(T1).ds(REG).de(NBR).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY) ;
		// R_ChkT1 runs on verification of REG and does nothing until office code, year and number
		// are all filled.
		ds(T1).ds(REG).addRule(new R_ChkT1(this),KernelEventConstants.DATA_VERIFY);
		
        // R_AdditionalAmount gets the document so it can also compare the new amount with the
        // previous balance.
        ds(AMT).de(ADT).addRule(new R_AdditionalAmount(this), KernelEventConstants.DATA_VERIFY);
		// Both the previous balance and the additional amount trigger the recomputation CUR = PRE
		// + ADT, e.g. -500 plus 200 gives -300.
		ds(BAL).de(PRE).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
		ds(AMT).de(ADT).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
		
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
		
		define_AttachedFinderRule() ;
	}
	
	static public String lng(String property)
	{
		return 	IntlObj.createMessage("un.asyacc", property);
	}
}

/*
 * One numbered line of other duties and taxes, with code, name, receipt reference parts and
 * amount. When the code is verified it is looked up in UN_ATO_TAB, which fills in the name.
 * Changing the amount re-sums every line into the header's AMT/OTH. Whole-line rules check the
 * data and update the line count.
 */
package un.accounts.cashOthOut;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_cashOth extends KNumberedSubDocument implements C_cashOthOut
{
	private transient KDocument doc;
	
	public DS_cashOth(KDocument doc)
	{
		this();
		this.doc = doc;
		
	}
	public DS_cashOth ()
	{
		super (); 
	}
	
	public void define_DataModel (){ 
		
		add(COD);
		add(NAM);
		add(YEA);
		add(OFF);
		add(SER);
		add(NBR);
		add(REF);
		add(AMT);

		define_DataInformation ();
	}
	
	public void define_DataInformation() { 
		setHumanName (lng ("Other Duties and Taxes"));
		de(COD).setHumanName (lng ("Other Duties and Taxes, Code"));
		de(NAM).setHumanName (lng ("Other Duties and Taxes, Name"));
		de(REF).setHumanName (lng ("Other Duties and Taxes, Reference"));
		de(AMT).setHumanName (lng ("Other Duties and Taxes, Amount"));
	
	}
	
	public void define_ClientBusinessRule()
	{
		
		/* Business rule to verify the correctness of the 
		  Other duties and taxes code */
		Data[] targets = {de(NAM)};
		// The ATO_SDC column of the matching row becomes this line's NAM.
		String[] targetsName = {ATO_SDC};
		
		Rule r = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_ATO_TAB, 0, ATO_COD, targets, targetsName);
								
		de(COD).addRule(r, KernelEventConstants.DATA_VERIFY);
		
		// Section 2 sums the amounts of all OTH lines, not just this one.
		de(AMT).addRule(new R_CalculateTotal(2), KernelEventConstants.DATA_VERIFY);
		
		addRule(new R_CheckOthData(), KernelEventConstants.DATA_VERIFY);
		addRule(new R_UpdateNbrOfOths(), KernelEventConstants.DATA_VERIFY);
	}
	
	public boolean isEmpty ()
	{
		// Blank code means empty, whatever the amount.
		return "".equals (de(COD).getString (""));
		
	}
	
	public static String lng (String s)
	{
		return IntlObj.createMessage ("un.asyacc", s);
	}
}

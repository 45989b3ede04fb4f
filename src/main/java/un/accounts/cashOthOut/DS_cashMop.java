/*
 * One numbered payment line of the document, holding code, description, reference, bank and
 * amount. The document builds each line through the constructor that takes the document, so that
 * the table-lookup rules created in define_ClientBusinessRule can reach the document's historized
 * tables. Every rule here fires on DATA_VERIFY. Between them they fill the description, check the
 * bank, keep the header payment total current, pre-fill the outstanding balance and check the
 * line's completeness.
 */
package un.accounts.cashOthOut;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_cashMop extends KNumberedSubDocument implements C_cashOthOut 
{

	/**
	 * Needed only when the connector rules are built. Because it is transient, a deserialized copy
	 * has it null.
	 */
	private transient KDocument doc;
	
	public DS_cashMop(KDocument doc)
	{
		this();
		this.doc = doc;
		
	}
	public DS_cashMop ()
	{
		super (); 
	}
	
	public void define_DataModel (){ 
		
		add(COD);
		add(NAM);
		add(REF);
		add(BNK);
		add(AMT);
	
		
		// Runs after the adds because it finds each field through de().
		define_DataInformation ();
		 
	}
	
	public void define_DataInformation() { 
		setHumanName (lng ("Mode of Payment"));
		de(COD).setHumanName (lng ("Means of Payment Code"));
		de(NAM).setHumanName (lng ("Means of Payment Description"));
		de(REF).setHumanName (lng ("Means of Payment Reference"));
		de(BNK).setHumanName (lng ("Means of Payment Bank"));
		de(AMT).setHumanName (lng ("Means of Payment Amount"));
		
	}
	
	
	public void define_ClientBusinessRule()
	{
		// Load the bank code
		
			Rule r = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_BNK_TAB, 0, BNK_COD, new Data[0], new String[0]);
		
			// No targets are given, so this lookup only validates the bank code and copies
			// nothing.
			de(BNK).addRule(r, KernelEventConstants.DATA_VERIFY);
		
		// Load the Description.
			
			Data[] targets1 = {de(NAM)};
			String[] targets1Name = {"MOP_DSC"};
			
			// When the code is verified, the MOP_DSC column of the matching UN_MOP_TAB row is
			// copied into NAM.
			Rule rTarget1 = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_MOP_TAB, 0, MOP_COD , targets1, targets1Name);
			
			de(COD).addRule(rTarget1, KernelEventConstants.DATA_VERIFY);
			
			// Section 1 makes R_CalculateTotal re-sum every payment line's amount into the
			// header's AMT/MOP.
			de(AMT).addRule(new R_CalculateTotal(1), KernelEventConstants.DATA_VERIFY);
			de(AMT).addRule(new R_CheckMopLimit(), KernelEventConstants.DATA_VERIFY);
			// A second instance sits on COD, so changing the payment code runs the limit check
			// again as well as changing the amount.
			de(COD).addRule(new R_CheckMopLimit(), KernelEventConstants.DATA_VERIFY);

		//Check if bank code is required
			
			addRule(new R_BankCodeRequired(), KernelEventConstants.DATA_VERIFY);
			
		// Update local Number
			
			addRule(new R_UpdateNbrOfMops(), KernelEventConstants.DATA_VERIFY);
			
		//Check is all mop information is present
			
			addRule(new R_CheckMopData(), KernelEventConstants.DATA_VERIFY);
		
		// Update Calculation on the Total amount
			
			de(COD).addRule(new R_CalculateRemainder(), KernelEventConstants.DATA_VERIFY);
			
	}
	
	public boolean isEmpty ()
	{
		// A line counts as empty when its code is blank, even if an amount was typed.
		return "".equals (de(COD).getString (""));
		
	}
	
	public static String lng (String s)
	{
		return IntlObj.createMessage ("un.asyacc", s);
	}

}

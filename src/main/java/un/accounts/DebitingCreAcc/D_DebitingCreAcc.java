/*
 * Builds the debiting document for a transit guarantee account: a keyed instance id, work date and
 * time zone, then segments for the clearance office, guarantee amounts, guarantee account and
 * balance. define_DataModel creates the fields and then calls define_DataInformation to label
 * them. define_ClientBusinessRule attaches the verify rules, which look up the office name in the
 * historized office table, require the office and account codes, check the additional amount and
 * keep the current balance in step. It also adds the init rule and the attached account finder.
 */
package un.accounts.DebitingCreAcc;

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

@SuppressWarnings("deprecation")
public final class D_DebitingCreAcc extends KDocument implements C_DebitingCreAcc
{
	
    public D_DebitingCreAcc()
    {
 	  super(DebitingCreAcc);   	  
    }
    

	public void define_DataModel() 
	{    
		// INSTANCE_ID is the document key; WDE and TMZ are plain fields, and everything else sits
		// inside a segment.
		key(INSTANCE_ID);
//   -- Work date and time zone
     add(WDE);
	 add(TMZ);
	     
     //-- Customs Office of Clearance
	 DataSet ide = seg(IDE);           
	 ide.add(COD);	       
	 ide.add(NAM);
     
     //-- Transit Guarantee Amounts
	 DataSet amt = seg(AMT);           
     amt.add(PRE);	       
     amt.add(ADT);
        
	 //-- Transit Guarantee Account
	 DataSet cre = seg(GUA);           
     cre.add(COD);	       
     cre.add(HOL);
     cre.add(NAM);
     cre.add(ADD);
     
   //-- Balance
	 DataSet bal = seg(BAL);           
     bal.add(PRE);	
     bal.add(CUR);
 
	 // Runs once every field exists, just ahead of define_DataInformation, which sets the labels.
	 AWClientTranslator.setLocale(this);
	    
     define_DataInformation();		 
	}
	

	public void define_DataInformation() 
	{

		/*-- Declaration Identification */
		setHumanName(lng("Declaration Identification"));
						
			//-- Instance ID			
			de(INSTANCE_ID).setHumanName(lng("GCF instance unique identifier"));
		
			//-- Customs Office of Clearance
			ds(IDE).de(COD).setHumanName(lng("Operation Office Code"));	        
			ds(IDE).de(NAM).setHumanName(lng("Operation Office Name"));
			
			//-- Transit Guarantee Amounts
			ds(AMT).setHumanName(lng("Guarantee Amounts"));	
			ds(AMT).de(PRE).setHumanName(lng("Previous Guarantee Amount"));	        
			ds(AMT).de(ADT).setHumanName(lng("Additional Guarantee Amount"));	
			
			//-- Transit Guarantee Account Id
			ds(GUA).setHumanName(lng("Transit guarantee account Identification"));	
			ds(GUA).de(COD).setHumanName(lng("Guarantee Code"));	        
			ds(GUA).de(HOL).setHumanName(lng("Principal Code"));	
			ds(GUA).de(NAM).setHumanName(lng("Principal Name"));
			ds(GUA).de(ADD).setHumanName(lng("Principal Address"));
			
			//-- Balance
			ds(BAL).setHumanName(lng("Balance"));	
			ds(BAL).de(PRE).setHumanName(lng("Previous Balance"));	 
			ds(BAL).de(CUR).setHumanName(lng("Current Balance"));	
			
	}
	
	public void define_FinderModel() 
	{
		define_Finder(F_DebitingCreAcc.finder);
	}
   
	
	
	public void define_ReferenceModel() { }

	public void define_CrossImplHTModel() 
	{
		// UN_CUO_TAB is the table that the set-date and connector rules in
		// define_ClientBusinessRule work on.
		defineHistorizedTable(UN_CUO_TAB,CUO_TAB_EVENT);
	}
	
	public void define_AttachedFinderRule() 
	{
		// A lookup on the account code opens the credit account finder; the historizing rule
		// receives the work date field, so the lookup is tied to WDE.
		ds(GUA).de(COD).setAttachedFinder("CreditAccount", "crecode", "Credit account");
		//Historizing
		ds(GUA).de(COD).getAttachedFinder().addRule(new R_Init_Finder_Historized(de(WDE)));
	}

	public void define_ClientBusinessRule() 
	{
		// Set-date rule for UN_CUO_TAB, run whenever WDE is verified.
		Rule rule1 = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB,new DataField());	
		de(WDE).addRule(rule1,KernelEventConstants.DATA_VERIFY);
		
		Data[] targets1 = { ds(IDE).de(NAM)};
		String[] targets1Name = { "CUO_NAM"};       
	   	// When the office code is verified, the connector looks up CUO_COD in UN_CUO_TAB and
	   	// copies the CUO_NAM column into the office name. The targets and column names are paired
	   	// by index, so both arrays must keep the same length and order.
	   	Rule ruleTarget1 =  KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB,0,"CUO_COD",targets1,targets1Name);
		ds(IDE).de(COD).addRule(ruleTarget1,KernelEventConstants.DATA_VERIFY);
		
		// Both codes are mandatory on verify; R_Init_Document gives the office code its default.
		ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
		ds(GUA).de(COD).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
		
		// ADT carries two rules, the amount check and then the balance recalculation. BAL.PRE also
		// triggers the recalculation, so CUR stays PRE minus ADT whichever of the two changes.
		ds(AMT).de(ADT).addRule(new R_AdditionalAmount(this),KernelEventConstants.DATA_VERIFY);
		ds(BAL).de(PRE).addRule(new R_CurrentBalance(),KernelEventConstants.DATA_VERIFY);
		ds(AMT).de(ADT).addRule(new R_CurrentBalance(),KernelEventConstants.DATA_VERIFY);
		
	    // The init rule runs on DOCUMENT_INIT; the attached finder is set up last.
	    addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);					                
		define_AttachedFinderRule();
	}

   

  /***** Transducer Zone *****/
  
	/**
	Translates the passed label using the message class un.asyacc
	*/
	public static String lng(String property) 
	{
		// Looks the label up in the un.asyacc message class.
		return IntlObj.createMessage("un.asyacc", property);
	}
}

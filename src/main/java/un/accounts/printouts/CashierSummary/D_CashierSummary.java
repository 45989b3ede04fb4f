/*
 * Client-side document for the cashier summary report, built like the cash day book but with a
 * mandatory cashier field, report type flags under the RPT segment, and no DOC date. The kernel
 * calls the define_ methods; the rules in define_ClientBusinessRule rely on fields added in
 * define_DataModel and on UN_CUO_TAB declared in define_CrossImplHTModel. On DOCUMENT_INIT,
 * R_Init_Document sets the working date and may preselect a report type; after that, verify events
 * run the office lookup, the mandatory checks and the flag exclusivity rule.
 */
package un.accounts.printouts.CashierSummary;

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

public final class D_CashierSummary extends KDocument implements C_CashierSummary {

    public D_CashierSummary() {
        super("CashierSummary");
    }

    public void define_DataModel() {
      	
       key(INSTANCE_ID);  
       
       add(WDE);//working date
	   add(TMZ);//time-zone  
       DataSet cuo  =  seg(CUO);
       cuo.add(COD);
       cuo.add(NAM);
	   add(	DAT ).setDateType(); //reporting date
       // CSH is a plain field, made mandatory further down and searchable in F_CashierSummary.
       add(CSH)  ; //cashier
    
       // The local variable nbr holds the RPT segment here.
       DataSet nbr  = seg(RPT);
       nbr.add(TYP);  //cash day book of type
       nbr.add(MEA);   //cash day book of type
       nbr.add(BUD);   //cash day book of type
     
     //sets this document's locale
       AWClientTranslator.setLocale( this );
     
    }

    public void define_FinderModel() {

        define_Finder(F_CashierSummary.finder);
    }

    public void define_ReferenceModel() {

    }

    public void define_CrossImplHTModel() {
 	     
// Declares UN_CUO_TAB and its event table under the names used by the set-date and connector
// rules.
defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);
      
     }

    public void define_ClientBusinessRule() {
       
    	
    	//==================================================================
    	//  CUSTOMS OFFICE Hashtable connexion
    	//==================================================================
    	Rule rule1 = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB, new DataField());
	        // On WDE's DATA_VERIFY, runs the rule built by KR_HTSetDateFactory for UN_CUO_TAB.
	        de(WDE).addRule(rule1, KernelEventConstants.DATA_VERIFY );	
	        
        // Each flag gets its own R_CheckBoxGroup_ReportType instance; the rule works out from the
        // event which flag changed.
        ds(RPT ).de( TYP ).addRule(new R_CheckBoxGroup_ReportType(), KernelEventConstants.DATA_VERIFY );   
        ds( RPT ).de( MEA ).addRule(new R_CheckBoxGroup_ReportType(), KernelEventConstants.DATA_VERIFY );   
        ds( RPT ).de( BUD ).addRule(new R_CheckBoxGroup_ReportType(), KernelEventConstants.DATA_VERIFY );   
  
   		  ds( CUO ).de( COD ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
   		 de ( DAT ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
   		// Office code, reporting date and cashier must all be filled for verification to pass.
   		de ( CSH ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
    	
    		//Customs Office code checking 
             Data[] targets1 = { ds(CUO).de(NAM) };
             // Column names are given as literals because C_CashierSummary has no constants for
             // them; they must match the UN_CUO_TAB column names exactly.
             String[] targets1Name = { "CUO_NAM" };
             Rule ruleTarget1 =
             KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0/*key index*/, "CUO_COD", targets1, targets1Name);             

             // Verifying the office code looks it up in UN_CUO_TAB on key index 0 and copies the
             // CUO_NAM column into ds(CUO).de(NAM).
             ds( CUO ).de( COD ).addRule( ruleTarget1, KernelEventConstants.DATA_VERIFY );
    			 
  
    		 //Document INIT rule: sets the working date and default report type
   		  addRule( new R_Init_Document() , KernelEventConstants.DOCUMENT_INIT );

         }
    }

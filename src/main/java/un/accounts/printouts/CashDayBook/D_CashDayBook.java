/*
 * Client-side document for the cash day book report: it declares the data model, binds the shared
 * finder, declares the customs office hashtable, and attaches verification and initialisation
 * rules. The kernel calls the define_ methods; define_ClientBusinessRule relies on the fields
 * added in define_DataModel and on UN_CUO_TAB declared in define_CrossImplHTModel. On
 * DOCUMENT_INIT, R_Init_Document fills the time zone and working date; afterwards, verify events
 * on the fields run the office lookup, the mandatory checks and the report type exclusivity rule.
 */
package un.accounts.printouts.CashDayBook;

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

public final class D_CashDayBook extends KDocument implements C_CashDayBook {

    public D_CashDayBook() {
        super("CashDayBook");
    }

    public void define_DataModel() {
      
       // INSTANCE_ID is the document key; every other field hangs off this model.
       key(INSTANCE_ID);  
       
       add(WDE);//working date
	   add(TMZ);//time-zone  
       // The CUO segment pairs the office code typed by the user with the name the UN_CUO_TAB
       // connector fills in.
       DataSet cuo  =  seg(CUO);
       cuo.add(COD);
       cuo.add(NAM);
	   add(	DAT ).setDateType(); //reporting date
       
       //Report Number
       DataSet nbr  = seg(NBR);
       nbr.add(TYP);  //cash day book of type
       nbr.add(MEA);   //cash day book of type
       nbr.add(BUD);   //cash day book of type
       // DOC is the second date-typed field; no rule is attached to it here.
       add(	DOC ).setDateType();
       
       //sets this document's locale
       AWClientTranslator.setLocale( this );
     
    }

    public void define_FinderModel() {

        // Every D_CashDayBook shares the single static F_CashDayBook.finder instance.
        define_Finder(F_CashDayBook.finder);
    }

    public void define_ReferenceModel() {

    }

    public void define_CrossImplHTModel() {

     	// Declares UN_CUO_TAB with its event table under the same names that the set-date and
     	// connector rules below refer to.
     	defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);
      
     }

    public void define_ClientBusinessRule() {
       
    	
    	//==================================================================
    	//  CUSTOMS OFFICE Hashtable connexion
    	//==================================================================
    	Rule rule1 = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB, new DataField());
	        // The rule built by KR_HTSetDateFactory for UN_CUO_TAB runs on WDE's DATA_VERIFY, so
	        // verifying the working date drives that hashtable rule.
	        de(WDE).addRule(rule1, KernelEventConstants.DATA_VERIFY );	
	        
        // A separate R_CheckBoxGroup instance is attached to each of the three flags; the rule
        // itself checks which field raised the event.
        ds( NBR ).de( TYP ).addRule(new R_CheckBoxGroup(), KernelEventConstants.DATA_VERIFY );   
        ds( NBR ).de( MEA ).addRule(new R_CheckBoxGroup(), KernelEventConstants.DATA_VERIFY );   
        ds( NBR ).de( BUD ).addRule(new R_CheckBoxGroup(), KernelEventConstants.DATA_VERIFY );   
  
   		 // Office code and reporting date must be filled for verification to pass; TYP, MEA, BUD
   		 // and DOC carry no mandatory rule.
   		 ds( CUO ).de( COD ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
   		 de ( DAT ).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
    		//Customs Office code checking 
             Data[] targets1 = { ds(CUO).de(NAM) };
             String[] targets1Name = { CUO_NAM };
             // The connector searches UN_CUO_TAB on key index 0 using column CUO_COD and writes
             // the CUO_NAM column into ds(CUO).de(NAM); the target fields and column names pair up
             // by position in the two arrays.
             Rule ruleTarget1 =
             KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0/*key index*/, CUO_COD, targets1, targets1Name);             

             ds( CUO ).de( COD ).addRule( ruleTarget1, KernelEventConstants.DATA_VERIFY );
    			 
  
    		 //Document INIT rule: sets the time zone and working date from the server
    		 addRule( new R_Init_Document() , KernelEventConstants.DOCUMENT_INIT );

         }
    }

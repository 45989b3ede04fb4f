/*
 * Verification rule that keeps the report type flags in the RPT segment mutually exclusive: when
 * the verified flag is true, the other two are set to false. Each cleared flag has its original
 * content replaced straight away, so the cleared value becomes its baseline. Unticking a flag
 * leaves the others unchanged, so all three can be false.
 */
package un.accounts.printouts.CashierSummary;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CheckBoxGroup_ReportType extends Rule  implements C_CashierSummary{

  
	public void apply(KernelEvent e) {
		  Document doc = e.getData().getDocument();
		  // Identity comparison against the model's TYP field instance tells which flag raised the
		  // event.
		  if(e.getDataField() ==  doc.ds(RPT).de(TYP)){
		    	  if (doc.ds( RPT ).de( TYP ).getBoolean(false))
		    	  {
		    		  doc.ds( RPT ).de( MEA ).tryToSetContent( false);
		    		 
		    		  doc.ds( RPT ).de( MEA ).changeOriginalContent();
		    		  doc.ds( RPT ).de( BUD ).tryToSetContent( false);
		    		  doc.ds( RPT ).de( BUD ).changeOriginalContent();
		    		 
		    	  } 
		  }
		   
		  else if(e.getDataField() ==  doc.ds(RPT).de(BUD)){
			  // getBoolean(false) treats an empty flag as unticked, so an empty BUD clears
			  // nothing.
			  if (doc.ds( RPT ).de( BUD ).getBoolean(false))
	    	  {
	    		  doc.ds( RPT ).de( TYP ).tryToSetContent( false);
	    		  doc.ds( RPT ).de( TYP ).changeOriginalContent();
	    		  doc.ds( RPT ).de( MEA ).tryToSetContent( false);
	    		  doc.ds( RPT ).de( MEA ).changeOriginalContent();
	    		 
	    	  } 
		  }
		  else
		  {
			  // Any event not raised by TYP or BUD falls through to here and is treated as MEA;
			  // for example, ticking MEA while TYP is true sets TYP and BUD to false.
			  if (doc.ds( RPT ).de( MEA ).getBoolean(false))
	    	  {
	    		  doc.ds( RPT ).de( TYP ).tryToSetContent( false);
	    		  doc.ds( RPT ).de( TYP ).changeOriginalContent(); 
	    		  doc.ds( RPT ).de( BUD ).tryToSetContent( false);
	    		  doc.ds( RPT ).de( BUD ).changeOriginalContent();
	    		 
	    	  } 
		  }
		 
		  
	}
}

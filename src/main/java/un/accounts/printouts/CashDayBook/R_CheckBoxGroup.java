/*
 * Verification rule that makes the three report type flags in the NBR segment act like radio
 * buttons: when the verified flag is true, the other two are set to false and their original
 * content is replaced. Unticking a flag clears nothing, so all three can end up false.
 */
package un.accounts.printouts.CashDayBook;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CheckBoxGroup extends Rule  implements C_CashDayBook{

  
	public void apply(KernelEvent e) {
		  Document doc = e.getData().getDocument();
		  // The event field is compared by identity with the model's field instances to find which
		  // flag changed.
		  if(e.getDataField() ==  doc.ds(NBR).de(TYP)){
		    	  if (doc.ds( NBR ).de( TYP ).getBoolean(false))
		    	  {
		    		  doc.ds( NBR ).de( MEA ).tryToSetContent( false);
		    		  doc.ds( NBR ).de( BUD ).tryToSetContent( false);
		    		  // Updating the original content after clearing means the cleared values
		    		  // become the new baseline for MEA and BUD, rather than remaining pending
		    		  // edits.
		    		  doc.ds( NBR ).de( MEA ).changeOriginalContent();
		    		  doc.ds( NBR ).de( BUD ).changeOriginalContent();
		    	  } 
		  }else if (e.getDataField() ==  doc.ds(NBR).de(MEA)){
			  if (doc.ds( NBR ).de( MEA ).getBoolean(false))
	    	  {
	    		  doc.ds( NBR ).de( BUD ).tryToSetContent( false);
	    		  doc.ds( NBR ).de( TYP ).tryToSetContent( false);
	    		  doc.ds( NBR ).de( BUD ).changeOriginalContent();
	    		  doc.ds( NBR ).de( TYP ).changeOriginalContent();
	    	  } 
		  
		  } else 
			  if(doc.ds( NBR ).de( BUD ).getBoolean(false) ){
			  doc.ds( NBR ).de( TYP ).tryToSetContent( false);
    		  doc.ds( NBR ).de( MEA ).tryToSetContent( false);
    		  doc.ds( NBR ).de( TYP ).changeOriginalContent();
    		  doc.ds( NBR ).de( MEA ).changeOriginalContent();
		  }
	}
}

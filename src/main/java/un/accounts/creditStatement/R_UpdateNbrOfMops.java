package un.accounts.creditStatement;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**	 Counts all the valid MOPs entered in the form and put the result in the reserved field for this purpose
 */
public class R_UpdateNbrOfMops extends Rule implements C_creditStatement {
	
	/**
	 * A MOP row counts only when it has both a code and a nonzero amount; e.g. code "X" with
	 * amount 0 is skipped.
	 */
	public void apply(KernelEvent e) {
		
		DataField d = e.getDataField();
		D_creditStatement doc = (D_creditStatement) (d.getDocument());
		
		if(doc==null) return;
		
		// Total number of MOPs
		KNumberedSubDataSet mop_sds = (KNumberedSubDataSet) ( doc.ds("MOP") );
		DS_creditMop mop;
		int counter = 0;
		
		for(int i=1; i<mop_sds.countDocuments()+1; i++){
			mop = (DS_creditMop) mop_sds.at(i);
			// The code is compared untrimmed, so a code of spaces still counts.
			if( mop.de("COD").getString("").equals("") ||  mop.de("AMT").getDouble(0) == 0 ){
				// skip empty entrie
			}else{
				counter++;
			}
		}
		
		doc.ds("IDE").ds("TOT").de("MOP").setInteger(counter); 
		
	}
	
}

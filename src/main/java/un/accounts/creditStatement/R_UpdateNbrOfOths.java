package un.accounts.creditStatement;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**	 Counts all the valid OTHs entered in the form and put the result in the reserved field for this purpose
 */
public class R_UpdateNbrOfOths extends Rule implements C_creditStatement {
	
	/**
	 * An OTH row counts only when it has both a code and a nonzero amount.
	 */
	public void apply(KernelEvent e) {
		
		DataField d = e.getDataField();
		D_creditStatement doc = (D_creditStatement) (d.getDocument());
		
		if(doc==null) return;
		
		// Total number of OTHs
		KNumberedSubDataSet oth_sds = (KNumberedSubDataSet) ( doc.ds("OTH"));
		DS_creditOth oth;
		int counter = 0;
		for(int i=1; i<oth_sds.countDocuments()+1; i++){
			oth = (DS_creditOth) oth_sds.at(i);
			// The code is compared untrimmed, so a code of spaces still counts.
			if( oth.de("COD").getString("").equals("") ||  oth.de("AMT").getDouble(0) == 0 ){
				// skip empty entrie
			}else{
				counter++;
			}
		}
		
		doc.ds("IDE").ds("TOT").de("OTH").setInteger(counter); 
		
	}
	
}

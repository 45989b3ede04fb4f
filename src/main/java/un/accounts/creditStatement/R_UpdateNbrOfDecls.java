package un.accounts.creditStatement;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**	 Counts all the SADs entered in the form and put the result in the reserved field for this purpose
 */
public class R_UpdateNbrOfDecls extends Rule implements C_creditStatement {

	/**
	 * Every SAD row is counted regardless of content, unlike the MOP and OTH counters.
	 */
	public void apply(KernelEvent e) {
		
		DataField d = e.getDataField();
		
		D_creditStatement doc = (D_creditStatement) (d.getDocument());
		if(doc==null) return;
		
		// Total number of SADs
		
		KNumberedSubDataSet decl_sds = (KNumberedSubDataSet) ( doc.ds("SAD") );
		DS_creditDecl decl;
		int counter = 0;
		
		// Rows are numbered from 1 to countDocuments inclusive.
		for(int i=1; i<decl_sds.countDocuments()+1; i++){
			decl = (DS_creditDecl) decl_sds.at(i);
			// No verification, every SAD line is counted
			counter++;
		}
		// The field is only set here, not marked as original content.
		doc.ds("IDE").ds("TOT").de("SAD").setInteger(counter); 
	}
	
}

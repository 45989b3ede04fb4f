/*
 * Runs when an other-transaction code is entered. It copies ATI_AMT from the first UN_ATI_TAB row
 * for that code valid at WDE into the temporary amount field TMP/OTH/AMT. When that row's
 * ATI_AMT_TYP is "0", it also locks the amount field.
 */
package un.accounts.cashDeclIn;

import java.util.Date;
import java.util.Iterator;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.ArefHTRow;
import un.kernel.core.VerifierDelegator;

public class R_CheckOthSuggestedAmount extends Rule {

	
	@Override
	public void apply(KernelEvent e) {
		
		double tmp =0;
		DataField field = e.getDataField();
		D_cashDeclIn doc = (D_cashDeclIn) field.getDocument();
		String othCode = field.getString("").trim();
		// The field is re-enabled on every call. This way an amount locked for an earlier code
		// becomes editable again when the code is changed or cleared.
		doc.ds("TMP").ds("OTH").de("AMT").setEnabled(true);
    	if ("".equals(othCode)){ 
    		return;
    	}
		    	
    	ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
    	Date wde = (Date) doc.de("WDE").getContent();
        Iterator<?> it = verifier.find("UN_ATI_TAB", wde,new String[]{"ATI_COD"}, new Object[]{othCode});
        if(it != null){
        	if (it.hasNext()) {
        		ArefHTRow row = VerifierDelegator.getRow(it.next());
            	Object object = row.get("ATI_AMT");
            	// A null or non-numeric ATI_AMT leaves the amount as it was, and the field stays
            	// editable.
            	if (Number.class.isInstance(object)) {
                	tmp=((Number)object).doubleValue();
                	doc.ds("TMP").ds("OTH").de("AMT").tryToSetContent(tmp);
                	
                	// Only the exact string "0" locks the field. Any other type value leaves the
                	// suggested amount open to overwriting.
                	if ("0".equals(row.get("ATI_AMT_TYP"))){
                		doc.ds("TMP").ds("OTH").de("AMT").setEnabled(false);    
                	}
            	} 
            }
        	verifier.closeIterator(it);
        }
	}
}

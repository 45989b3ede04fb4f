/*
 * DOCUMENT_INIT rule for D_CashierSheet that stamps WDE with the current time and fills the
 * cashier's UNA, NAM and USR_CUOS from the SR_GET_USR_PROPERTIES server event sent through
 * applyMiddleEvent.
 */
package un.accounts.cashiersheet;

import java.util.Date;

import so.kernel.core.AbstractOperation;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.asyref.sharedUtils.AWTimeUtil;
import un.kernel.core.SOWebPropertyLoader;

public class R_Init_Document extends Rule {

    public void apply(KernelEvent e) {
	
        D_CashierSheet doc = (D_CashierSheet) e.getSource();
        
        AbstractOperation startedOperation = doc.getStartedOperation();

	    String operationName = (startedOperation != null) ? startedOperation.getName() : null;

	    // No operation, View or Print leaves the document untouched, so viewing or printing does
	    // not overwrite its date or cashier.
	    if (operationName == null || "View".equals(operationName) || "Print".equals(operationName)) {
	        return;
	    }
        
        // Set the current date.
        if (SOWebPropertyLoader.isSOWeb()) { 
            doc.de(C_CashierSheet.WDE).tryToSetContent(new Date());
        } else {           
            doc.de(C_CashierSheet.WDE).tryToSetContent(AWTimeUtil.getServerTime());
        }
        doc.de(C_CashierSheet.WDE).changeOriginalContent();
        
        // Load the user's properties.
        TransactionEvent te = doc.applyMiddleEvent(C_CashierSheet.SR_GET_USR_PROPERTIES, new DataSet());
        // If the event, its result or the EVENT_RESULT_DATASET part is missing, the user fields
        // stay as they were; values that are found are trimmed.
        if (te != null && te.getResult() != null) {
        	DataSet ds = te.getResult().ds(C_CashierSheet.EVENT_RESULT_DATASET);
            if (ds != null) {
                doc.ds(C_CashierSheet.USR).de(C_CashierSheet.UNM).tryToSetContent(ds.de(C_CashierSheet.UNM).getString("").trim());
                doc.ds(C_CashierSheet.USR).de(C_CashierSheet.NAM).tryToSetContent(ds.de(C_CashierSheet.NAM).getString("").trim());
                doc.de(C_CashierSheet.USR_CUOS).tryToSetContent(ds.de(C_CashierSheet.USR_CUOS).getString("").trim());
            }
        }
    }
}

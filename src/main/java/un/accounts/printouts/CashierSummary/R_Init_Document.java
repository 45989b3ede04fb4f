/*
 * Runs on DOCUMENT_INIT to give a new cashier summary its working date and, for the "Report"
 * operation class, a default report type. The two steps are independent: a failure while setting
 * the date is caught and does not stop the report type from being preselected.
 */
package un.accounts.printouts.CashierSummary;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Document extends Rule implements C_CashierSummary {

	public void apply(KernelEvent e) {
	
	  D_CashierSummary document = (D_CashierSummary) e.getSource();
	
		// The working date is only set when the document has a non-empty operation class name.
		if (!("".equals(document.getOperationClassName())))
		 {
		try
		{
							
			//============================================
			// working date: server date truncated to the day
			//================================================
			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			ServerDate s_date = new ServerDate();
			s_date.initServerDate(document, e );
			// Formatting as dd/MM/yyyy and parsing back drops the time of day, so a server time of
			// 14:35 becomes 00:00 of the same day; replacing the original content afterwards makes
			// that date the baseline.
			document.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
			document.de(WDE).changeOriginalContent();
						} 
		   
		   
		catch (Exception ex) 
		  {
			}
		}
	
  
// For the "Report" class (the value of OC_NEW), TYP is ticked and set as original, so the document
// starts with the detailed receipt type selected.
if (document.getOperationClassName().equals("Report"))
	{
	
	document.ds( RPT ).de( TYP ).tryToSetContent( true );
	document.ds( RPT ).de( TYP ).changeOriginalContent(); 
	}
	}
}

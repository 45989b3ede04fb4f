/*
 * DOCUMENT_INIT rule that prepares the account document according to its operation class. It
 * fetches the server date and, for any non-empty class, stores that date without its time in WDE.
 * New accounts get the declarant type, Suspended status, BAL true and a start date equal to the
 * server date; hidden-new accounts get the same values except the start date. Updates snapshot
 * BAL, AMT, INF and END into TMP for R_ChkValidityDates_OC_Update, lock the code and start date,
 * and decide whether the end date stays editable. Activate, suspend, delete and expire disable the
 * whole document and preset the target status; any other class just disables it.
 */
package un.accounts.MngDecAcc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;

/**
* Description: Manage Declarant Account
*/
public class R_Init_Document extends Rule implements C_MngDecAcc {
	/**
	 * Constructor
	 */
	public R_Init_Document() {
	}
	public void apply(KernelEvent e) {

		Date validFromDate;
		Date validToDate;
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				
		// The event source is the document itself, because the rule is registered at document
		// level.
		D_MngDecAcc doc = (D_MngDecAcc) e.getSource();
		// Get current date from server
		ServerDate s_date = new ServerDate();
		
		// The ServerDate is initialised before any formatting; for new accounts it also becomes
		// the BEG content with its time intact.
		s_date.initServerDate(doc, e); 
	
		
		// WDE is filled only when the operation class is non-empty, and a parse failure is
		// swallowed, leaving WDE unset.
		if (! "".equals(doc.getOperationClassName())){
				try{
		
					doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
					doc.de(WDE).changeOriginalContent();
				} catch (Exception e1){}
			}	
		
		if (doc.getOperationClassName().equals(OC_NEW)) {
			doc.ds(ACC).ds(TYP).de(COD).setString(ACC_TYP_COD);
			doc.ds(ACC).ds(TYP).de(DSC).setString(ACC_TYP_DSC);
			// On OC_NEW each default is followed by changeOriginalContent on its element or
			// segment; the hidden-new branch sets the same values without that call.
			doc.ds(ACC).ds(TYP).changeOriginalContent();
			doc.ds(ACC).de(STA).setString(ST_SUSPENDED);
			doc.ds(ACC).de(STA).changeOriginalContent();
			doc.ds(ACC).de(BAL).tryToSetContent(true);
			doc.ds(ACC).de(BAL).changeOriginalContent();
			
			doc.ds(ACC).ds(DAT).de(BEG).tryToSetContent(s_date); //start date is today's date
	
			doc.ds(ACC).ds(DAT).de(BEG).changeOriginalContent();
					
		}
		else {
			if (doc.getOperationClassName().equals(OC_HIDDEN_NEW)) {
				doc.ds(ACC).ds(TYP).de(COD).setString(ACC_TYP_COD);
				doc.ds(ACC).ds(TYP).de(DSC).setString(ACC_TYP_DSC);
				doc.ds(ACC).de(STA).setString(ST_SUSPENDED);
				doc.ds(ACC).de(BAL).tryToSetContent(true);
			}
			else if (doc.getOperationClassName().equals(OC_UPDATE)) {
				// The snapshot must be taken before the user edits anything, because the update
				// date rule treats TMP.DAT.END as the stored end date.
				doc.ds(TMP).de(BAL).copyFrom(doc.ds(ACC).de(BAL));
				doc.ds(TMP).de(AMT).copyFrom(doc.ds(ACC).de(AMT));
				doc.ds(TMP).de(INF).copyFrom(doc.ds(ACC).de(INF));
				doc.ds(TMP).ds(DAT).de(END).copyFrom(doc.ds(ACC).ds(DAT).de(END));
	
				// Code and start date are fixed during an update; whether END is editable is
				// decided below.
				doc.ds(ACC).de(COD).setEnabled(false);
				doc.ds(ACC).ds(DAT).de(BEG).setEnabled(false);
					
						
				Date todaysDate = null;
				Date validDateFrom = null;
				Date tomorrowsDate;
				// Current date
				
				String todaysDateString = formatter.format(s_date);
				try {
					todaysDate = formatter.parse(todaysDateString);
				} catch (Exception ex) {
					return;
				}
				
		
				DataSet dat = doc.ds(ACC).ds(DAT);
				validFromDate = (Date) dat.de(BEG).getContent();
				validToDate = (Date) dat.de(END).getContent();
					
				
				//Date of tomorrow
				 tomorrowsDate = new Date(todaysDate.getTime()
										   + 1000 * 60 * 60 * 24);
				 
				
				 // The start date is reduced to midnight in the same way, so that it compares with
				 // todaysDate by day.
				 String validFrom = formatter.format(validFromDate);
				 try {
				 	validDateFrom = formatter.parse(validFrom);
				 } catch (Exception ex) {
				 	return;
				 }
				
				 // An open-ended account keeps END editable and returns early, which also skips
				 // the summary re-enable at the end of the method.
				 if (validToDate == null) {
				 	doc.ds(ACC).ds(DAT).de(END).setEnabled(true);
					return;
				 }  
		
				 // An end date on or before tomorrow's midnight locks END. For example, with today
				 // 05/03, an end of 06/03 is locked, while 07/03 goes on to the next test.
				 if (! validToDate.after(tomorrowsDate)) {  
					 //calendar disabled
					 doc.ds(ACC).ds(DAT).de(END).setEnabled(false);
				 }
				 else {
					// A start date after today also locks END; otherwise it is editable. For
					// example, with start 01/01, today 05/03 and end 31/12, END stays editable.
					if(validDateFrom.after(todaysDate) && validToDate != null) {
						doc.ds(ACC).ds(DAT).de(END).setEnabled(false);
					} else {
						doc.ds(ACC).ds(DAT).de(END).setEnabled(true);
					}
				 }
				
			}
			else {
				if (doc.getOperationClassName().equals(OC_ACTIVATE)) {	
					// Each status-change class disables the whole document and presets STA to the
					// status it leads to.
					doc.setEnabled(false);
					doc.ds(ACC).de(STA).setString(ST_ACTIVE);
				}
				else if (doc.getOperationClassName().equals(OC_SUSPEND)) {	
					doc.setEnabled(false);
					doc.ds(ACC).de(STA).setString(ST_SUSPENDED);
				}
				else if (doc.getOperationClassName().equals(OC_DIRECT_DELETE)) {	
					doc.setEnabled(false);
					doc.ds(ACC).de(STA).setString(ST_DELETED);
				}
				else if (doc.getOperationClassName().equals(OC_EXPIRE)) {
					doc.setEnabled(false);
					doc.ds(ACC).de(STA).setString(ST_EXPIRED);
				}
				else {
					// Any other class, including an empty one, just disables the document.
					doc.setEnabled(false); //default
				}
			}	
		}
		// Reached for every class except when the update branch returned early.
		doc.ds(ACC).ds(SUM).ds(DAT).setEnabled(true); //default
	}
}

package un.accounts.MngPreAcc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;
import un.kernel.util.AWError;

/**
 * This class checks validity dates for updating an expiry date of a prepayment account -link=C_MngPreAcc
 */
public class R_ChkValidityDates_OC_Update extends Rule implements C_MngPreAcc, AWError {

	/**
	 * Runs on a data-verify event for the expiry date; an error is set only in Update and only
	 * when ACC/DAT/END differs from the copy kept in TMP/DAT/END.
	 */
	public void apply(KernelEvent e) {

		DataField d = e.getDataField();
		D_MngPreAcc doc = (D_MngPreAcc) d.getDocument();
		
		if (doc == null || !d.isEnabled()) {
			return;
		}
		
		// if it isn't Update operation
		if (!doc.getOperationClassName().equals("Update")) {
			return;
		}
		
		// if expiry date of original doc is not modified in this operation
		if (doc.ds("ACC").ds("DAT").de("END").getContent() == null && doc.ds("TMP").ds("DAT").de("END").getContent() == null ){
			
            return;
        }
		
		// When both dates are present and equal, nothing was changed, so no check is run; when
		// only one is null, it counts as a change.
		if(! (doc.ds("ACC").ds("DAT").de("END").getContent() == null || doc.ds("TMP").ds("DAT").de("END").getContent() == null) ){
			
			if ( ((Date)doc.ds("ACC").ds("DAT").de("END").getContent()).equals( ((Date)doc.ds("TMP").ds("DAT").de("END").getContent()) ) ){
				
				return;
				
			}
		}
		
		DateFormat formatter;
        formatter = new SimpleDateFormat("dd/MM/yyyy");
		
        Date todaysDate = null;
        
		ServerDate s_date = new ServerDate("Date&Time");
		//get system date
		s_date.initServerDate(doc, e);
        // Formatting and then parsing with dd/MM/yyyy cuts the server time down to midnight, so
        // that "today" can be compared by day only.
        String todaysDateString = formatter.format(s_date);
        	
        try {
               //format today's date for comparing
               todaysDate = formatter.parse(todaysDateString);
        } catch (Exception ex) {
               // If the round trip fails, the rule gives up and reports no error.
               return;
        }          
        
        //get validity dates as temp variables
        DataSet dat = doc.ds("ACC").ds("DAT");
        Date validFromDate = (Date) dat.de("BEG").getContent();
        Date validToDate = (Date) dat.de("END").getContent();


        //if user has tried to remove expiry date
        if ( validToDate == null && (Date) doc.ds("TMP").ds("DAT").de("END").getContent() != null) {
			
			// Clearing an expiry date that was set before is rejected with the same message as
			// pushing it later.
			setError(dat.de("END"), AWError.genErrorFromServer2[25], KernelEventConstants.DATA_VERIFY);
			return;
			
        }

		//if we do not have any errors until now and expiry date is null
		if ( validToDate == null ){
			
            return;
            
		}


		//if user has tried to set a later expiry date
        if ( (Date) doc.ds("TMP").ds("DAT").de("END").getContent() != null && validToDate.after( (Date)doc.ds("TMP").ds("DAT").de("END").getContent() )  ) {

			// The expiry date may only be brought forward, never set later than the value it had
			// when the document opened.
			setError(dat.de("END"), AWError.genErrorFromServer2[25], KernelEventConstants.DATA_VERIFY);
			return;

        }

        //if expiry date is not after start date, display message
        if (validFromDate != null && !validToDate.after(validFromDate)) {

			// A value equal to the start date also fails here, because after() is strict.
			setError(dat.de("END"), lng("End date must be after start date"), KernelEventConstants.DATA_VERIFY);
			return;

        }

        //if expiry date is today or before that
        if ( !validToDate.after( todaysDate )) {

			// With todaysDate at midnight, any expiry on today's date or earlier is rejected, so
			// the new expiry must fall on a later day.
			setError(dat.de("END"), AWError.genErrorFromServer2[19], KernelEventConstants.DATA_VERIFY);
			return;

        }  
	}

    public static String lng(String s) { return IntlObj.createMessage("un.asyacc", s); }
}

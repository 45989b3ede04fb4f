package un.accounts.MngCreAcc;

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
 * Validates the account end date during an Update. TMP.DAT.END holds the end date as loaded,
 * copied there by R_Init_Document, and ACC.DAT.END holds the edited value.
 */
public class R_ChkValidityDates_OC_Update extends Rule implements C_MngCreAcc, AWError{

	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		Date todaysDate = null;
		D_MngCreAcc doc = (D_MngCreAcc)d.getDocument();

		// Disabled fields are not validated, so an end date locked by R_Init_Document is never
		// checked here.
		if(doc == null || (!d.isEnabled()))
			return;
		// Only during update
		if(!(doc.getOperationClassName().equals("Update")))
			return;

		// Check if original end date and end date are both empty.
		// If so, end date need not be validated. 
		if( doc.ds("ACC").ds("DAT").de("END").getContent() == null && doc.ds("TMP").ds("DAT").de("END").getContent() == null)
			return;

		// Check if original end date and end date are the same.
		// If so, end date need not be validated. 
		if( doc.ds("ACC").ds("DAT").de("END").getContent() != null && doc.ds("TMP").ds("DAT").de("END").getContent() != null )
			if( ((Date)doc.ds("ACC").ds("DAT").de("END").getContent()).equals((Date)doc.ds("TMP").ds("DAT").de("END").getContent()) )
				return;

		// Create date object for today's/server date
		DateFormat formatter;
		// Formatting and re-parsing with a day-only pattern drops the time of day, so todaysDate
		// is the server date at midnight. If parsing fails, the rule returns without reporting an
		// error.
		formatter = new SimpleDateFormat("dd/MM/yyyy");
		ServerDate s_date = new ServerDate();
		s_date.initServerDate(doc, e);
		String todaysDateString = formatter.format(s_date);
		try
		{
			todaysDate = formatter.parse(todaysDateString);
		} catch (Exception ex) { return; }

		// Dates to be checked
		DataSet dat = doc.ds("ACC").ds("DAT");
		Date validFromDate = (Date)dat.de("BEG").getContent();
		Date validToDate = (Date)dat.de("END").getContent();

		// If end date was cleared out, then it is not valid. Error
		if( validToDate == null && (Date)doc.ds("TMP").ds("DAT").de("END").getContent() != null) {
			this.setError(dat.de("END"),lng(genErrorFromServer2[25]),
			              KernelEventConstants.DATA_VERIFY);
			return;
		}

		// Don't check it if valid end date is not there. Last case occurs
		// when validity end date is set.
		if(validToDate == null)
			return;  // Just exit because a valid end date is not required here
		
		// If new end date comes after original end date, report an error
		if( (Date)doc.ds("TMP").ds("DAT").de("END").getContent() != null )
			if(validToDate.after((Date)doc.ds("TMP").ds("DAT").de("END").getContent()) ) {
				this.setError(dat.de("END"),lng(genErrorFromServer2[25]),
				              KernelEventConstants.DATA_VERIFY);
				return;
			}
		// Validity end date must be after validity start date
		if( validFromDate != null && !validToDate.after(validFromDate)) {
			this.setError(dat.de("END"),lng("End date must be after start date"),
			              KernelEventConstants.DATA_VERIFY);
			return;
		}
		// Validity end date must be after today's date
		if( !validToDate.after(todaysDate)) {
			this.setError(dat.de("END"),lng(genErrorFromServer2[19]),
			              KernelEventConstants.DATA_VERIFY);
			return;
		}
	}

	//Get Resources for the specified property
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

/*
 * DATA_VERIFY rule on ACC.DAT.END during OC_UPDATE. It compares the edited end date with the copy
 * R_Init_Document stored in TMP.DAT.END when the update opened. The rule refuses to clear an
 * existing end date or move it later than the original. It also requires the end date to be after
 * the start date and strictly after the server's current day. Messages come from entries 25 and 19
 * of the AWError genErrorFromServer2 table, or from lng.
 */
package un.accounts.MngDecAcc;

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
* Description: Manage Declarant Account
*/
public class R_ChkValidityDates_OC_Update extends Rule implements C_MngDecAcc, AWError {
	/**
	 * Constructor
	 */
	public R_ChkValidityDates_OC_Update() {
	}
	public void apply(KernelEvent e) {
		Date todaysDate = null;
		Date validFromDate;
		Date validToDate;

		DataField d = e.getDataField();
		D_MngDecAcc doc = (D_MngDecAcc) d.getDocument();

		// A disabled END element is skipped; R_Init_Document disables it in several update cases,
		// which makes the rule inert there.
		if (doc == null || ! d.isEnabled()) {
		return;
		}

		if (!doc.getOperationClassName().equals(OC_UPDATE)) { 
			return;
		}
		
		// If the end date is empty both now and originally, or unchanged from TMP, it was not
		// edited and nothing is checked.
		if (doc.ds(ACC).ds(DAT).de(END).getContent() == null && 
		    doc.ds(TMP).ds(DAT).de(END).getContent() == null) { 
			return;
		}		
		
		if (doc.ds(ACC).ds(DAT).de(END).getContent() != null && 
		    doc.ds(TMP).ds(DAT).de(END).getContent() != null && 
		    ((Date)doc.ds(ACC).ds(DAT).de(END).getContent()).
		     equals(((Date)doc.ds(TMP).ds(DAT).de(END).getContent())))
			return;
				

		// The format-then-parse round trip below reduces the server date to midnight of the
		// current day.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		ServerDate s_date = new ServerDate("Date&Time");
	
 
		s_date.initServerDate(doc, e);  
		String todaysDateString = formatter.format(s_date);
		// Parse in Date format
		try {
			todaysDate = formatter.parse(todaysDateString);
		} catch (Exception ex) {
			return;
		}
		
		DataSet dat = doc.ds(ACC).ds(DAT);
		validFromDate = (Date) dat.de(BEG).getContent();
		validToDate = (Date) dat.de(END).getContent();
		
		// Clearing an end date that existed when the update opened is refused.
		if (validToDate == null && (Date)doc.ds(TMP).ds(DAT).de(END).getContent() != null) {
			setError(dat.de(END), genErrorFromServer2[25], KernelEventConstants.DATA_VERIFY);
			return;
		}	

		if (validToDate == null) {
			return;
		}
		
		// The end date may only move earlier. For example, an original end of 31/12 edited to
		// 15/01 of the following year fails with entry 25.
		if ((Date)doc.ds(TMP).ds(DAT).de(END).getContent() != null) {
			if (validToDate.after((Date)doc.ds(TMP).ds(DAT).de(END).getContent())) {
				setError(dat.de(END), genErrorFromServer2[25], KernelEventConstants.DATA_VERIFY);
				return;
			}
		}
		
		// The start date is optional here; without it, this comparison is skipped.
		if ( validFromDate != null && ! validToDate.after(validFromDate)) {
			setError(dat.de(END), lng("End date must be after start date"), KernelEventConstants.DATA_VERIFY);
			return;
		}	

		// The end must be strictly after midnight today. For example, with today 05/03, an end
		// date of 05/03 fails with entry 19.
		if (!validToDate.after(todaysDate)) {  
			setError(dat.de(END), genErrorFromServer2[19], KernelEventConstants.DATA_VERIFY);
			return;
		}
	}
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

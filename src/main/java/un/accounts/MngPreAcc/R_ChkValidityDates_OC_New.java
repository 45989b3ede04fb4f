/*
 * Checks validity dates when a new account is created. The begin date may not be earlier than the
 * server's date, and the end date, if given, must be strictly after the begin date. On the client
 * or applet, a server check for overlapping accounts follows once both date checks pass and an
 * account code is present.
 */
package un.accounts.MngPreAcc;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.Global;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;

public class R_ChkValidityDates_OC_New extends Rule implements C_MngPreAcc {

public void apply(KernelEvent e) {
	
	// Stays null until the server date has been reduced to day precision below.
	Date todaysDate = null;
	DataField d = e.getDataField();
	D_MngPreAcc doc = (D_MngPreAcc) d.getDocument();

	if (doc == null) {
		return;
	}

	// Any operation class other than OC_NEW skips every check.
	if(!doc.getOperationClassName().equals(OC_NEW)) return;

	//Format the date for search on Account History table
	java.text.DateFormat formatter;
	// Formatting the server date and parsing it again strips the time; e.g. 14:30 becomes 00:00 of
	// the same day, so a begin date of today is not "before" it.
	formatter = new java.text.SimpleDateFormat("dd/MM/yyyy");
	//getting the Server Date
	ServerDate s_date = new ServerDate("Date&Time");

	s_date.initServerDate(doc,e);
	//creating todays date in the format of dd/mm/yyyy
   String todaysDateString = formatter.format(s_date);

   try {
   	//Parssing the date to dd/mm/yyyy format
   	todaysDate = formatter.parse(todaysDateString);
   }catch(Exception ex){
   	// If the date cannot be parsed, no check is made and no error is set.
   	return;
   }
	DataSet dat = doc.ds(ACC).ds(DAT);
	Date validFromDate = (Date) dat.de(BEG).getContent();
	Date validToDate = (Date) dat.de(END).getContent();

	// An empty begin date is left to the mandatory-data rule, and no further checks run.
	if (validFromDate == null) {
		return;
	}
	
	System.out.println("Valid From date: " + validFromDate.toString() + todaysDate.toString());
	
	//Check if the validity start date
	if (validFromDate.before(todaysDate)) {
		setError(dat.de(BEG), lng("Start of validity should be at least today's date"), KernelEventConstants.DATA_VERIFY);
		return;
	}

	// Equal begin and end dates are rejected, and an empty end date is allowed.
	if (validToDate != null && !validToDate.after(validFromDate)) {
		setError(getList(new MessageDestination[] { dat.de(END), dat.de(BEG) }), lng("End date must be after start date"), KernelEventConstants.DATA_VERIFY); // iff validTo then start before (not =) end
		return;
	}

	// If it is a client, check again with the server if overlapping accounts exist.
	if (Global.isClient() || Global.isApplet()) {

		// Without an account code the server cannot look for overlaps, so the check is skipped.
		if ("".equals(doc.ds(ACC).de(COD).getString("").trim())) {
			return;
		}

		// A minimal data set carries just the code and both dates to the server with CHK_ACC.
		DataSet source = new DataSet();

		DataSet acc = source.seg(ACC);
		acc.add(COD);
		
		DataSet datSeg = acc.seg(DAT);
		datSeg.add(BEG);
		datSeg.add(END);

		source.ds(ACC).de(COD).tryToSetContent(doc.ds(ACC).de(COD).getContent());
		source.ds(ACC).ds(DAT).de(BEG).tryToSetContent(doc.ds(ACC).ds(DAT).de(BEG).getContent());
		source.ds(ACC).ds(DAT).de(END).tryToSetContent(doc.ds(ACC).ds(DAT).de(END).getContent());

		TransactionEvent te = doc.applyMiddleEvent(CHK_ACC, source);

		// The server flags an overlap by setting ERR to "1"; any other value, or no ERR element,
		// counts as no overlap.
		if (te.getException() == null && te.getResult() != null) {
			DataSet result = te.getResult();
			if (result.de(ERR) != null && "1".equals(result.de(ERR).getString("").trim())) {
				setError(getList(new MessageDestination[] { doc.ds(ACC).de(COD), doc.ds(ACC).ds(DAT).de(BEG), doc.ds(ACC).ds(DAT).de(END) }), lng("Account overlaps with existing one"), KernelEventConstants.DATA_VERIFY);
			}
		}

		else {
			// An exception or an empty result marks only the account code with a system error.
			setError(doc.ds(ACC).de(COD), "System error: Server exception in rule un.accounts.MngPreAcc" + ".R_ChkValidityDates_OC_New", e);
		}
	}
}

	/**
	 * Message texts come from the "un.asyacc" bundle.
	 */
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
	
}

/*
 * DATA_VERIFY rule for a new account's validity dates, active only for OC_NEW. The start date must
 * not fall before the server's current day, and an end date, if given, must be strictly after the
 * start. On the client or applet side, a CHK_ACC middle event then asks the server whether another
 * account with the same code overlaps these dates. Each failed check reports its error and
 * returns, so at most one message is raised per run.
 */
package un.accounts.MngDecAcc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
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

/**
* Description: Manage Declarant Account
*/
public class R_ChkValidityDates_OC_New extends Rule implements C_MngDecAcc{
	/**
	 * Constructor
	 */
	public R_ChkValidityDates_OC_New() {
	}
	public void apply(KernelEvent e) {
		Date todaysDate = null;
		Date validFromDate;
		Date validToDate;
		
		DataField d = e.getDataField();
		D_MngDecAcc doc = (D_MngDecAcc) d.getDocument();
		if (doc == null)
		return;

		// Every other operation class returns here, including OC_HIDDEN_NEW.
		if (!doc.getOperationClassName().equals(OC_NEW)) { 
			return;
		}
				
		// Formatting the server date as dd/MM/yyyy and parsing it back drops the time of day. For
		// example, 14:30 on 05/03 becomes 00:00 on 05/03, so a start date of today is not "before"
		// it and passes.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		ServerDate s_date = new ServerDate();
		s_date.initServerDate(doc, e); 
		String todaysDateString = formatter.format(s_date);
		
		// Parse in Date format
		try {
			todaysDate = formatter.parse(todaysDateString);
		} catch (Exception ex) {
			// If parsing fails, the rule returns without raising any error.
			return;
		}
		
		DataSet dat = doc.ds(ACC).ds(DAT);
		validFromDate = (Date) dat.de(BEG).getContent();
		validToDate = (Date) dat.de(END).getContent();
		// An empty start date is left to the mandatory rule registered on BEG.
		if (validFromDate == null) {
			return;
		} 
		if (validFromDate.before(todaysDate)) {
			setError(dat.de(BEG), lng("Start of validity should be at least today's date"), KernelEventConstants.DATA_VERIFY);
			return;
		}
			
		
		// The test is strict, so an end equal to the start also fails. For example, if both are
		// 05/03, the error is set on both END and BEG.
		if (validToDate != null && ! validToDate.after(validFromDate)) {
				setError(
					getList(new MessageDestination[] { dat.de(END), dat.de(BEG)}),
					lng("End date must be after start date"),
					KernelEventConstants.DATA_VERIFY
				);
				return;
		}	
		

	
		
		//Issue a call to the server to check for accounts that
		//have overlapping dates with current one
		if (Global.isClient() || Global.isApplet()){
			if ("".equals(doc.ds(ACC).de(COD).getString("").trim())){
				return;
			}

		// A minimal DataSet mirroring ACC.COD and ACC.DAT.BEG/END is built, so only those three
		// values travel with the CHK_ACC event.
		DataSet source = new DataSet();
		DataSet acc = source.seg(ACC);
		acc.add(COD);
		DataSet dat1 = acc.seg(DAT);
		dat1.add(BEG);
		dat1.add(END);
		source.ds(ACC).de(COD).tryToSetContent(doc.ds(ACC).de(COD).getContent());
		source.ds(ACC).ds(DAT).de(BEG).tryToSetContent(doc.ds(ACC).ds(DAT).de(BEG).getContent());		
		source.ds(ACC).ds(DAT).de(END).tryToSetContent(doc.ds(ACC).ds(DAT).de(END).getContent());
		TransactionEvent te = doc.applyMiddleEvent(CHK_ACC, source);
		// A server exception or a missing result is reported on COD; this call passes the event e
		// rather than DATA_VERIFY.
		if (te.getException() != null || te.getResult() == null){
			setError(doc.ds(ACC).de(COD), "System error: Server exception in rule un.accounts.MngDecAcc.R_ChkValidityDates_OC_New", e);
			return;
		}
		DataSet result = te.getResult();
		// Only an ERR value of exactly "1" after trimming counts as an overlap; a missing ERR or
		// any other value passes.
		if (result.de(ERR) == null || !"1".equals(result.de(ERR).getString("").trim())){
			return;
		}
		setError(
			getList(new MessageDestination[]{doc.ds(ACC).de(COD),doc.ds(ACC).ds(DAT).de(BEG),doc.ds(ACC).ds(DAT).de(END)}),
			lng("Account overlaps with existing one"),
			KernelEventConstants.DATA_VERIFY
		);
		return;
		}
	}
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

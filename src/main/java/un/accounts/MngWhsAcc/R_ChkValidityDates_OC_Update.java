/*
 * Validates a changed end of validity while an account is updated, and only when ACC.DAT.END is
 * enabled and differs from the stored end in TMP.DAT.END. The new end may not be cleared or moved
 * later than the stored end, must come after the begin date and must lie after the server's
 * current day. Each case returns after its first error, so only the first failing condition is
 * reported.
 */
package un.accounts.MngWhsAcc;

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

public class R_ChkValidityDates_OC_Update extends Rule implements C_MngWhsAcc,AWError {

  public R_ChkValidityDates_OC_Update() {
    super();
  }

  public void apply(KernelEvent e) {
    Date todaysDate=null;
    DataField d = e.getDataField();
    D_MngWhsAcc doc = (D_MngWhsAcc)d.getDocument();
    if (doc == null) return;
    // A disabled end-date field is not checked.
    if (!d.isEnabled()) return;

    // Solo nell'operazione di Update
    if (!doc.getOperationClassName().equals(OC_UPDATE)) return;

    // No change means no check: both ends null, or both set and equal, ends the rule here.
    if (doc.ds(ACC).ds(DAT).de(END).getContent() == null && doc.ds(TMP).ds(DAT).de(END).getContent() == null) return;
	if (doc.ds(ACC).ds(DAT).de(END).getContent() != null && doc.ds(TMP).ds(DAT).de(END).getContent() != null)
        if ( ((java.util.Date)doc.ds(ACC).ds(DAT).de(END).getContent()).equals((java.util.Date)doc.ds(TMP).ds(DAT).de(END).getContent()) ) return;

    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    ServerDate s_date = new ServerDate("Date&Time");
    s_date.initServerDate(doc,e);
    String todaysDateString=formatter.format(s_date);
    // Format and parse cut the server time to midnight, as in the rule for new accounts; a parse
    // failure exits silently.
    try {
      todaysDate=formatter.parse(todaysDateString);
    } catch (Exception ex) {
      return;
    }

    DataSet dat = doc.ds(ACC).ds(DAT);
    Date validFromDate = (Date)dat.de(BEG).getContent();
    Date validToDate = (Date)dat.de(END).getContent();

    //la data di fine validità non > di quella precedente
    if (validToDate == null && (Date)doc.ds(TMP).ds(DAT).de(END).getContent() != null) {
      // Clearing an end date that was set counts as extending validity and is rejected.
      setError(dat.de(END), genErrorFromServer2[25], KernelEventConstants.DATA_VERIFY);
      return;
    }
    // The earlier guard means at least one of the two ends is set, so reaching this line with a
    // null new end implies a null stored end, and a newly added end date is accepted without the
    // checks below it.
    if (validToDate == null) return;
    // An end can only be brought forward: with a stored end ten days ahead, a new end eleven days
    // ahead fails.
    if ((Date)doc.ds(TMP).ds(DAT).de(END).getContent() != null && validToDate.after((Date)doc.ds(TMP).ds(DAT).de(END).getContent())) {
      setError(dat.de(END), genErrorFromServer2[25], KernelEventConstants.DATA_VERIFY);
      return;
    }
    // la data di fine validità deve essere > della data inizio validità
    if (validFromDate != null && !validToDate.after(validFromDate)) {
      // An end equal to the begin date fails, since after() is strict.
      setError(dat.de(END),lng("End date must be after start date"),KernelEventConstants.DATA_VERIFY);
      return;
    }
    // la data di fine validità deve essere successiva alla data odierna
    if (!validToDate.after(todaysDate)) {
      // The end must lie strictly after today at midnight, so an end set to today fails.
      setError(dat.de(END), genErrorFromServer2[19], KernelEventConstants.DATA_VERIFY);
      return;
    }

  }

  public static String lng(String attr) {
    return IntlObj.createMessage("un.asyacc",attr);
  }
}

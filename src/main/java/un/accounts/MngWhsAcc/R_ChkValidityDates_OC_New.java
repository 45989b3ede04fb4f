/*
 * Validates a new warehouse account's validity period whenever its code or either date is
 * verified, and does nothing for any other operation class. The begin date may not lie before the
 * server's current day, and the end date, when given, must fall after the begin date. On a client
 * or applet it then asks the server, through event CHK_ACC, whether the code and dates overlap an
 * existing account, and reports an error on all three fields if so. Each check returns after its
 * first error, so at most one message is set per call.
 */
package un.accounts.MngWhsAcc;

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

public class R_ChkValidityDates_OC_New extends Rule implements C_MngWhsAcc {

  public R_ChkValidityDates_OC_New() {
    super();
  }

  public void apply(KernelEvent e) {
    Date todaysDate=null;
    DataField d = e.getDataField();
    D_MngWhsAcc doc = (D_MngWhsAcc)d.getDocument();
    // The document is taken from the event's field, so the rule runs only inside a D_MngWhsAcc.
    if (doc == null) return;

    // Solo nell'operazione di New
    if (!doc.getOperationClassName().equals(OC_NEW)) return;

    // Formatting the server time as dd/MM/yyyy and parsing it back drops the time of day: a server
    // time of 14:30 becomes 00:00 of the same day, so a begin date of today at midnight is not
    // before today. If the parse fails, the rule exits without any error.
    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    ServerDate s_date = new ServerDate();
    s_date.initServerDate(doc,e);
    String todaysDateString=formatter.format(s_date);
    try {
      todaysDate=formatter.parse(todaysDateString);
    } catch (Exception ex) {
      return;
    }

    DataSet dat = doc.ds(ACC).ds(DAT);
    Date validFromDate = (Date)dat.de(BEG).getContent();
    Date validToDate = (Date)dat.de(END).getContent();

    // A missing begin date is left to the mandatory rule on BEG.
    if (validFromDate == null) return;

    if (validFromDate.before(todaysDate)) {
        setError(dat.de(BEG),lng("Start of validity should be at least today's date"),KernelEventConstants.DATA_VERIFY);
        return;
    }
    // A missing end date passes; an end equal to the begin date fails, since after() is strict.
    if (validToDate == null ? false : !validToDate.after(validFromDate)) {
        setError(getList(new MessageDestination[] {dat.de(END), dat.de(BEG)}),lng("End date must be after start date"),KernelEventConstants.DATA_VERIFY);
        return;
    }

    // The overlap check runs only on a client or applet and only once a non-blank code is set.
    if (Global.isClient() || Global.isApplet()) { // WEB CLIENT
      if ("".equals(doc.ds(ACC).de(COD).getString("").trim())) return;

      // lato client
      DataSet source = new DataSet();
      // Only COD and the two dates are copied into a small DataSet, which is all the server check
      // receives.
      DataSet acc    = source.seg(ACC);
      acc.add(COD);
      DataSet datSeg = acc.seg(DAT);
      datSeg.add(BEG);
      datSeg.add(END);

      source.ds(ACC).de(COD).tryToSetContent(doc.ds(ACC).de(COD).getContent());
      source.ds(ACC).ds(DAT).de(BEG).tryToSetContent(doc.ds(ACC).ds(DAT).de(BEG).getContent());
      source.ds(ACC).ds(DAT).de(END).tryToSetContent(doc.ds(ACC).ds(DAT).de(END).getContent());
      // chiamata al server
      TransactionEvent te = doc.applyMiddleEvent(CHK_ACC,source);
      // An exception or a null result is reported as a system error on the code field.
      if (te.getException() != null || te.getResult() == null) {
        setError(doc.ds(ACC).de(COD),"System error: Server exception in rule un.accounts.MngWhsAcc.R_ChkValidityDates_OC_New",e);
        return;
      }
      DataSet result = te.getResult();
      // Only an ERR value of exactly "1" means an overlap; a missing ERR or any other value
      // passes.
      if (result.de(ERR) != null)
        if ("1".equals(result.de(ERR).getString("").trim())) {
          setError(getList(new MessageDestination[] {doc.ds(ACC).de(COD), doc.ds(ACC).ds(DAT).de(BEG), doc.ds(ACC).ds(DAT).de(END)}),lng("Account overlaps with existing one"),KernelEventConstants.DATA_VERIFY);
          return;
        }
    }

  }

  public static String lng(String attr) {
    return IntlObj.createMessage("un.asyacc",attr);
  }
}

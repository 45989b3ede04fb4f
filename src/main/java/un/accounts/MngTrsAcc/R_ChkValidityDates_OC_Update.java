/*
 * Validates the account's end date when an existing account is updated. The edited value in
 * ACC.DAT.END is compared with the copy in TMP.DAT.END, which R_Init_Document fills on Update. The
 * rule stops at once when the end date is unchanged. Otherwise the server date is cut down to the
 * day, and a data-verify error is raised if the end date is cleared, moved past the stored one, is
 * not after the start date, or is not after today.
 */
package un.accounts.MngTrsAcc;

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

public class R_ChkValidityDates_OC_Update extends Rule implements C_MngTrsAcc, AWError
{
  /**
   * Performs the corresponding actions to this rule, due to the fact that
   * the MngTrsAcc Operation Class "Update" is being processed.
   *
   * This rule checks the validity period's dates as they are inserted.
   *
   * @param  e  KernelEvent that signals the need to start the rule
   */
  public void apply(KernelEvent e)
  {
    Date    todaysDate = null;
    DataField       d = e.getDataField();
    D_MngTrsAcc     doc = (D_MngTrsAcc)d.getDocument();

    //If there is not doc event exit
    if (doc == null) return;

    // A disabled triggering field is not checked; on Update R_Init_Document may disable the end
    // date field.
    if (!d.isEnabled()) return;

    if (!((doc).getOperationClassName().equals("Update")))
      return;

    // ACC holds the edited end date and TMP the value copied when the Update document was
    // initialised, so these flags detect an end date that was not changed.
    boolean originalEndDateAbsent = false;
    if (doc.ds("ACC").ds("DAT").de("END").getContent() == null)
         originalEndDateAbsent = true;
    boolean endDateSame = false;
    if ((doc.ds("ACC").ds("DAT").de("END").getContent() != null) && (doc.ds("TMP").ds("DAT").de("END").getContent() != null))
      {
        if (((Date)doc.ds("ACC").ds("DAT").de("END").getContent()).equals((Date)doc.ds("TMP").ds("DAT").de("END").getContent()))
          endDateSame = true;
      }
    // Both empty here, or equal dates below: the end date is left as loaded and needs no check.
    if (originalEndDateAbsent && (doc.ds("TMP").ds("DAT").de("END").getContent() == null))
      return;
    if (endDateSame) return;

    // Formatting and parsing with a day-only pattern drops the time of day, so a server time of
    // 14:30 becomes 00:00 of the same day.
    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    ServerDate s_date = new ServerDate("Date&Time");
    s_date.initServerDate(doc,e);
    String todaysDateString = formatter.format(s_date);

    try
    {
        todaysDate = formatter.parse(todaysDateString);
    }
    catch (Exception ex)
    {
        // A parse failure ends the rule without reporting anything.
        return;
    }

    DataSet dat = doc.ds("ACC").ds("DAT");
    Date validFromDate = (Date)dat.de("BEG").getContent();
    Date validToDate = (Date)dat.de("END").getContent();

    // An end date that was set before cannot be cleared.
    if ((validToDate == null) && ((Date)doc.ds("TMP").ds("DAT").de("END").getContent()!=null))
    {
      setError(dat.de("END"),AWError.genErrorFromServer2[25],KernelEventConstants.DATA_VERIFY);
      return;
    }
    else if (validToDate == null)
    {
        return;
    }
    else if (((Date)doc.ds("TMP").ds("DAT").de("END").getContent()!=null)&&(validToDate.after((Date)doc.ds("TMP").ds("DAT").de("END").getContent())))
    {
      setError(dat.de("END"),AWError.genErrorFromServer2[25],KernelEventConstants.DATA_VERIFY);
      return;
    }
    else if  ((validFromDate != null) && (!validToDate.after(validFromDate)))
    {
        setError(dat.de("END"),lng("End date must be after start date"),KernelEventConstants.DATA_VERIFY);
        return;
    }
    else if (!validToDate.after(todaysDate))
    {
        setError(dat.de("END"),AWError.genErrorFromServer2[19],KernelEventConstants.DATA_VERIFY);
        return;
    }
    else return;
  }

  public static String lng(String property)
  {
    return IntlObj.createMessage("un.asyacc", property);
  }
}

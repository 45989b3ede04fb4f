package un.accounts.MngTrsAcc;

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

public class R_ChkValidityDates_OC_New extends Rule implements C_MngTrsAcc
{
  /**
   * Performs the corresponding actions to this rule, due to the fact that
   * the MngTrsAcc Operation Class "New" is being processed.
   *
   * This rule checks the validity period's dates as they are inserted and ensures that
   * the account we try to create doesn't overlap with an existing one.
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

    if (!((doc).getOperationClassName().equals("New")))
      return;

    // Formatting to dd/MM/yyyy and parsing back drops the time of day, so today's date is midnight
    // and a start date of today compares as not before it.
    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    ServerDate s_date = new ServerDate();
    s_date.initServerDate(doc,e);
    String todaysDateString = formatter.format(s_date);

    try
    {
        todaysDate = formatter.parse(todaysDateString);
    }
    catch (Exception ex)
    {
        // If the round trip fails the rule stays silent rather than report an error.
        return;
    }

    DataSet dat = doc.ds("ACC").ds("DAT");
    Date validFromDate = (Date)dat.de("BEG").getContent();
    Date validToDate = (Date)dat.de("END").getContent();

    // With no start date there is nothing to check yet, so the end date and the overlap are not
    // checked either.
    if (validFromDate == null)
    {
        return;
    }
    else if (validFromDate.before(todaysDate))
    {
        setError(dat.de("BEG"),lng("Start of validity should be at least today's date"),KernelEventConstants.DATA_VERIFY);
        return;
    }
    else if ((validToDate != null) && (!validToDate.after(validFromDate)))
    {
        // The end date must be strictly later than the start date; equal dates are rejected, and
        // both fields are flagged.
        setError(getList(new MessageDestination[] {dat.de("END"),dat.de("BEG")}) ,lng("End date must be after start date"),KernelEventConstants.DATA_VERIFY);
        return;
    }
    else
    {
      // The overlap check needs a round trip to the server through a middle event, so it is
      // skipped when running on the server.
      if (!(Global.isClient() || Global.isApplet())) return; //The overlap check only runs on the client or applet

      // Without an account code the server cannot look for overlapping accounts, so the check
      // waits until a code is entered.
      if ("".equals(doc.ds("ACC").de("COD").getString("").trim())) return;

      //-----------------------------------------------------------------------------------------
      // If account's validity period overlaps with another, we won't allow a save to take place
      //-----------------------------------------------------------------------------------------

      //Creating the new DataSet, containing the account code and populating it with the values
      //that interest us
      DataSet source = new DataSet();

      // Only the code and the two dates are sent, in the same ACC/DAT layout as the document, so
      // the server reads them by the same names.
      DataSet acc = source.seg("ACC");
      acc.add("COD");
      DataSet datSeg = acc.seg("DAT");
      datSeg.add("BEG");
      datSeg.add("END");
      source.ds("ACC").de("COD").tryToSetContent(doc.ds("ACC").de("COD").getContent());
      source.ds("ACC").ds("DAT").de("BEG").tryToSetContent(doc.ds("ACC").ds("DAT").de("BEG").getContent());
      source.ds("ACC").ds("DAT").de("END").tryToSetContent(doc.ds("ACC").ds("DAT").de("END").getContent());

      //Calling for the middle event and waiting for a response
      TransactionEvent te = doc.applyMiddleEvent(CHK_ACC, source);

      // An exception or a missing result is reported as a system error on the code field; a result
      // without ERR = "1" means no overlap.
      if ((te.getException() == null) && (te.getResult() != null))
      {
        DataSet result = te.getResult();
        if ((result.de("ERR") != null) && ("1".equals(result.de("ERR").getString("").trim())))
        setError(getList(new MessageDestination[] {doc.ds("ACC").de("COD"),doc.ds("ACC").ds("DAT").de("BEG"),doc.ds("ACC").ds("DAT").de("END")}),lng("Account overlaps with existing one"),KernelEventConstants.DATA_VERIFY);
      }
      else setError(doc.ds("ACC").de("COD"),"System error: Server exception in rule un.accounts.MngTrsAcc.R_ChkValidityDates_OC_New", e);
    }
  }

  /**
   * Looks up a message by key in the "un.asyacc" bundle.
   */
  public static String lng(String property)
  {
    return IntlObj.createMessage("un.asyacc", property);
  }
}

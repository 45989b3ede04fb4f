/*
 * Prepares the account document for the operation class it is opened with. It stamps WDE with the
 * server date cut to the day. New presets type, status, balance flag and start date and marks each
 * one with changeOriginalContent; Hidden New sets the same values without that call. Update copies
 * BAL, AMT, INF and the end date into TMP for R_ChkValidityDates_OC_Update, locks code, PRI and
 * start date, and decides whether the end date stays editable. The status operations lock the
 * document and set the status text, and the SUM.DAT segment is enabled again at the end unless the
 * Update branch has already returned.
 */
package un.accounts.MngTrsAcc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Document extends Rule implements C_MngTrsAcc
{
  /**
  * Performs the corresponding actions to this rule
  *
  * This rule sets the Accounts Balance to true and initialises the document
  * according to the Operation Class being processed.
  *
  * @param  e  KernelEvent that signals the need to start the rule
  */
  public void apply(KernelEvent e)
  {
    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    D_MngTrsAcc doc = (D_MngTrsAcc)e.getSource();

    //-------------------------------
    // Set Current Date
    //-------------------------------
    ServerDate s_date = new ServerDate();
    s_date.initServerDate(doc,e);
    // An empty operation class skips the WDE stamp; the format/parse pair truncates the server
    // date to midnight, and any exception leaves WDE unset.
    if(!("".equals(doc.getOperationClassName())))
     {
        try
        {
          doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
          doc.de("WDE").changeOriginalContent();
        }
        catch(Exception ex){}
     }

    //------------------------------------------------------
    //****Disable or enable DataFields depending on OCs
    //------------------------------------------------------
    if (doc.getOperationClassName().equals("New"))
    {
      // New accounts start as type 4 "Transit", Suspended, with BAL true and the start date taken
      // from the server date.
      doc.ds("ACC").ds("TYP").de("COD").setString("4");
            doc.ds("ACC").ds("TYP").de("DSC").setString("Transit");
            doc.ds("ACC").ds("TYP").changeOriginalContent();
      doc.ds("ACC").de("STA").setString("Suspended");
      doc.ds("ACC").de("STA").changeOriginalContent();
      doc.ds("ACC").de("BAL").tryToSetContent(true);
      doc.ds("ACC").de("BAL").changeOriginalContent();
      Date todaysDate = null;
      doc.ds("ACC").ds("DAT").de("BEG").tryToSetContent(s_date);
      doc.ds("ACC").ds("DAT").de("BEG").changeOriginalContent();
    }
    else if (doc.getOperationClassName().equals("Hidden New"))
    {
      doc.ds("ACC").ds("TYP").de("COD").setString("4");
            doc.ds("ACC").ds("TYP").de("DSC").setString("Transit");
      doc.ds("ACC").de("STA").setString("Suspended");
      doc.ds("ACC").de("BAL").tryToSetContent(true);
    }
    else if (doc.getOperationClassName().equals("Update"))
    {
      // These TMP copies are the reference values that later rules compare the edited fields
      // against.
      doc.ds("TMP").de("BAL").copyFrom(doc.ds("ACC").de("BAL"));
      doc.ds("TMP").de("AMT").copyFrom(doc.ds("ACC").de("AMT"));
      doc.ds("TMP").de("INF").copyFrom(doc.ds("ACC").de("INF"));
      doc.ds("TMP").ds("DAT").de("END").copyFrom(doc.ds("ACC").ds("DAT").de("END"));
      // The account code, PRI and start date cannot be changed on Update.
      doc.ds("ACC").de("COD").setEnabled(false);
            doc.ds("ACC").ds("OWN").de("PRI").setEnabled(false);
      doc.ds("ACC").ds("DAT").de("BEG").setEnabled(false);

            Date    todaysDate = null;
            Date    validDateFrom = null;

            String todaysDateString = formatter.format(s_date);
                   try
                   {
                         todaysDate = formatter.parse(todaysDateString);
                   }
                   catch (Exception ex)
                   {
                         // Returning here leaves the end date's enabled state untouched and also
                         // skips the SUM.DAT step.
                         return;
                   }

                   DataSet dat = doc.ds("ACC").ds("DAT");
                   Date validFromDate = (Date)dat.de("BEG").getContent();
                   Date validToDate = (Date)dat.de("END").getContent();

                   // Adding 86400000 ms, which is 24 hours, gives midnight of the next day.
                   Date tomorrowsDate = new Date( todaysDate.getTime() + 86400000L);

                   // The start date is cut to the day in the same way, so it compares cleanly with
                   // todaysDate.
                   String validFrom = formatter.format(validFromDate);
                   try
                   {
                   validDateFrom = formatter.parse(validFrom);
                         }
                   catch (Exception ex)
                   {
                         return;
                   }

        // An open-ended account keeps its end date editable; this return also skips the SUM.DAT
        // step at the end.
        if (validToDate == null)
                   {
                         doc.ds("ACC").ds("DAT").de("END").setEnabled(true);
                       return;
                   }
                   else if (!validToDate.after(tomorrowsDate))
                   {
                         doc.ds("ACC").ds("DAT").de("END").setEnabled(false);
                   }
                   else if (validDateFrom.after(todaysDate) && (validToDate != null) )
                   {
                         doc.ds("ACC").ds("DAT").de("END").setEnabled(false);
                   }
                   else doc.ds("ACC").ds("DAT").de("END").setEnabled(true);
        }
    else if (doc.getOperationClassName().equals("Activate"))
    {
      // Activate, Suspend, Direct Delete and Expire lock the whole document and only set the new
      // status text.
      doc.setEnabled(false);
      doc.ds("ACC").de("STA").setString("Active");
    }
    else if (doc.getOperationClassName().equals("Suspend"))
    {
      doc.setEnabled(false);
      doc.ds("ACC").de("STA").setString("Suspended");
    }
    else if (doc.getOperationClassName().equals("Direct Delete"))
    {
      doc.setEnabled(false);
      doc.ds("ACC").de("STA").setString("Deleted");
    }
    else if (doc.getOperationClassName().equals("Expire"))
    {
      doc.setEnabled(false);
      doc.ds("ACC").de("STA").setString("Expired");
    }
    else doc.setEnabled(false);

    // The SUM.DAT segment is enabled again after any document-wide lock.
    doc.ds("ACC").ds("SUM").ds("DAT").setEnabled(true);
  }
}

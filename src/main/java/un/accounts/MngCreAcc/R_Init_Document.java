/*
 * Initializes a credit account document according to its operation class name, using the server
 * date obtained through ServerDate. The working date WDE is set to that day unless the operation
 * name is empty. New and Hidden New fill in the type, the ACT flag and a suspended status. Update
 * snapshots the account's editable values into the TMP set, disables the code, begin date and
 * owner fields, and decides whether the end date may be edited. Activate, Suspend, Direct Delete
 * and Expire disable the whole document and set ACT and STA, and values set here are also recorded
 * as the field's original content.
 */
package un.accounts.MngCreAcc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Document extends Rule implements C_MngCreAcc{

  /**
   * This method initializes the document, setting default values and/or taking values from defaults
   * and other entities
   */
  public void apply(KernelEvent e) {
    // Formatting with this pattern and parsing back drops the time of day, giving midnight of the
    // server date in the default time zone; the same step is used for today and for the begin date
    // further down.
    DateFormat formatter;
    formatter = new SimpleDateFormat("dd/MM/yyyy");
    D_MngCreAcc doc = (D_MngCreAcc)e.getSource();
    ServerDate s_date = new ServerDate();
    s_date.initServerDate(doc, e);

    //Set the Working Date DataField
    if(!"".equals(doc.getOperationClassName()))
      try{
        // A parse failure leaves WDE untouched and is ignored, so initialization carries on with
        // the operation branches.
        doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
        doc.de("WDE").changeOriginalContent();
      }catch(Exception ex){
      }

    // New and Hidden New set the same type, flag and status; only New also sets the begin date,
    // and it uses the full server date rather than the midnight value.
    if (doc.getOperationClassName().equals("New")) {
      doc.ds("ACC").ds("TYP").de("COD").setString("1");
      doc.ds("ACC").ds("TYP").de("DSC").setString(lng("Credit"));
      doc.ds("ACC").ds("TYP").changeOriginalContent();
      doc.de("ACT").setInteger(0);
      doc.de("ACT").changeOriginalContent();
      doc.ds("ACC").de("STA").setString(lng("Suspended"));
      doc.ds("ACC").de("STA").changeOriginalContent();
      doc.ds("ACC").ds("DAT").de("BEG").tryToSetContent(s_date);
      doc.ds("ACC").ds("DAT").de("BEG").changeOriginalContent();
    }else if (doc.getOperationClassName().equals("Hidden New")) {
      doc.ds("ACC").ds("TYP").de("COD").setString("1");
      doc.ds("ACC").ds("TYP").de("DSC").setString(lng("Credit"));
      doc.ds("ACC").ds("TYP").changeOriginalContent();
      doc.de("ACT").setInteger(0);
      doc.de("ACT").changeOriginalContent();
      doc.ds("ACC").de("STA").setString(lng("Suspended"));
      doc.ds("ACC").de("STA").changeOriginalContent();
    } else if (doc.getOperationClassName().equals("Update")) {
      // The TMP copies keep the values as loaded, so R_ChkValidityDates_OC_Update can compare the
      // edited end date against TMP END.
      doc.ds("TMP").de("INF").copyFrom(doc.ds("ACC").de("INF"));
      doc.ds("TMP").ds("BNK").de("NBR").copyFrom(doc.ds("ACC").ds("BNK").de("NBR"));
      doc.ds("TMP").ds("BNK").de("COD").copyFrom(doc.ds("ACC").ds("BNK").de("COD"));
      doc.ds("TMP").ds("BNK").de("NAM").copyFrom(doc.ds("ACC").ds("BNK").de("NAM"));
      doc.ds("TMP").ds("BNK").ds("BRA").de("COD").copyFrom(doc.ds("ACC").ds("BNK").ds("BRA").de("COD"));
      doc.ds("TMP").ds("BNK").ds("BRA").de("NAM").copyFrom(doc.ds("ACC").ds("BNK").ds("BRA").de("NAM"));
      doc.ds("TMP").ds("DAT").de("END").copyFrom(doc.ds("ACC").ds("DAT").de("END"));
      doc.ds("TMP").ds("DLY").de("DEC").copyFrom(doc.ds("ACC").ds("DLY").de("DEC"));
      doc.ds("TMP").ds("DLY").de("STA").copyFrom(doc.ds("ACC").ds("DLY").de("STA"));
      doc.ds("TMP").de("AMT").copyFrom(doc.ds("ACC").de("AMT"));
      doc.ds("ACC").de("COD").setEnabled(false);
      doc.ds("ACC").ds("DAT").de("BEG").setEnabled(false);
      doc.ds("ACC").ds("OWN").de("CMP").setEnabled(false);
      doc.ds("ACC").ds("OWN").de("DEC").setEnabled(false);

      // Returning on a parse failure here skips both the end-date enabling below and the final SUM
      // DAT enabling.
      Date todaysDate = null;
      Date validDateFrom=null;
      String todaysDateString = formatter.format(s_date);
      try
      {
          todaysDate = formatter.parse(todaysDateString);
      } catch (Exception ex) { return; }
      DataSet dat = doc.ds("ACC").ds("DAT");
      Date validFromDate = (Date)dat.de("BEG").getContent();
      Date validToDate = (Date)dat.de("END").getContent();
      // Tomorrow is today's midnight plus 86,400,000 ms; for example, today 10/03 gives 11/03
      // 00:00.
      Date tomorrowsDate = new Date(todaysDate.getTime() + 24*60*60*1000);
      String validFrom = formatter.format(validFromDate);
      try
      {
          validDateFrom = formatter.parse(validFrom);
      } catch (Exception ex) { return; }

      // With no end date the field stays editable; this return also skips the SUM DAT enabling at
      // the end of the method.
      if(validToDate == null) {
         doc.ds("ACC").ds("DAT").de("END").setEnabled(true);
         return;
      }
      // The end date is locked when it falls on or before tomorrow's midnight, or when the account
      // only starts after today; for example, with today 10/03, an end of 11/03 locks it, while an
      // end of 12/03 with a begin of 01/03 leaves it editable.
      if(!validToDate.after(tomorrowsDate))
          // disable the End Date
          doc.ds("ACC").ds("DAT").de("END").setEnabled(false);
      else if (validDateFrom.after(todaysDate) && validToDate != null)
          // disable the End Date
          doc.ds("ACC").ds("DAT").de("END").setEnabled(false);
      else
          doc.ds("ACC").ds("DAT").de("END").setEnabled(true);

    } else if (doc.getOperationClassName().equals("Activate")) {
      // Each status operation makes the whole document read-only and sets ACT and STA; Activate is
      // the only one that sets ACT to 1.
      doc.setEnabled(false);
      doc.de("ACT").setInteger(1);
      doc.de("ACT").changeOriginalContent();
      doc.ds("ACC").de("STA").setString(lng("Active"));
      doc.ds("ACC").de("STA").changeOriginalContent();

    } else if (doc.getOperationClassName().equals("Suspend")) {
      doc.setEnabled(false);
      doc.de("ACT").setInteger(0);
      doc.de("ACT").changeOriginalContent();
      doc.ds("ACC").de("STA").setString(lng("Suspended"));
      doc.ds("ACC").de("STA").changeOriginalContent();

    } else if (doc.getOperationClassName().equals("Direct Delete")) {
      doc.setEnabled(false);
      doc.de("ACT").setInteger(0);
      doc.de("ACT").changeOriginalContent();
      doc.ds("ACC").de("STA").setString(lng("Deleted"));
      doc.ds("ACC").de("STA").changeOriginalContent();

    } else if (doc.getOperationClassName().equals("Expire")) {
      doc.setEnabled(false);
      doc.de("ACT").setInteger(0);
      doc.de("ACT").changeOriginalContent();
      doc.ds("ACC").de("STA").setString(lng("Expired"));
      doc.ds("ACC").de("STA").changeOriginalContent();

    } else {
      // Any other operation name, including the empty one, only disables the document.
      doc.setEnabled(false);
    }

    // Reached by every branch that does not return early, re-enabling the SUM DAT set after any
    // document-wide disabling above.
    doc.ds("ACC").ds("SUM").ds("DAT").setEnabled(true);
  }

  //Get Resources for the specified property
  public static String lng(String property) {
    return IntlObj.createMessage("un.asyacc", property);
  }
}

/*
 * Prepares a cash declaration document when it opens. It disables some fields and, when an
 * operation class is set, stamps WDE with the server's date. For a "New" operation it enables the
 * clearance office field and picks its default, zeroes the SAD, MOP and OTH counts and amount
 * totals, and sets label NB1 to "2". For any other operation NB1 is only filled when it is blank.
 * With an empty operation class name, the whole document's current content is then made its
 * original content.
 */
package un.accounts.cashDeclIn;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.Global;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;

/**
 * Members reponsible for document opening
 **/

public class R_Init_Document extends Rule
  implements C_cashDeclIn {

  /**
   * This is the entry point into the rule.
   **/
  public void apply(KernelEvent e) {

    D_cashDeclIn doc = (D_cashDeclIn)e.getSource();

    // Initialization code for document : Let's start by disabling some field
    doc.ds("TRA").de("ADD").setEnabled(false); // Inserted (added) in error field
    doc.ds("IDE").de("COD").setEnabled(false); // Customs office of clearance field
    doc.ds("FCY").setEnabled(false);           //field FCY

    if(!"".equals(doc.getOperationClassName())) {
      try {
        // Formatting to dd/MM/yyyy and parsing back drops the time of day, so WDE holds the server
        // date at midnight. Any exception here is swallowed and WDE keeps its previous content.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        ServerDate s_date = new ServerDate();
        s_date.initServerDate(doc, e);
        doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
        doc.de("WDE").changeOriginalContent();
      } catch (Exception ex) {}
    }

    if(doc.getOperationClassName().equals("New")) {
      doc.ds("TMP").ds("MOP").de("BNK").setEnabled(false);
      doc.ds("IDE").de("COD").setEnabled(true);

      if(Global.isClient() || Global.isApplet()) {
        // The client property is only a fallback. The first entry of the user's comma-separated
        // authorized offices replaces it when that list is not blank. For example, "A01, B02"
        // gives "A01".
        String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");
        TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet());
        DataSet result = te.getResult();
        if(result != null) {
          String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
          if(!usrAuthorizedCuos.equals("")) {
            String value[] = usrAuthorizedCuos.split(",");
            if(value != null && value.length > 0) {
              default_CuoClear = value[0].trim();
            }
          }
        }
        // A missing client property with no authorized offices leaves the field empty rather than
        // null.
        doc.ds("IDE").de("COD").setString(default_CuoClear == null ? "" : default_CuoClear);
        doc.ds("IDE").changeOriginalContent();
      }

      //Initialize nbr of docs
      doc.ds("IDE").ds("TOT").de("SAD").setInteger(0);
      doc.ds("IDE").ds("TOT").de("MOP").setInteger(0);
      doc.ds("IDE").ds("TOT").de("OTH").setInteger(0);
      doc.ds("IDE").changeOriginalContent();

      //Initialize amount totals
      doc.ds("AMT").de("SAD").setDouble(0.0);
      doc.ds("AMT").de("MOP").setDouble(0.0);
      doc.ds("AMT").de("OTH").setDouble(0.0);
      doc.ds("AMT").changeOriginalContent();

      //Set label to active
      doc.ds("LBL").de("NB1").setString("2");
      doc.ds("LBL").de("NB1").changeOriginalContent();
    } else {
      //Set label to active if necessary
      if(doc.ds("LBL").de("NB1").getString("").trim().equals("")) {
        doc.ds("LBL").de("NB1").setString("2");
        doc.ds("LBL").de("NB1").changeOriginalContent();
      }
    }

    // Unlike the branches above, this commits every field at once, and only when no operation
    // class is set.
    if("".equals(doc.getOperationClassName())) {
      doc.changeOriginalContent();
    }
  }

}

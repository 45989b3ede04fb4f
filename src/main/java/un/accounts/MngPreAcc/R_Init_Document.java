package un.accounts.MngPreAcc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;

/**
 * This class defines initial properties for prepayment accounts documents -link=C_MngPreAcc
 */
public class R_Init_Document extends Rule implements C_MngPreAcc {
    
    /**
     * Runs once when the document opens and sets defaults, status and enabled fields based on the
     * operation class name.
     */
    public void apply(KernelEvent e) {
        DateFormat formatter;
        D_MngPreAcc doc = (D_MngPreAcc) e.getSource();
        formatter = new SimpleDateFormat("dd/MM/yyyy");
        
        // The working date WDE is filled for every named operation; any failure is ignored and WDE
        // stays empty.
        if (!"".equals(doc.getOperationClassName())) {
            try {
                
                //get system date
                ServerDate s_date = new ServerDate();
                s_date.initServerDate(doc, e);
                
                doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
                
                // Marking the content as original keeps these defaults from showing up as user
                // edits.
                doc.de("WDE").changeOriginalContent();
            } catch (Exception e1) {}
        }
    
        //if we open new document
        if (doc.getOperationClassName().equals("New")) {
            
            //set Account type to PrePayment
            doc.ds("ACC").ds("TYP").de("COD").setString("2");
            // New and Hidden New both start as a suspended PrePayment account with type code "2";
            // only New also sets the begin date.
            doc.ds("ACC").ds("TYP").de("DSC").setString("PrePayment");
            
            doc.ds("ACC").ds("TYP").changeOriginalContent();
            
            //account status is not active
            doc.de("ACT").setInteger(0);
            doc.de("ACT").changeOriginalContent();
            
            doc.ds("ACC").de("STA").setString("Suspended");
            doc.ds("ACC").de("STA").changeOriginalContent();
            
            Date todaysDate = null;
            
            //get system date
            ServerDate s_date = new ServerDate();
            s_date.initServerDate(doc, e);
            
            //set default validity beginning date to system date
            doc.ds("ACC").ds("DAT").de("BEG").tryToSetContent(s_date);
            doc.ds("ACC").ds("DAT").de("BEG").changeOriginalContent();
            
        } else if (doc.getOperationClassName().equals("Hidden New")) {
        	//set Account type to PrePayment
            doc.ds("ACC").ds("TYP").de("COD").setString("2");
            doc.ds("ACC").ds("TYP").de("DSC").setString("PrePayment");
            
            doc.ds("ACC").ds("TYP").changeOriginalContent();
            
            //account status is not active
            doc.de("ACT").setInteger(0);
            doc.de("ACT").changeOriginalContent();
            
            doc.ds("ACC").de("STA").setString("Suspended");
            doc.ds("ACC").de("STA").changeOriginalContent();
        } else if (doc.getOperationClassName().equals("Update")) {
            
            //temp data set gets original content
            doc.ds("TMP").de("INF").copyFrom(doc.ds("ACC").de("INF"));
            doc.ds("TMP").ds("BNK").de("NBR").copyFrom(doc.ds("ACC").ds("BNK").de("NBR"));
            doc.ds("TMP").ds("BNK").de("COD").copyFrom(doc.ds("ACC").ds("BNK").de("COD"));
            doc.ds("TMP").ds("BNK").de("NAM").copyFrom(doc.ds("ACC").ds("BNK").de("NAM"));
            doc.ds("TMP").ds("BNK").ds("BRA").de("COD").copyFrom(doc.ds("ACC").ds("BNK").ds("BRA").de("COD"));
            doc.ds("TMP").ds("BNK").ds("BRA").de("NAM").copyFrom(doc.ds("ACC").ds("BNK").ds("BRA").de("NAM"));
            doc.ds("TMP").ds("DAT").de("END").copyFrom(doc.ds("ACC").ds("DAT").de("END"));
            
            //do not allow user to edit these fields on Account Updating screen
            doc.ds("ACC").de("COD").setEnabled(false);
            doc.ds("ACC").ds("DAT").de("BEG").setEnabled(false);
            doc.ds("ACC").ds("OWN").de("CMP").setEnabled(false);
            doc.ds("ACC").ds("OWN").de("DEC").setEnabled(false);

            //todaysDate is the date that server refers to as today
            Date todaysDate = null;
            Date validDateFrom = null;
            
            ServerDate s_date = new ServerDate();
            
            s_date.initServerDate(doc, e);
            
            // Cut down to midnight, as in the validity rule, so comparisons are done by day.
            String todaysDateString = formatter.format(s_date);
            
            try {
                //format todays date for using in comparisons
                todaysDate = formatter.parse(todaysDateString);
            } catch (Exception ex) {
                return;
            }

            //get validity dates
            DataSet dat = doc.ds("ACC").ds("DAT");
            Date validFromDate = (Date) dat.de("BEG").getContent();
            Date validToDate = (Date) dat.de("END").getContent();
            
            //tomorrow's date is 24 hours (86400000 milliseconds) after today's date
            Date tomorrowsDate = new Date(todaysDate.getTime() + 86400000 );
            
            // This assumes BEG is set; formatting a null date would throw before the try block.
            String validFrom = formatter.format(validFromDate);
            try {
                
                //convert Date form valid from to the formatted one
                validDateFrom = formatter.parse(validFrom);
            } catch (Exception ex) {
                return;
            }

            //if expiry date is null
            if ( validToDate == null ){
                
                //expiry date is changeable
                doc.ds("ACC").ds("DAT").de("END").setEnabled(true);
                
                return;
            }
            
            // The expiry is locked unless it falls after midnight tomorrow. For example, if today
            // is the 10th, an expiry on the 11th stays locked.
            if ( !validToDate.after( tomorrowsDate ) ){
                
                //expiry date can not be changed if the account expires by tomorrow
                doc.ds("ACC").ds("DAT").de("END").setEnabled(false);
                
                //expiry date can not be changed if the validity has not started yet
            } else if (validDateFrom.after( todaysDate ) && (validToDate != null)) {
                
                doc.ds("ACC").ds("DAT").de("END").setEnabled(false);
                
            } else {
                
                doc.ds("ACC").ds("DAT").de("END").setEnabled(true);
                
            }
        } else if (doc.getOperationClassName().equals("Activate")) {
            
            //Activate an account doesn't need to edit any data
            doc.setEnabled(false);
            
            doc.de("ACT").setInteger(1);
            doc.de("ACT").changeOriginalContent();
            
            //activate the account
            doc.ds("ACC").de("STA").setString("Active");
            doc.ds("ACC").de("STA").changeOriginalContent();
            
        } else if (doc.getOperationClassName().equals("Suspend")) {
            
            //Suspend an account doesn't need to edit any data
            doc.setEnabled(false);
            
            doc.de("ACT").setInteger(0);
            doc.de("ACT").changeOriginalContent();
            
            //suspend the account
            doc.ds("ACC").de("STA").setString("Suspended");
            doc.ds("ACC").de("STA").changeOriginalContent();
            
        } else if (doc.getOperationClassName().equals("Direct Delete")) {
            
            //Delete an account doesn't need to edit any data
            doc.setEnabled(false);
            
            doc.de("ACT").setInteger(0);
            doc.de("ACT").changeOriginalContent();
            
            //delete the account
            doc.ds("ACC").de("STA").setString("Deleted");
            doc.ds("ACC").de("STA").changeOriginalContent();
            
        } else if (doc.getOperationClassName().equals("Expire")) {
            
            //expire an account doesn't need to edit any data
            doc.setEnabled(false);
            
            doc.de("ACT").setInteger(0);
            doc.de("ACT").changeOriginalContent();
            
            //expire the account
            doc.ds("ACC").de("STA").setString("Expired");
            doc.ds("ACC").de("STA").changeOriginalContent();
            
        } else {
            // Any other operation class, including an empty one, opens read-only.
            doc.setEnabled(false);
        }

        //account Summary has date fields, that should be enabled
        doc.ds("ACC").ds("SUM").ds("DAT").setEnabled(true);
    }
}

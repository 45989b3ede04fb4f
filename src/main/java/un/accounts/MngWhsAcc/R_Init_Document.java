/*
 * Sets up a warehouse-account document when a kernel event fires, choosing what to do from the
 * document's operation class name. First it fills WDE with the server date cut to the day. "New"
 * and "Hidden New" pre-fill the account type, status and BAL flag. "Update" copies current values
 * into TMP, locks the code and begin date, and decides whether the end date stays editable. The
 * status operations and any unknown operation disable the whole document. The summary date dataset
 * is re-enabled at the end, but only on paths that reach the last line.
 */
package un.accounts.MngWhsAcc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Document extends Rule implements C_MngWhsAcc
  {
    public void apply (KernelEvent e)
      {       
       
        		
    	// The day-only pattern is used to format and re-parse dates, which drops the time of day;
    	// for example 05/03/2024 14:30 becomes 05/03/2024 00:00.
    	DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    	
        D_MngWhsAcc doc = (D_MngWhsAcc) e.getSource();
        Date todaysDate = null;
        Date validDateFrom= null;

        // Every date used below comes from this server date, so it must be initialised from the
        // document and event before use.
        ServerDate s_date =new ServerDate();
		s_date.initServerDate(doc,e);		
		
		// WDE is set only when an operation class name is present; any format or parse failure is
		// swallowed and leaves WDE unchanged.
		if (!"".equals(doc.getOperationClassName()))
        try
        {
        	 doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
             // Records the preset value as the element's original content.
             doc.de(WDE).changeOriginalContent();
             
        }catch (Exception ex){}
        
        
        // Branches are tested in sequence on the exact operation class name, so only the first
        // match applies.
        if (doc.getOperationClassName().equals("New"))
          {           	
         
            // Type code "5" is paired with the localized "Warehouse" description, and both are
            // fixed as the type dataset's original content.
            doc.ds(ACC).ds(TYP).de(COD).setString("5");
            doc.ds(ACC).ds(TYP).de(DSC).setString(lng("Warehouse"));
            doc.ds(ACC).ds(TYP).changeOriginalContent();

            doc.ds(ACC).de(STA).setString(lng("Suspended"));
            doc.ds(ACC).de(STA).changeOriginalContent();

            // BAL starts as true for new accounts.
            doc.ds(ACC).de(BAL).tryToSetContent(true);
            doc.ds(ACC).de(BAL).changeOriginalContent();

                       
            // Only this branch sets the begin date from the server date; "Hidden New" leaves it as
            // it is.
            doc.ds(ACC).ds(DAT).de(BEG).tryToSetContent(s_date);
            doc.ds(ACC).ds(DAT).de(BEG).changeOriginalContent();
          }    
	       
       
       
        
        else
        if (doc.getOperationClassName().equals("Hidden New"))
          {           
              
            // Same pre-fill as "New", except that the begin date is not set.
            doc.ds(ACC).ds(TYP).de(COD).setString("5");
            doc.ds(ACC).ds(TYP).de(DSC).setString(lng("Warehouse"));
            doc.ds(ACC).ds(TYP).changeOriginalContent();

            doc.ds(ACC).de(STA).setString(lng("Suspended"));
            doc.ds(ACC).de(STA).changeOriginalContent();

            doc.ds(ACC).de(BAL).tryToSetContent(true);
            doc.ds(ACC).de(BAL).changeOriginalContent();           
          }        
        else if (doc.getOperationClassName().equals("Update"))
          {             
            // Keeps a copy of the account's BAL, AMT, INF, end date and DLY DEC values in TMP
            // before the user edits them.
            doc.ds(TMP).de(BAL).copyFrom(doc.ds(ACC).de(BAL));
            doc.ds(TMP).de(AMT).copyFrom(doc.ds(ACC).de(AMT));
            doc.ds(TMP).de(INF).copyFrom(doc.ds(ACC).de(INF)); 
            doc.ds(TMP).ds(DAT).de(END).copyFrom(doc.ds(ACC).ds(DAT).de(END)); 
            doc.ds(TMP).ds(DLY).de(DEC).copyFrom(doc.ds(ACC).ds(DLY).de(DEC));          
            // During an update the account code and begin date cannot be edited.
            doc.ds(ACC).de(COD).setEnabled(false);
            
            
            doc.ds(ACC).ds(DAT).de(BEG).setEnabled(false);
            
            Date validFromDate = null;
            Date validToDate = null;
            
            String todaysDateString;            
            // Today is reduced to midnight of the server date so that it can be compared with
            // stored dates by day.
            todaysDateString = formatter.format(s_date);
            try
            {
                todaysDate = formatter.parse(todaysDateString);
            }
            catch (Exception ex)
            {
            	// Returning here also skips the summary-dataset enabling at the end of the method.
            	return;
            }
           
            
        	DataSet dat = doc.ds(ACC).ds(DAT);            	              	
        	// Both dates come straight from the account's DAT dataset; the end date may be null.
        	validFromDate = (Date)dat.de(BEG).getContent();            	   
            validToDate = (Date)dat.de(END).getContent();
            
           // one day after today
            Date tomorrowsDate = new Date(todaysDate.getTime() + 86400000);
                       
        	// The begin date is truncated to midnight the same way as today.
        	String validFrom= formatter.format(validFromDate);            	
            try
            {
            	validDateFrom = formatter.parse(validFrom);
            }
            catch (Exception ex)
            {
            	return;
            }
           
	            
            // end date stays editable when not specified.
		    if (validToDate == null) 
		    {
		    	doc.ds(ACC).ds(DAT).de(END).setEnabled(true);
		    	// This early return skips the final summary-dataset enabling.
		    	return;	
		    }
		    // end date no later than tomorrow: lock it
		    else if (!validToDate.after(tomorrowsDate)) 
		    {
		    	    	 
		    	// Example: today is 05/03, so tomorrow is 06/03 00:00. An end date of 06/03 is not
		    	// after that and gets locked; an end date of 07/03 moves on to the next test.
		    	doc.ds(ACC).ds(DAT).de(END).setEnabled(false);
		    }
		    // begin date in the future: lock the end date
		    else if ((validDateFrom.after(todaysDate)) && (validToDate != null))
		    {
		    	    	 
		    	// Example: with today 05/03, a begin date of 10/03 and an end date of 20/03, the
		    	// end date is locked. The null test always holds here, because null was handled
		    	// above.
		    	doc.ds(ACC).ds(DAT).de(END).setEnabled(false);
		    }
		    else
		    {   
		    	// The begin date is today or earlier and the end date is after tomorrow, so the
		    	// end date stays editable.
		    	doc.ds(ACC).ds(DAT).de(END).setEnabled(true);
		    }		    	
          }
	     
        
        
         else if (doc.getOperationClassName().equals("Activate"))
          {
            // The document is locked as a whole and only the status text changes, using the
            // localized label for each operation.
            doc.setEnabled(false);
            doc.ds(ACC).de(STA).setString(lng("Active"));
          }        
        else
        if (doc.getOperationClassName().equals("Suspend"))
          {
            doc.setEnabled(false);
            doc.ds(ACC).de(STA).setString(lng("Suspended"));
          }        
        else
        if (doc.getOperationClassName().equals("Direct Delete"))
          {
            doc.setEnabled(false);
            doc.ds(ACC).de(STA).setString(lng("Deleted"));
          }        
        else
        if (doc.getOperationClassName().equals("Expire"))
          {
            doc.setEnabled(false);
            doc.ds(ACC).de(STA).setString(lng("Expired"));
          }
        else
          doc.setEnabled(false);
        
        
        // Always allow modification of Summary datset
        
        doc.ds(ACC).ds(SUM).ds(DAT).setEnabled(true);
      }    

    /**
     * Resolves a property key to its localized text in the "un.asyacc" message set.
     */
    public static String lng(String property)
      {
        return IntlObj.createMessage("un.asyacc", property);
      }
  }

/*
 * Document init rule that locks the office code and fills the time zone and work date from server
 * values. For a new document it re-enables the office code, picks a default office on the client
 * and zeroes the balances. Each value set here is marked as original content, so the document
 * starts with no pending changes.
 */
package un.accounts.DebitingCreAcc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.Global;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;
import un.accounts.sharedUtils.ServerTimeZone;

public class R_Init_Document extends Rule implements C_DebitingCreAcc
{		  
   public void apply (KernelEvent e)
   {
	  D_DebitingCreAcc doc = (D_DebitingCreAcc)e.getSource();       
	  
	  //Custom Office of Clearance (IDE)
	  doc.ds(IDE).de(COD).setEnabled(false);
	  
	  //Initialize Time zone DE
	  ServerTimeZone s_tz = new ServerTimeZone(doc, e);
	  // The server time zone is marked as original, so it does not count as a user edit.
	  doc.de(TMZ).tryToSetContent(s_tz.tz);
	  doc.de(TMZ).changeOriginalContent();
	  
	  //initialize WDE DE -- work date 
	  if (!"".equals(doc.getOperationClassName())){ 
		  try{
			  // Formatting and then parsing with dd/MM/yyyy drops the time of day from the server
			  // date. Any failure is swallowed and leaves WDE unchanged.
			  DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy"); 
			  ServerDate s_date = new ServerDate(); 
			  s_date.initServerDate(doc, e);
			  doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date))); 
			  doc.de(WDE).changeOriginalContent();
		  }catch(Exception ex){}					 
	  }	 
	  	  
	  if (doc.getOperationClassName().equals(OC_NEW)){
	        //Init CUO DE
	    	doc.ds(IDE).de(COD).setEnabled(true);
	    	
	    	if (Global.isClient() || Global.isApplet())
	    	{
	    		// The client property is only a fallback; a non-blank list from the routine
	    		// overrides it with its first entry, so " A, B" gives A.
	    		String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");
	    		TransactionEvent te;        	   
	    		te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet());
	    		DataSet result = te.getResult();
	    		if (result!=null){
	    	        String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
	    	        if (!usrAuthorizedCuos.equals("")){
	    	        	String[] value       = usrAuthorizedCuos.split(",");
		    	         if ((value != null) && (value.length > 0)){
		    	        	 default_CuoClear   = value[0].trim();
		    	         }
	    	        }
	    	    }
	    		// The office code starts as the default office and is marked as original; the
	    		// mandatory rule makes the user enter one when there is none.
	    		doc.ds(IDE).de(COD).setString(default_CuoClear == null ? "" : default_CuoClear);
	    		doc.ds(IDE).changeOriginalContent();
	    	}		    	 	    	
	    	// Reset the balances
			doc.ds(BAL).de(CUR).setDouble(0.0);
			doc.ds(BAL).de(PRE).setDouble(0.0);
			doc.ds(BAL).changeOriginalContent();
	  }
   }
}

/*
 * Prepares the document at init. It disables the office code and stamps the server time zone and,
 * when an operation class is set, the working date. For a new document it re-enables the code,
 * preselects an office and zeroes both balances. changeOriginalContent makes each value just set
 * the original content.
 */
package un.accounts.CreditingCreAcc;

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

public class R_Init_Document extends Rule
          implements C_CreditingCreAcc {
	public void
	apply(final KernelEvent e)
	{
		D_CreditingCreAcc                doc      = (D_CreditingCreAcc) e.getSource();
		
		// The office code stays read-only unless the operation class is OC_NEW, where it is
		// enabled again below.
		doc.ds(IDE).de(COD).setEnabled(false);
		
		ServerTimeZone s_tz = new ServerTimeZone(doc,e);
		
		doc.de(TMZ).tryToSetContent(s_tz.tz);
		doc.de(TMZ).changeOriginalContent();
		
		
		// The date is stamped for any non-empty operation class name.
		if (!"".equals(doc.getOperationClassName())) {
	        try {
	        	DateFormat formatter ; 
	            formatter = new SimpleDateFormat("dd/MM/yyyy");
	        	ServerDate s_date = new ServerDate(); 
	        	s_date.initServerDate(doc,e); 
	        	
	            // Formatting and re-parsing with dd/MM/yyyy drops the time of day, so 14:30 on a
	            // date becomes midnight of that date; any exception is caught, leaving WDE
	            // unchanged.
	            doc.de(WDE).tryToSetContent((formatter.parse(formatter.format(s_date))));
	            doc.de(WDE).changeOriginalContent();
	        	
	        }
	        catch (Exception ex) {}
		}
		
		if (doc.getOperationClassName().equals(OC_NEW)) {
			//Customs office code load
			doc.ds(IDE).de(COD).setEnabled(true);
	    	// The office is preselected only when running as a client or applet.
	    	if (Global.isClient() || Global.isApplet()) {
	    		// The client-configured default is replaced by the first entry of a non-empty,
	    		// comma-separated authorized list, so "A1, B2" yields "A1".
	    		String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");
	    		final TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet());
		    	DataSet result = te.getResult();
		    	
		    	if (result != null) {
		    		String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
		    		if (!usrAuthorizedCuos.equals("")) {
		    			String[] value = usrAuthorizedCuos.split(",");
		    			if(value != null && value.length > 0) default_CuoClear = value[0].trim();
		    		}
		    	}

				// A null default becomes an empty string.
				doc.ds(IDE).de(COD).setString(default_CuoClear == null ? "" : default_CuoClear);
				doc.ds(IDE).changeOriginalContent();
	    	}
			
			//Init balance at 0
			doc.ds(BAL).de(CUR).setDouble(0.0);
			doc.ds(BAL).de(PRE).setDouble(0.0);
			doc.ds(BAL).changeOriginalContent();
		}
	}
}

package un.accounts.printouts.CashDayBook;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;
import un.accounts.sharedUtils.ServerTimeZone;

/**
 * Sets the time zone and working date from the server when a cash day book opens.
 */
public class R_Init_Document extends Rule implements C_CashDayBook {

	public void apply(KernelEvent e) {
	
	    D_CashDayBook document = (D_CashDayBook) e.getSource();
		//We sets time zone that we obtain from a request to the server.
		//So, by default the time zone is set using the value in the server. 
		ServerTimeZone s_tz = new ServerTimeZone(document, e);
		// Time zone is set outside the try, so a failure there is not swallowed by the catch
		// below.
		document.de(TMZ).tryToSetContent(s_tz.tz);
		document.de(TMZ).changeOriginalContent();
	  try {		
				// document working date is changed here
				//=======================================================================================================
				DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				ServerDate s_date = new ServerDate();
				s_date.initServerDate(document, e );
				// Format-then-parse drops the time of day: for example, 14:30 on 5/3 becomes
				// midnight on 5/3.
				document.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
				document.de(WDE).changeOriginalContent();
				} 
	   
	    catch (Exception ex) {
		
		}
	   }
}

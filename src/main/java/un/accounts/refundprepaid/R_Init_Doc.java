/*
 * Sets the working date of a prepaid refund document from the server date when the document is
 * initialised, keeping only the day.
 */
package un.accounts.refundprepaid;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Doc extends Rule implements C_RefundPrepaid 
{

    public R_Init_Doc() 
    {
    }
    
  	public void apply(KernelEvent e)
  	{
  			D_RefundPrepaid doc = (D_RefundPrepaid)e.getSource();
  		
  		try {
  			
  	  		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
  			ServerDate s_date = new ServerDate(); 
  			s_date.initServerDate(doc, e);	 	
  			// Any error while reading or converting the date is swallowed, leaving WDE as it was.
  			doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
  			doc.de(WDE).changeOriginalContent();
  		} catch (Exception e1) {
  		}
  	}
}

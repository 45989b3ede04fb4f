package un.accounts.sharedUtils;

import java.util.Calendar;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.TransactionEvent;
import so.util.calendar.DateValue;

/**
 * ServerDate extends DateValue and sets the time corresponding to the server
 */

public class ServerDate extends DateValue implements C_Common
{
	
	
	
	/**
	 * Set only by the String constructor, whose argument is ignored. Nothing in this class reads
	 * it.
	 */
	public boolean dateAndTime = false;
    
	public ServerDate()
	{
		super(0L);
		
	}
    
	public ServerDate(String dateAndTime)
	{
		super(0L);
		this.dateAndTime = true;
	}
    
	//Get the server time and set super time to the appropriate value
	/*
	 * If there is an error during the synchronization with the server, or problems with the connection
	 * the PC date is used instead
	 */
	public void initServerDate(Document doc, KernelEvent e)
	{
		if(e == null)
			e = new KernelEvent(REC_DAT);
		
		if(doc.getTransaction() == null)
		{
			Calendar cal = Calendar.getInstance();
			super.setTime(cal.getTime().getTime());
	        return;
		}
		
        TransactionEvent te_date1 = doc.applyMiddleEvent(REC_DAT,new DataSet());
        if(te_date1.getException() == null &&
        		te_date1.getResult() != null && 
        		te_date1.getResult().de("DAT") != null)
        {
        	//use date from server
        	DateValue server_Date_ = (DateValue)te_date1.getResult().de("DAT").getContent();
        	super.setTime(server_Date_.getTime());
        	return;
		}
        
        //use date from pc
		Calendar cal = Calendar.getInstance();
		super.setTime(cal.getTime().getTime());
    }
}

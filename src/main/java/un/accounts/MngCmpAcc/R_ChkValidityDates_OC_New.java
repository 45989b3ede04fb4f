/*
 * Validates the account validity period in ACC.DAT, only for the "New" operation. The start date
 * must not be before today's server date. An end date, if given, must be after the start date. On
 * a client or applet, the account code and dates are then sent to the server through the CHK_ACC
 * middle event to detect an overlap with an existing account. Each failure sets a DATA_VERIFY
 * error on the fields involved and ends the rule.
 */
package un.accounts.MngCmpAcc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.Global;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;

public class R_ChkValidityDates_OC_New extends Rule implements C_MngCmpAcc
{
  public void apply (KernelEvent e)
  {

        Date todaysDate=null;
        DataField d = e.getDataField();
        D_MngCmpAcc doc = (D_MngCmpAcc)d.getDocument ();
        if (doc==null)
           return;

        if(!((doc.getOperationClassName()).equals("New")))
	return;

      	// Formatting the server date to dd/MM/yyyy and parsing it back drops the time of day. For
      	// example, a server time of 14:30 becomes 00:00 of the same day, so a start date of today
      	// at midnight still passes the before() check.
      	DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
	ServerDate s_date = new ServerDate ();
	s_date.initServerDate (doc, e);
	String todaysDateString = formatter.format (s_date);
	try
	{
	   // If this round trip fails, the rule stops without raising any error.
	   todaysDate = formatter.parse(todaysDateString);
	} catch (Exception ex) { return;}
	//Now we get the two date's and their values
	//If  StartDate then :
	//
	//               StartDate < Today...............yield Error
	//               StartDate >= Today............. do nothing
	//       If EndDate then :
	//
        //               EndDate  <= Start.............. yield Error
	//               EndDate  > StartDate........... do nothing
	        DataSet dat = doc.ds ("ACC").ds("DAT");
                Date validFromDate = (Date)dat.de ("BEG").getContent();
                Date validToDate = (Date)dat.de ("END").getContent();

	//If startDate is not given, there is nothing to check
                if(validFromDate==null)
	return;

		if(validFromDate.before(todaysDate))
		{
		   setError(dat.de("BEG"),
                		  lng("Start of validity should be at least" +
                                  " today's date"),KernelEventConstants.DATA_VERIFY);
		   return;
		}
		if(validToDate!= null)
		{
		   // after() is strict, so an end date equal to the start date is rejected as well.
		   if(!validToDate.after(validFromDate))
		   {
			setError(getList(new MessageDestination[]{dat.de("END"),dat.de("BEG")}),
                		lng("End date must be after start date"),
                                  KernelEventConstants.DATA_VERIFY);
			return;

		   }
		}
	//Now we verify the overlapping of the dates........

	if(( Global.isClient()==true) || (Global.isApplet()==true))
	{
	  // The request payload is a fresh DataSet holding only ACC.COD and ACC.DAT.BEG/END, copied
	  // from the document.
	  DataSet source = new DataSet();

	  DataSet acc = source.seg("ACC");
	  acc.add("COD");
	  DataSet datSeg = acc.seg("DAT");
	  datSeg.add("BEG");
	  datSeg.add("END");
	  source.ds("ACC").de("COD").tryToSetContent(doc.ds ("ACC").de("COD").getContent());

	  source.ds("ACC").ds("DAT").de("BEG").tryToSetContent((doc.ds("ACC").ds("DAT").de("BEG").getContent()));
	  source.ds("ACC").ds("DAT").de("END").tryToSetContent((doc.ds("ACC").ds("DAT").de("END").getContent()));

	  // A blank account code gives nothing to compare against, so no request is sent.
	  if("".equals(doc.ds ("ACC").de("COD").getString("").trim()))
	  	return;


	  TransactionEvent te = doc.applyMiddleEvent(CHK_ACC, source);

	  // The server reports an overlap as ERR equal to "1" in the result; any other result passes.
	  // An exception or a missing result becomes a system error on the account code field.
	  if ((te.getException()==null)&&(te.getResult()!=null))
          {
	     DataSet result = te.getResult();
	     if((result.de("ERR")!= null)&&("1".equals(result.de("ERR").getString("").trim())))

	       setError(getList(new MessageDestination[]{ doc.ds ("ACC").de("COD"),
							       doc.ds("ACC").ds("DAT").de("BEG"),
							       doc.ds("ACC").ds("DAT").de("END")}),
	       			  lng("Account overlaps with existing one"),
				  KernelEventConstants.DATA_VERIFY);
	    }
	    else
	      setError (doc.ds ("ACC").de("COD"), // dummy
  	        		"System error: Server exception in rule un.accounts.MngCmpAcc.R_ChkValidityDates_OC_New",
  		        	e );
	      return ;
	    }
        }
	/**
	 * Resolves the message key against the un.asyacc bundle through IntlObj.
	 */
	public static String lng(String property)
      	{
    	      return IntlObj.createMessage("un.asyacc", property);
      	}

}

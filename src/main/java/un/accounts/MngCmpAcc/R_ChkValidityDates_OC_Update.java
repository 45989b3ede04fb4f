/*
 * Validates an edited end date of the account validity period, only for the "Update" operation.
 * TMP.DAT.END holds the end date as it was when the document was loaded (R_Init_Document copies it
 * there). The rule skips the checks when the edited ACC.DAT.END is unchanged. Otherwise the end
 * date may not be removed or moved later than before, must be after the start date, and must be
 * after today's date.
 */
package un.accounts.MngCmpAcc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;
import un.kernel.util.AWError;

public class R_ChkValidityDates_OC_Update extends Rule
                                          implements C_MngCmpAcc,AWError
{
  public void apply (KernelEvent e)
  {

        Date todaysDate=null;
        DataField d = e.getDataField();
        D_MngCmpAcc doc = (D_MngCmpAcc)d.getDocument ();
        // A disabled field is not checked; R_Init_Document disables END when the end date may not
        // be changed.
        if (doc==null||!d.isEnabled())
           return;

        if(!((doc.getOperationClassName()).equals("Update")))
	return;

	// An end date that is null both before and after the edit, or equal before and after, means
	// nothing was changed.
	if(((doc.ds("ACC").ds("DAT").de("END").getContent()==null)) && ((doc.ds("TMP").ds("DAT").de("END").getContent()==null)))
		return;

	if(((doc.ds("ACC").ds("DAT").de("END").getContent()!=null)) && ((doc.ds("TMP").ds("DAT").de("END").getContent()!=null)))
	{
	   if(((Date)(doc.ds("ACC").ds("DAT").de("END").getContent())).equals(((Date)(doc.ds("TMP").ds("DAT").de("END").getContent()))))
		return;
	}

      	DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
	ServerDate s_date = new ServerDate ("Date&Time");
	s_date.initServerDate (doc, e);

	String todaysDateString = formatter.format (s_date);
	try
	{
	   // The format/parse round trip truncates the server date to midnight of the current day.
	   todaysDate = formatter.parse(todaysDateString);
	} catch (Exception ex) { return;}
	//The end date may not be removed or moved beyond its previous value,
	//and must be after both the start date and today
	        DataSet dat = doc.ds ("ACC").ds("DAT");
                Date validFromDate = (Date)dat.de ("BEG").getContent();
                Date validToDate = (Date)dat.de ("END").getContent();

		// Removing an existing end date is rejected. An account that never had an end date stays
		// open-ended.
		if(validToDate == null)
		{
			if((Date)doc.ds("TMP").ds("DAT").de("END").getContent() != null)
			{
				setError(dat.de("END"), AWError.genErrorFromServer2[25], KernelEventConstants.DATA_VERIFY);
				return;
			}
			else
			{
				return;
			}
		}

		if((Date)doc.ds("TMP").ds("DAT").de("END").getContent() != null)
		{
			// The end may only be brought forward. For example, with a previous end of 31/12, a
			// new end of 30/11 passes and 15/01 fails.
			if(validToDate.after((Date)doc.ds("TMP").ds("DAT").de("END").getContent()))
			{
			   setError(dat.de("END"), AWError.genErrorFromServer2[25], KernelEventConstants.DATA_VERIFY);
			   return;
			}
		}

		if(validFromDate!= null)
		{
		   if(!validToDate.after(validFromDate))
		   {
			setError(dat.de("END"),
                		lng("End date must be after start date"),
                                  KernelEventConstants.DATA_VERIFY);
			return;

		   }
		}
		// Because after() is strict against today's midnight, an end date of today is rejected.
		if(!(validToDate.after(todaysDate)) )
		{
		setError(dat.de ("END"),
		AWError.genErrorFromServer2[19],
		KernelEventConstants.DATA_VERIFY);
		return;
		}

   }

      public static String lng(String property)
      {
        return IntlObj.createMessage("un.asyacc", property);
      }
}

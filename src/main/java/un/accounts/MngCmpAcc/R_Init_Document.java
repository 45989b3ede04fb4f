/*
 * Prepares the company account document when it opens, according to its operation class. It stores
 * the server working date in WDE. It computes the guarantee limit ACC.AMT from the company code,
 * the DET set and the factor ACC.FAC, and locks that field. It sets defaults for New and Hidden
 * New. For Update, it copies current values into TMP and locks the identifying fields. For
 * status-changing operations, it disables the whole document and writes the new status.
 * R_ChkValidityDates_OC_Update compares edits against those TMP copies.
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
import so.kernel.core.SubDataSet;
import so.kernel.core.events.DataVerify;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Document extends Rule implements C_MngCmpAcc
{
  public void apply (KernelEvent e)
  {

	DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
	D_MngCmpAcc doc = (D_MngCmpAcc) e.getSource();
	ServerDate s_date = new ServerDate ();
	s_date.initServerDate (doc, e);
	setWorkingDate (doc, e);

	//computing guarantee limit
	doc.ds("ACC").de("AMT").tryToSetContent(doc.computeGtyLimit(
	       doc.ds("ACC").ds("CMP").de("COD").getString(""),
	       (SubDataSet) doc.ds("DET"),
	       doc.ds("ACC").de("FAC").getContentNumber() ));
	//guarantee limit is auto-generated ...user can't modify it.
	doc.ds("ACC").de("AMT").setEnabled(false);


	if((doc.getOperationClassName()).equals("New"))
	{
         // Each default is followed by changeOriginalContent, so the default becomes the field's
         // original content.
         doc.ds ("ACC").ds ("TYP").de ("COD").setString("7");
         doc.ds ("ACC").ds ("TYP").de ("COD").changeOriginalContent ();
         doc.ds ("ACC").ds ("TYP").de ("DSC").setString(lng("Company"));
         doc.ds ("ACC").ds ("TYP").de ("DSC").changeOriginalContent ();
	 doc.ds ("ACC").de ("STA").setString (lng("Suspended"));
         doc.ds ("ACC").de ("STA").changeOriginalContent ();
         doc.ds ("ACC").de ("BAL").tryToSetContent (true);
         doc.ds ("ACC").de ("BAL").changeOriginalContent ();
         doc.ds ("ACC").de ("FAC").tryToSetContent (1);
         doc.ds ("ACC").de ("FAC").changeOriginalContent ();
         // On New, the start date defaults to the server date. R_ChkValidityDates_OC_New accepts
         // this because it is not before today's midnight.
         doc.ds ("ACC").ds("DAT").de ("BEG").tryToSetContent (s_date);
         doc.ds ("ACC").ds("DAT").de ("BEG").changeOriginalContent ();
        }//End on "New" OC

        // Hidden New sets the same type, description, status and BAL as New but leaves FAC and the
        // start date unchanged.
        if((doc.getOperationClassName()).equals("Hidden New"))
        {
         doc.ds ("ACC").ds ("TYP").de ("COD").setString("7");
         doc.ds ("ACC").ds ("TYP").de ("COD").changeOriginalContent ();
         doc.ds ("ACC").ds ("TYP").de ("DSC").setString(lng("Company"));
         doc.ds ("ACC").ds ("TYP").de ("DSC").changeOriginalContent ();
         doc.ds ("ACC").de ("STA").setString (lng("Suspended"));
         doc.ds ("ACC").de ("STA").changeOriginalContent ();
         doc.ds ("ACC").de ("BAL").tryToSetContent (true);
         doc.ds ("ACC").de ("BAL").changeOriginalContent ();
        }//End on "Hidden New" OC

	if((doc.getOperationClassName()).equals("Update"))
	{
		StringBuffer dateBuffer = new StringBuffer();
		Date todaysDate = null;
		Date tomorrowsDate = null;
		Date validFromDate1 = null;


		String todaysDateString = formatter.format (s_date);
		try
		{
			todaysDate = formatter.parse(todaysDateString);
		} catch(Exception ex) { return; }

		DataSet dat = doc.ds ("ACC").ds("DAT");
		Date validFromDate = (Date)dat.de  ("BEG").getContent();
		Date validToDate = (Date)dat.de    ("END").getContent();

		// Tomorrow is today's midnight plus 86,400,000 ms.
		tomorrowsDate = new Date(todaysDate.getTime()+(1000*60*60*24));
		// The start date is truncated the same way as today, so the later comparison is by day.
		String validFrom = formatter.format (validFromDate);

		try
		{
			validFromDate1 = formatter.parse(validFrom);
		} catch(Exception ex) { return; }

		// These copies keep the loaded values for the Update rules to compare edits against.
		doc.ds("TMP").de("BAL").copyFrom(doc.ds("ACC").de("BAL"));
		doc.ds("TMP").de("BAL").changeOriginalContent();
		doc.ds("TMP").de("AMT").copyFrom(doc.ds("ACC").de("AMT"));
		doc.ds("TMP").de("AMT").changeOriginalContent();
		doc.ds("TMP").de("INF").copyFrom(doc.ds("ACC").de("INF"));
		doc.ds("TMP").de("INF").changeOriginalContent();
		doc.ds("TMP").ds("DAT").de  ("END").copyFrom(doc.ds("ACC").ds("DAT").de("END"));
		doc.ds("TMP").ds("DAT").de  ("END").changeOriginalContent();

		doc.ds("ACC").de("COD").setEnabled(false);
		doc.ds("ACC").ds("CMP").de("COD").setEnabled(false);
		doc.ds("ACC").ds("TYP").de("COD").setEnabled(false);
		doc.ds("ACC").ds("CMP").de("NAM").setEnabled(false);
		doc.ds("ACC").ds("CMP").de("ADD").setEnabled(false);
		doc.ds("ACC").ds("DAT").de("BEG").setEnabled(false);

		// An end date that was never set stays editable. An end date on or before tomorrow's
		// midnight is locked; for example, with today 10/03, an end of 11/03 is locked. When the
		// start is after today, the end is locked too. In every other case, such as a start of
		// 01/03 and an end of 20/03, it stays editable.
		if(validToDate == null)
		{
			doc.ds("ACC").ds("DAT").de ("END").setEnabled(true);
		}

        else if(!(validToDate.after(tomorrowsDate)))
			doc.ds("ACC").ds("DAT").de ("END").setEnabled(false);

        else if(((validFromDate1.after(todaysDate))) && validToDate != null)
		{
            doc.ds("ACC").ds("DAT").de ("END").setEnabled(false);
		}

        else
			doc.ds("ACC").ds("DAT").de ("END").setEnabled (true);

	}//End on "Update" OC

	// Each status operation disables the whole document and stores the localized status word as
	// original content.
	if((doc.getOperationClassName()).equals("Activate"))
	{
		doc.setEnabled (false);
		doc.ds("ACC").de("STA").setString(lng("Active"));
		doc.ds("ACC").de("STA").changeOriginalContent();
	}//End on "Activate" OC

	if((doc.getOperationClassName()).equals("Validate"))
	{
		doc.setEnabled (false);
		doc.ds("ACC").de("STA").setString(lng("Validate"));
		doc.ds("ACC").de("STA").changeOriginalContent();
	}//End on "Validate" OC

	if((doc.getOperationClassName()).equals("Suspend"))
	{
		doc.setEnabled (false);
		doc.ds("ACC").de("STA").setString(lng("Suspended"));
		doc.ds("ACC").de("STA").changeOriginalContent();
	}//End on "Suspend" OC

	if((doc.getOperationClassName()).equals("Direct Delete"))
	{
		doc.setEnabled (false);
		doc.ds("ACC").de("STA").setString(lng("Deleted"));
		doc.ds("ACC").de("STA").changeOriginalContent();
	}//End on "Direct Delete" OC

	if((doc.getOperationClassName()).equals("Expire"))
	{
		doc.setEnabled (false);
		doc.ds("ACC").de("STA").setString(lng("Expired"));
		doc.ds("ACC").de("STA").changeOriginalContent();
	}//End on "Expire" OC

	//on extension the guarantee limit may be edited
	if((doc.getOperationClassName()).equals("Extend"))
	{
	 doc.setEnabled (false);
	 doc.ds("ACC").de("STA").setString(lng("Extended"));
	 doc.ds("ACC").de("STA").changeOriginalContent();

	 // The guarantee limit is re-enabled after the document-wide disable, so only it can be edited
	 // on Extend.
	 doc.ds("ACC").de("AMT").setEnabled(true);
	}//end of "Extend" OC

  }

  /**
   * Registers the rule for DATA_VERIFY on the field, then fires a DataVerify event so that the
   * rule runs once right away.
   */
  private void addRule (Rule rule, DataField field)
  {
    field.addRule (rule, KernelEventConstants.DATA_VERIFY);
    KernelEvent ev = new DataVerify (field);
    field.fire (ev);
  }

  public static String lng(String property)
  {
      return IntlObj.createMessage("un.asyacc", property);
  }

//get working date from server
private void setWorkingDate(D_MngCmpAcc doc, KernelEvent e)
{
  // The server date is truncated to midnight before it is stored in WDE. If this fails, the
  // message is printed and WDE keeps its previous content.
  ServerDate s_date = new ServerDate();
  s_date.initServerDate(doc, e);

  try
  {
    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
    doc.de("WDE").changeOriginalContent();
  }
  catch (Exception exc)
  {
    System.out.println(exc.getMessage ());
  }
}
}

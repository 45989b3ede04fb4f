/*
 * Sets up a cash document for the operation it is opened with. It disables the item code and the
 * foreign currency table, and stamps the working date WDE from the server date when an operation
 * class name is set. For New, it also resets the first ten MOP and OTH rows, picks a default
 * office for IDE COD on the client or applet side, and zeroes the transaction codes, row counters
 * and amount totals.
 */
package un.accounts.cashOthIn;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.Global;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Document extends Rule implements C_cashOthIn
{
public void apply(KernelEvent e)
{
  D_cashOthIn doc = (D_cashOthIn) e.getSource();
  // Disable item code:
  doc.ds("IDE").de("COD").setEnabled(false);
  
  // Disable fcy conversion table:
  doc.ds("FCY").setEnabled(false);
  
	// Init dates
	if(!"".equals(doc.getOperationClassName()))
	{
		 try
		{
				// Formatting the server date as dd/MM/yyyy and parsing it back drops the time of
				// day, so WDE holds a plain calendar date.
				DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				ServerDate s_date = new ServerDate(); 
				s_date.initServerDate(doc, e);
				doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
				doc.de("WDE").changeOriginalContent();
		}
		catch(Exception ex){}
	}
  
  if ( doc.getOperationClassName().equals ("New"))
  {
   KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)  doc.ds("MOP");
   KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)  doc.ds("OTH");
    // BNK starts disabled; R_isBankCodeRequired enables it when the chosen payment code requires a
    // bank.
    for(int i=1; i<=10; i++) {
      DS_cashMop mop = (DS_cashMop)  mop_sds.at(i);
      DS_cashOth oth = (DS_cashOth)  oth_sds.at(i);

      mop.de("AMT").setDouble (0.0);
      mop.de("AMT").changeOriginalContent();

      mop.de("BNK").setEnabled (false);
      
      oth.de("YEA").setEnabled(false);
      oth.de("OFF").setEnabled(false);
      oth.de("SER").setEnabled(false);
      oth.de("NBR").setEnabled(false);
      oth.de("AMT").setDouble(0.0);
      oth.de("AMT").changeOriginalContent();
    }
    doc.ds("IDE").de("COD").setEnabled(true);
    
    if(Global.isClient() || Global.isApplet())
	{
		// The client property is only the fallback: when the middle-tier call returns a non-empty
		// comma-separated list of authorized offices, its first entry wins, so "A1, B2" gives A1,
		// and a null fallback is stored as empty text.
		String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");
		
		TransactionEvent te;
        te= doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet());
        DataSet result = te.getResult();
        
        if(result!= null)
        {
        	String usrAuthorizedCuos =  result.de("User authorized customs offices").getString("").trim();
        	if(!usrAuthorizedCuos.equals(""))
        	{
        		String value[] = usrAuthorizedCuos.split(",");
        		if(value!= null && value.length > 0)
        			default_CuoClear = value[0].trim();
        	}
        }
        doc.ds("IDE").de("COD").setString(default_CuoClear == null ? "" : default_CuoClear);
        doc.ds("IDE").changeOriginalContent();
	}

	doc.ds("TRA").ds("DEC").de("COD").setString("");
	doc.ds("TRA").ds("CMP").de("COD").setString("");
	doc.ds("TRA").changeOriginalContent(); 

	doc.ds("IDE").ds("TOT").de("MOP").setInteger( 0 );
	doc.ds("IDE").ds("TOT").de("OTH").setInteger(0);
	doc.ds("IDE").changeOriginalContent(); 
	doc.ds("AMT").de("MOP").setDouble(0.0);
	doc.ds("AMT").de("OTH").setDouble(0.0);
	doc.ds("AMT").changeOriginalContent(); 
  }
}	
}

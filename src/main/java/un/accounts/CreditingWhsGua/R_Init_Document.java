package un.accounts.CreditingWhsGua;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.Global;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;

/**
 * This rule is applied at Document initialization
 * It defines :
 * 
 * - server date
 * - office of declaration
 * - balance
 *
 */
public class R_Init_Document extends Rule implements C_CreditingWhsGua {

	/**
	 * This is the same flow as the trader-guarantee rule, but it has no time-zone step and uses
	 * the named event constant.
	 */
	public void apply(KernelEvent e) {	
		
		// KernelEvent definition
		D_CreditingWhsGua doc = (D_CreditingWhsGua)e.getSource();

		// Default status of the office of operation code field
		doc.ds(IDE).de(COD).setEnabled(false);
		
		// In case of not an operation provoked at initialization, we set the Date
		if (!"".equals(doc.getOperationClassName())) {
			try{
				DateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy");
				ServerDate s_date = new ServerDate();
				s_date.initServerDate(doc,e);
				// Formatting and parsing again through dd/MM/yyyy drops the time part; any
				// exception leaves WDE unchanged.
				doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
				doc.de(WDE).changeOriginalContent();				
			} catch (Exception ex) {
			}
		}

		// In case of a New operation
		if (doc.getOperationClassName().equals(OC_NEW)){
			// Enable the office of operation code field
			doc.ds(IDE).de(COD).setEnabled(true);

			// Retrieve default user clearance office and reset the office of operation code field
			if (Global.isClient() || Global.isApplet()) { // Case of thin client
				String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");			

				// Call middle-event
				TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet());
				DataSet result = te.getResult();
				if (result != null) {
					String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();			

					if (!usrAuthorizedCuos.equals("")){

						// Get only the first cuo
						String value[] = usrAuthorizedCuos.split(",");

						// Only the first authorized office is taken, after trimming; for example,
						// " X , Y" gives "X".
						if (value != null && value.length > 0) {
							default_CuoClear = value[0].trim();
						}
					}
				}

				// Set the office of operation code to the default office
				doc.ds(IDE).de(COD).setString(default_CuoClear == null ? "" : default_CuoClear);
				// Marking the code as original content keeps a new document unmodified
				// until the user edits it.
				doc.ds(IDE).changeOriginalContent();
			}

			// Set balance to 0.0
			doc.ds(BAL).de(CUR).setDouble(0.0);
			doc.ds(BAL).de(PRE).setDouble(0.0);
			doc.ds(BAL).changeOriginalContent();				
		}
	}

}

package un.accounts.CreditingTrsGua;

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

/**
 * This rule is applied at Document initialization
 * It defines :
 * 
 * - time zone server
 * - office of declaration
 *
 */
public class R_Init_Document extends Rule implements C_CreditingTrsGua {

	/**
	 * Runs once per document initialization; the balance reset and office-code steps apply only
	 * when the operation is New.
	 */
	public void apply(KernelEvent e) {	
		// KernelEvent definition
		D_CreditingTrsGua doc = (D_CreditingTrsGua)e.getSource();

		// Default status of the office of operation code field
		doc.ds("IDE").de("COD").setEnabled(false);

		// Set the server time zone, by default this time zone is the client one
		ServerTimeZone s_tz = new ServerTimeZone(doc, e);
		// The time zone from ServerTimeZone is stored and then marked as original content, so
		// initialization itself does not count as a user edit.
		doc.de("TMZ").tryToSetContent(s_tz.tz);
		doc.de("TMZ").changeOriginalContent();

		// In case of not an operation provoked at initialization, we set the Date
		if (!"".equals(doc.getOperationClassName())) {
			// Any failure to fetch or convert the server date is swallowed, so WDE keeps its
			// previous content.
			try{
				// Formatting and parsing again with a day-level pattern drops the time of day, so
				// WDE holds midnight of the server date.
				DateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy");
				ServerDate s_date = new ServerDate();
				s_date.initServerDate(doc,e);
				doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
				doc.de("WDE").changeOriginalContent();				
			} catch (Exception ex) {
			}
		}

		// In case of a New operation
		if (doc.getOperationClassName().equals("New")){
			// Enable the office of operation code field
			doc.ds("IDE").de("COD").setEnabled(true);

			// Retrieve default user clearance office and set the office of operation code field to it
			if (Global.isClient() || Global.isApplet()) { // Case of thin client
				String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");			

				// Call middle-event
				TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet());
				DataSet result = te.getResult();
				if (result != null) {
					String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();			

					// For an input such as "A1, B2" the first entry after trimming is "A1".
					if (!usrAuthorizedCuos.equals("")){

						// Get only the first cuo
						String value[] = usrAuthorizedCuos.split(",");

						if (value != null && value.length > 0) {
							default_CuoClear = value[0].trim();
						}
					}
				}

				// Set the office of operation code to the default office
				doc.ds("IDE").de("COD").setString(default_CuoClear == null ? "" : default_CuoClear);
				// Marking the code as original keeps a New document from counting as
				// modified before the user types anything.
				doc.ds("IDE").changeOriginalContent();
			}

			// Set balance to 0.0
			doc.ds("BAL").de("CUR").setDouble(0.0);
			doc.ds("BAL").de("PRE").setDouble(0.0);
			// Both balances start at zero, so a new document begins from a known state.
			doc.ds("BAL").changeOriginalContent();				
		}
	}

}

/*
 * Document-init rule. It locks the office code and sets the work date from the server date
 * whenever an operation class is set. For a new document it unlocks the office code, picks a
 * default office on client or applet, and zeroes both balances.
 */
package un.accounts.DebitingCmpGua;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.Global;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Document
	extends Rule
	implements C_DebitingCmpGua {
	public void apply(KernelEvent e) {
		D_DebitingCmpGua doc = (D_DebitingCmpGua) e.getSource();
		doc.ds(IDE).de(COD).setEnabled(false);

		if (!"".equals( doc.getOperationClassName())) {
			try {
					// Formatting and re-parsing with a day-only pattern drops the time of day,
					// leaving midnight of the server date; any failure leaves the work date as it
					// was.
					DateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy");
					ServerDate s_date = new ServerDate ();
					s_date.initServerDate (doc, e);
					doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
					doc.de(WDE).changeOriginalContent();
			} catch (Exception pe) {
			}
		}

		if (doc.getOperationClassName().equals(OC_NEW)) {
			doc.ds(IDE).de(COD).setEnabled(true);
				
			if (Global.isClient() || Global.isApplet()) {
				// CUO default value
				String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");

				// The first authorized office, if any, replaces the client default, and the field
				// is then set to it.
				TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet());
							
				DataSet result = te.getResult();

				if (result != null){
					String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
					if (!usrAuthorizedCuos.equals("")) { // list not empty
						String [] value = usrAuthorizedCuos.split(",");
							if (value!=null && value.length>0)    
								default_CuoClear = value[0].trim();
					}
				}

				doc.ds(IDE).de(COD).setString(default_CuoClear == null ? "" : default_CuoClear);
	    		// Records the defaulted office as the segment's original content, as is also done
	    		// for the work date and the balances.
	    		doc.ds(IDE).changeOriginalContent();								
			}
			
			doc.ds(BAL).de(CUR).setDouble(0);
			doc.ds(BAL).de(PRE).setDouble(0);
			doc.ds(BAL).changeOriginalContent();
		}
		
	}

}

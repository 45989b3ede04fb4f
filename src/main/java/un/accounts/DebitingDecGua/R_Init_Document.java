/*
 * Prepares a guarantee-debit document when it is initialised. The office code field is locked
 * unless the operation is New. Any named operation gets WDE set to the server date with the time
 * dropped. New documents also get a default office and zeroed balances.
 */
package un.accounts.DebitingDecGua;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.Global;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Document extends Rule  implements C_DebitingDecGua{

	public void apply(KernelEvent e) {
		D_DebitingDecGua doc=(D_DebitingDecGua) e.getSource();
		// Locked by default; only the New branch below unlocks it.
		doc.ds(IDE).de(COD).setEnabled(false);
		// The format and parse round trip through dd/MM/yyyy drops the time of day, so a server
		// time of 14:35 becomes midnight of the same day. Any exception leaves WDE as it was.
		if (!"".equals(doc.getOperationClassName())) 
	
			try{
				final DateFormat formatter ;
				formatter = new SimpleDateFormat("dd/MM/yyyy");	
				ServerDate s_date=new ServerDate();
				s_date.initServerDate(doc,e);
				doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
				// Records the prefilled date as the field's original content.
				doc.de(WDE).changeOriginalContent();
			}catch(Exception ex){}
		if (doc.getOperationClassName().equals(OC_NEW)){
			doc.ds(IDE).de(COD).setEnabled(true);	// activate input of the operation office code

			// The office default is only computed on a client or applet. The client property is
			// the fallback, and the first entry of the server's authorised list replaces it. For
			// "A1, B2" the office becomes "A1".
			if(Global.isClient() || Global.isApplet()){
				// read default office of clearance
 				String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");
					// read user authorized customs offices
					TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS,new DataSet());
					DataSet result = te.getResult() ;
					if (result != null) {
						String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
						if (!usrAuthorizedCuos.equals("")){
								String[] value = usrAuthorizedCuos.split(",");
							if (value != null && value.length > 0) {
								default_CuoClear = value[0].trim();
							}
						}
					}
				// A null default is stored as an empty string.
				doc.ds(IDE).de(COD).setString(default_CuoClear == null ? "" : default_CuoClear);
				doc.ds(IDE).changeOriginalContent();
			}

			// A new document starts with both balances at 0.
			doc.ds(BAL).de(CUR).setDouble(0);
			doc.ds(BAL).de(PRE).setDouble(0);
			doc.ds(BAL).changeOriginalContent();

		}


	}


}

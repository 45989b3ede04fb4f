package un.accounts.DebitingTrsGua;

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
 * Initialization of the document. This sets the controls needed and enable and disable them.
 */
public class R_Init_Document extends Rule implements C_DebitingTrsGua{

	public void apply(KernelEvent e) {
		
		// The event source is taken to be the debiting document this rule was registered on; any
		// other source fails the cast.
		D_DebitingTrsGua doc = (D_DebitingTrsGua) e.getSource();
		
		// The office code starts disabled and is enabled again further down only when the document
		// opens as a new one.
		doc.ds(IDE).de(COD).setEnabled(false);
		
		// An empty operation class name skips the server-date step; the "New" check below still
		// runs.
		if(!"".equals(doc.getOperationClassName())){
		
			try{
				DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				ServerDate s_date = new ServerDate();
				s_date.initServerDate(doc, e);
				// Formatting and re-parsing with the day pattern drops the time of day, so the
				// stored date is midnight of the server's day.
				doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
				// Marks the date as the original content so that setting it does not count as a
				// user change.
				doc.de(WDE).changeOriginalContent();	
			}
			catch(Exception ee){
				// the server date is optional here
			}
		}
		
		// This call would throw if getOperationClassName returned null, because here it is the
		// receiver.
		if(doc.getOperationClassName().equals("New")){
			
			doc.ds(IDE).de(COD).setEnabled(true);
			
			if(Global.isClient() || Global.isApplet()){
				//Managed to get default office of clearance from A.W properties
				String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");			
				// request the customs offices the user is authorized for
				TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet()) ;
				// A null result skips the authorized-office lookup, and the office code takes the
				// client default below.
				DataSet result =  te.getResult() ;
				
				if(result != null){
					String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
					if(!usrAuthorizedCuos.equals("")){
						String[] value = usrAuthorizedCuos.split(",");
						if(value != null && value.length>0){
							// Only the first entry of the comma-separated list is kept, with its
							// spaces trimmed.
							default_CuoClear = value[0].trim();
						}
					}			
				}

				doc.ds(IDE).de(COD).setString(default_CuoClear == null ? "" : default_CuoClear);
				doc.ds(IDE).changeOriginalContent();
			}
			
			// A new document starts with both balances at zero, recorded as original content.
			doc.ds(BAL).de(CUR).setDouble(0);
			doc.ds(BAL).de(PRE).setDouble(0);
			doc.ds(BAL).changeOriginalContent();
		}
		

	}


}

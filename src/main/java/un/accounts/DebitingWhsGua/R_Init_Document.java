package un.accounts.DebitingWhsGua;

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
public class R_Init_Document extends Rule implements C_DebitingWhsGua{

	public void apply(KernelEvent e) {
		
		D_DebitingWhsGua doc = (D_DebitingWhsGua) e.getSource();
		
		// The office code stays disabled unless the document is opened as a new one.
		doc.ds(IDE).de(COD).setEnabled(false);
		
		// An empty operation class name skips the server-date step; a date failure is ignored and
		// leaves WDE as it was.
		if(!"".equals(doc.getOperationClassName())){
		
			try{
				DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				ServerDate s_date = new ServerDate();
				s_date.initServerDate(doc, e);
				// The format-then-parse round trip keeps only the day, so the stored date is
				// midnight.
				doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
				doc.de(WDE).changeOriginalContent();	
			}
			catch(Exception ee){
				// the server date is optional here
			}
		}
		
		// This call would throw if getOperationClassName returned null, because here it is the
		// receiver.
		if(doc.getOperationClassName().equals(OC_NEW)){
			
			doc.ds(IDE).de(COD).setEnabled(true);
			
			if(Global.isClient() || Global.isApplet()){
				//Managed to get default office of clearance from A.W properties
				String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");			
				TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet()) ;
				DataSet result =  te.getResult() ;
				
				if(result != null){
					// The field holds comma-separated office codes; only the first one is taken.
					String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
					if(!usrAuthorizedCuos.equals("")){
						String[] value = usrAuthorizedCuos.split(",");
						if(value != null && value.length>0){
							default_CuoClear = value[0].trim();
						}
					}			
				}

				// The office code starts with the default office, and setting it is recorded as
				// original content so the document is not marked as changed.
				doc.ds(IDE).de(COD).setString(default_CuoClear == null ? "" : default_CuoClear);
				doc.ds(IDE).changeOriginalContent();
			}
			
			// Both balances start at zero; R_CurrentBalance recomputes CUR when the inputs are
			// verified.
			doc.ds(BAL).de(CUR).setDouble(0);
			doc.ds(BAL).de(PRE).setDouble(0);
			doc.ds(BAL).changeOriginalContent();
		}
		

	}


}

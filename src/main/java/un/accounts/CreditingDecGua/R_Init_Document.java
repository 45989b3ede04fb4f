package un.accounts.CreditingDecGua;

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
 * Runs at DOCUMENT_INIT: locks the office code, sets the write date from the server, and resets
 * balances for new documents.
 */
@SuppressWarnings("serial")
public class R_Init_Document extends Rule
							  implements C_CreditingDecGua
{
	 public void apply(KernelEvent e)
	    {
		 
		D_CreditingDecGua doc=(D_CreditingDecGua)e.getSource();

		// Office code is read-only unless the operation is New, where it is re-enabled below.
		doc.ds(IDE).de(COD).setEnabled(false);
		/** Initialiser la date d'ecriture à la date serveur qu'on recupere en appelant le serveur**/
			if(!"".equals(doc.getOperationClassName())){
				// Any failure to get or parse the server date is ignored, so WDE keeps its
				// previous value.
				try {
					DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy"); 
					ServerDate s_date = new ServerDate();
					s_date.initServerDate(doc, e);
					// Formatting then parsing with dd/MM/yyyy removes the time of day from the
					// date.
					doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date))); 
					doc.de(WDE).changeOriginalContent();
				} catch (Exception e1){
				}
			}
			if(doc.getOperationClassName().equals("New")){
				doc.ds(IDE).de(COD).setEnabled(true);
				// Retrieves the user authorized CUO list and takes the first one as default CUO
				if(Global.isClient() || Global.isApplet()){
					// The default office can be replaced by the first entry of the user's
					// comma-separated authorized list.
					String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance"); // returns the default office of clearance
					TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet());
					DataSet result = te.getResult();
					if(result != null){
						String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
						if(!usrAuthorizedCuos.equals("")){
							String[] value = usrAuthorizedCuos.split(",");
							if(value != null && value.length > 0){
							  default_CuoClear = value[0].trim();
							}
						}
					}
					// The office field is set to the default office and its original content reset,
					// so the field is not seen as changed.
					doc.ds(IDE).de(COD).setString(default_CuoClear != null ? default_CuoClear : "");
					doc.ds(IDE).changeOriginalContent();
				}
				// A new document starts with both balances at 0, and they are marked as original
				// content.
				doc.ds(BAL).de(CUR).setDouble(0);
				doc.ds(BAL).de(PRE).setDouble(0);
				doc.ds(BAL).changeOriginalContent();
			}
	    }
}

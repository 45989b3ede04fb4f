/*
 * Prepares a credit account document when the rule runs. The identification office code is locked
 * by default, and WDE is set from the server date when an operation is active. For a New operation
 * the office code is unlocked and, on client or applet, given a default. The first three
 * means-of-payment rows, the balances and the totals are then reset to zero.
 */
package un.accounts.creditAccount;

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

public class R_Init_Document extends Rule implements C_creditAccount{
    public void apply(KernelEvent e) {
        D_creditAccount doc = (D_creditAccount)e.getSource();
        doc.ds("IDE").de("COD").setEnabled( false );
        // Formatting and re-parsing with dd/MM/yyyy drops the time of day, so WDE holds the start
        // of the server date. That value is the date the MOP and bank table lookups in the sibling
        // rules pass. Any exception here is swallowed, and the rule carries on.
        if (!"".equals(doc.getOperationClassName())){
            try{
            // deal with a server date
                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                ServerDate s_date = new ServerDate();
                s_date.initServerDate( (Document) doc, e );
                doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
                doc.de("WDE").changeOriginalContent();
            }catch(Exception e1) {}
        }
        if( doc.getOperationClassName().equals("New") ){
            doc.ds("IDE").de("COD").setEnabled(true);
			if(Global.isClient() || Global.isApplet()){
				// calculate default customs office for the User			
				String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");
				TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet());
				DataSet result = te.getResult();	
				if ( result != null ){
					String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
					if (!usrAuthorizedCuos.equals("")){
						String[] value = usrAuthorizedCuos.split(",");
						if (value != null && value.length > 0)
							default_CuoClear = value[0].trim();	
					}	
				}
            	// A null default is stored as an empty string.
            	doc.ds("IDE").de("COD").setString(default_CuoClear == null ? "" : default_CuoClear);
	            doc.ds("IDE").changeOriginalContent();
			}
            KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");     
            // Only ranks 1 to 3 are reset. BNK is disabled on each of them until a payment code
            // that needs a bank enables it.
            for( int i = 1; i <= 3; ++i ){
                DS_creditMop mop = (DS_creditMop) mop_sds.at( i );
                mop.de("AMT").setDouble( 0 );
                mop.de("AMT").changeOriginalContent();
                mop.de("BNK").setEnabled( false );
            }
            // Current and previous balances, the counted number of payments and the payment amount
            // total all start at zero for a new document.
            doc.ds("BAL").de("CUR").setDouble( 0 );
            doc.ds("BAL").de("PRE").setDouble( 0 );
            doc.ds("BAL").changeOriginalContent();
            doc.ds("IDE").ds("TOT").de("MOP").setInteger(0);
            doc.ds("IDE").ds("TOT").de("MOP").changeOriginalContent();
            doc.ds("AMT").de("MOP").setDouble(0);
            doc.ds("AMT").de("MOP").changeOriginalContent();
        }
    }
}

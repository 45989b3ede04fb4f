/*
 * On document initialisation, this rule locks the office code and sets TMZ to the server time
 * zone. When an operation class is set, it also sets WDE to the server date without time of day.
 * Each value is then marked as original content. For the New operation class it unlocks the office
 * code and zeroes both balances. On a client or applet it also fills the office with the first of
 * the user's authorized offices, or with the client's default office property when that list is
 * empty.
 */
package un.accounts.CreditingCmpGua;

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

public class R_Init_Document extends Rule implements C_CreditingCmpGua{
    public R_Init_Document() {
    }
    public void apply(KernelEvent e) {
        D_CreditingCmpGua doc =(D_CreditingCmpGua) e.getSource();

        doc.ds(IDE).de(COD).setEnabled(false);
        // add default time zone offset
        ServerTimeZone s_tz = new ServerTimeZone(doc,e) ;
        doc.de(TMZ).tryToSetContent(s_tz.tz);
        // Marking the value as original content keeps the time zone from counting as a change made
        // to the document.
        doc.de(TMZ).changeOriginalContent();

		  // add server date
        if(!"".equals(doc.getOperationClassName())){
           try{
              DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        			ServerDate s_date = new ServerDate();
        			s_date.initServerDate( doc, e ) ;
                // Formatting and then parsing with dd/MM/yyyy leaves only the day, so WDE holds
                // midnight of the server date. Any exception is swallowed and leaves WDE as it
                // was.
                doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));	//document date must be equals with entry date//
                doc.de(WDE).changeOriginalContent();
           }catch(Exception ex) {}
        }

        if (doc.getOperationClassName().equals(OC_NEW)){
           doc.ds(IDE).de(COD).setEnabled(true);
           if( Global.isClient() || Global.isApplet() ){
               String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");
               TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS ,new DataSet());
               DataSet result  = te.getResult();
               if ( result!=null ){
                 String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
                 if ( !usrAuthorizedCuos.equals("") ){
                   	// For a list of "A, B", the default office becomes "A".
                   	String[] value = usrAuthorizedCuos.split(",");
                 		if ( value!=null && value.length>0 ) default_CuoClear = value[0].trim();
                 }
               }
               // A missing client property and an empty authorized list give an empty office code.
               doc.ds(IDE).de(COD).setString(default_CuoClear == null ? "" : default_CuoClear);
          	   doc.ds(IDE).changeOriginalContent();
  			   }
			  // Both balances start at 0 only for the New operation class, so BAL.CUR later equals
			  // the additional amount until PRE is changed.
			  doc.ds(BAL).de(CUR).setDouble(0.0);
        doc.ds(BAL).de(PRE).setDouble(0.0);
        doc.ds(BAL).changeOriginalContent();

        }
    }


}

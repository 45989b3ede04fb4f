/*
 * Prepares a cash declaration document when it is opened. For every operation it locks IDE COD and
 * FCY and, when an operation class is named, sets WDE from the server date. For "New" it zeroes
 * row amounts, disables MOP bank fields, picks the default customs office and currency, and resets
 * totals. Otherwise it defaults NB1 and fills the signature office and place from IDE NAM.
 */
package un.accounts.cashDeclOut;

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

public class R_Init_Document extends Rule implements C_cashDeclOut {
    
    public R_Init_Document() {
    }
    
    public void apply(KernelEvent e) {
        
        D_cashDeclOut doc=(D_cashDeclOut)e.getSource();
        
        // IDE COD stays disabled unless the operation is "New", which re-enables it after the rows
        // are set up.
        doc.ds("IDE").de("COD").setEnabled(false);
        doc.ds("FCY").setEnabled(false);
        
        if(!"".equals(doc.getOperationClassName())){
            try{
                // Formatting and then parsing with a day-only pattern drops the time of day: a
                // server time of 14:30 becomes midnight of the same day. Any failure is swallowed
                // and WDE is left unchanged.
                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                ServerDate s_date = new ServerDate();
                s_date.initServerDate(doc, e);
                doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
                doc.de("WDE").changeOriginalContent();
            }catch(Exception exep){ }
        }
        
        if (doc.getOperationClassName().equals("New")) {
            
            KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds("SAD");
            KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
            KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds("OTH");
            DS_cashDecl decl;
            DS_cashMop mop;
            DS_cashOth oth;
            
            // Rows 1 to 5 of SAD, MOP and OTH get a zero AMT. MOP also covers rows 6 to 10 in the
            // next loop, so it has ten rows with BNK disabled.
            for (int i=1; i<=5; i++){
                
                decl = (DS_cashDecl)decl_sds.at(i);
                mop = (DS_cashMop)mop_sds.at(i);
                oth = (DS_cashOth)oth_sds.at(i);
                
                decl.de("AMT").setDouble(0);
                decl.de("AMT").changeOriginalContent();
                mop.de("AMT").setDouble(0);
                mop.de("AMT").changeOriginalContent();
                mop.de("BNK").setEnabled(false);
                oth.de("AMT").setDouble(0);
                oth.de("AMT").changeOriginalContent();
            }
            
            for(int i=6; i<=10; i++){
                mop = (DS_cashMop)mop_sds.at(i);
                mop.de("AMT").setDouble(0);
                mop.de("AMT").changeOriginalContent();
                mop.de("BNK").setEnabled(false);
            }
            
            
            
            doc.ds("IDE").de("COD").setEnabled(true);
            
            
            // On a client or applet only, the office starts as the client's default property. It
            // is then replaced by the first entry of the comma-separated authorised list from the
            // middle event, so " A01, B02" gives "A01". An empty or null result keeps the default.
            if(Global.isClient() || Global.isApplet()){
                
                String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");
                
                TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet());
                DataSet result = te.getResult();
                if (result != null) {
                    String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
                    if (!usrAuthorizedCuos.equals("")) {
                        String[] value = usrAuthorizedCuos.split(",");
                        if(value!=null && value.length>0){
                            default_CuoClear=value[0].trim();
                        }
                    }
                }
                
                doc.ds("IDE").de("COD").setString(default_CuoClear);
                doc.ds("IDE").changeOriginalContent();
            }
            
            doc.ds("SIG").de("CUR").setString(Document.getClientProperty(".AW.CurrencyCode"));
            doc.ds("SIG").de("CUR").changeOriginalContent();
            
            // Totals and amounts start at zero, and NB1 is set to "2" and committed.
            doc.ds("IDE").ds("TOT").de("SAD").setInteger(0);
            doc.ds("IDE").ds("TOT").de("MOP").setInteger(0);
            doc.ds("IDE").ds("TOT").de("OTH").setInteger(0);
            doc.ds("AMT").de("SAD").setDouble(0);
            doc.ds("AMT").de("MOP").setDouble(0);
            doc.ds("AMT").de("OTH").setDouble(0);
            doc.ds("LBL").de("NB1").setString("2");
            doc.ds("LBL").de("NB1").changeOriginalContent();
            
        }else{
            
            // Other operations keep an existing NB1 and set it to "2" only when it is blank.
            if(doc.ds("LBL").de("NB1").getString("").trim().equals("")){
                doc.ds("LBL").de("NB1").setString("2");
            }
            
            // The signature office and place are copied from IDE NAM as it stands after
            // retrieveData has run on the document.
            R_CompNamAndAddress r_CompNamAndAddress = new R_CompNamAndAddress();
            r_CompNamAndAddress.retrieveData(doc);
            doc.ds("SIG").de("OFF").setString(doc.ds("IDE").de("NAM").getString(""));
            doc.ds("SIG").de("PLC").setString(doc.ds("IDE").de("NAM").getString(""));
        }
    }
}

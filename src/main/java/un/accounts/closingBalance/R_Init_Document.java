/*
 * Prepares a closing-balance document when it opens. It stores the server time zone in TMZ and,
 * when an operation class is set, sets the working date WDE from the server date. It then either
 * resets totals and stamps the current year for the "Close balance" operation, or otherwise fills
 * a default NB1 and loads holder data through R_HolNamAndAddress. Whichever branch ran, the SAD
 * sub-document count is then written to IDE/TOT/SAD. Only after that does initEnabled lock fields,
 * because its COD locking depends on that same count.
 */
package un.accounts.closingBalance;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;
import un.accounts.sharedUtils.ServerTimeZone;

/**
 * Initialises the document: server time zone and date, default values,
 * number of declarations and enabled fields.
 */

public class R_Init_Document extends Rule implements C_ClosingBalance {

    public void apply(KernelEvent e) {

        D_ClosingBalance doc = (D_ClosingBalance)e.getSource();
        
        //get the time zone of the server
        ServerTimeZone s_tz = new ServerTimeZone(doc,e);
        
        //set the server time zone on the document
        doc.de("TMZ").tryToSetContent(s_tz.tz);
        doc.de("TMZ").changeOriginalContent();
        if (!"".equals(doc.getOperationClassName())) {
        	try{
        		 DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        		
        		 ServerDate s_date = new ServerDate();
                 s_date.initServerDate(doc, e);
                 
                 // Formatting and re-parsing with dd/MM/yyyy keeps only day, month and year, so
                 // WDE gets the server date at midnight in the formatter's default time zone; any
                 // failure is swallowed and WDE keeps its previous content.
                 doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
                 doc.de("WDE").changeOriginalContent();              
        	}catch(Exception ex) {
        		//Nothing To Do
        	}
        }
        
        if (doc.getOperationClassName().equals("Close balance")) {
            doc.ds("IDE").ds("TOT").de("SAD").setInteger(0);
            doc.ds("IDE").changeOriginalContent();

            doc.ds("AMT").de("SAD").setDouble(0);
            doc.ds("AMT").changeOriginalContent();
            
            doc.ds("LBL").de("NB1").setString("2");
            doc.ds("LBL").de("NB1").changeOriginalContent();
            
            // Calendar.getInstance() uses the JVM default time zone, not the TMZ value stored
            // above, and the year is stored as its plain decimal string.
            int curYear = Calendar.getInstance().get(Calendar.YEAR);
			String curYear_ = curYear+"";
            doc.de("YEA").tryToSetOriginalContent(curYear_);
            doc.de("YEA").changeOriginalContent();
            
        }else {
        	
        	if (doc.ds("LBL").de("NB1").getString("").trim().equals("")) {
            	doc.ds("LBL").de("NB1").setString("2");
            	doc.ds("LBL").de("NB1").changeOriginalContent();          	               	
        	}
        	
        	//retrieve name and address of the holder
            R_HolNamAndAddress r_HolNamAndAddress = new R_HolNamAndAddress();
            r_HolNamAndAddress.retrieveData(doc);

        }

        //update number of declarations after retrieving data
        KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds("SAD");
        // In the Close balance branch this replaces the 0 written above with the real count of
        // attached declarations.
        doc.ds("IDE").ds("TOT").de("SAD").setInteger(decl_sds.countDocuments());
        doc.ds("IDE").ds("TOT").de("SAD").changeOriginalContent();
        initEnabled(doc);

    }

    /********************************************************************/
	public void initEnabled(D_ClosingBalance doc) {
		doc.ds("CRE").de("HOL").setEnabled(false);
		doc.ds("CRE").de("NAM").setEnabled(false);
		doc.ds("CRE").de("ADD").setEnabled(false);
		doc.ds("CRE").de("FLG").setEnabled(false);
		doc.ds("IDE").de("YEA").setEnabled(false);
		doc.ds("IDE").de("NAM").setEnabled(false);
		doc.ds("IDE").de("SER").setEnabled(false);
		doc.ds("IDE").de("NBR").setEnabled(false);
		doc.de("DAT").setEnabled(false);
		doc.de("YEA").setEnabled(false);
		doc.ds("AMT").de("TOT").setEnabled(false);
		doc.ds("AMT").de("SAD").setEnabled(false);
		
		// codes are locked once declarations are attached
		KNumberedSubDataSet decl_sds =  (KNumberedSubDataSet)doc.ds("SAD");
		// initEnabled only disables and never re-enables a field, so with zero declarations both
		// COD fields keep whatever enabled state they already had.
		if (decl_sds.countDocuments() != 0) {
			doc.ds("CRE").de("COD").setEnabled(false);
			doc.ds("IDE").de("COD").setEnabled(false);
		}
		
	}

}

/*
 * Sets up a credit statement document when it is opened. Fields are disabled first, a working date
 * is taken from the server, and new entries then get zeroed amounts, default values and a customs
 * office code. Edit and inquiry entries get only a fallback label value and holder data. Both
 * paths then recount the SAD, MOP and OTH rows, and initEnabled runs last so its disabling has the
 * final say.
 */
package un.accounts.creditStatement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import so.kernel.Global;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;

/**	 Initializes a credit statement document
 */
public class R_Init_Document extends Rule implements C_creditStatement {
	
	/**
	 * Number of MOP rows the loops in apply and initEnabled visit, at indexes 1 to 5; the OTH
	 * loops use others for indexes 1 to 3.
	 */
	int mops = 5;
	int others = 3;
	
	public void apply(KernelEvent e) {
		
		// Put structures and fields disabled
		D_creditStatement doc = (D_creditStatement) (e.getSource());
		// Both start disabled in every mode; only the New branch enables the office code again.
		doc.ds("IDE").de("COD").setEnabled(false);
		doc.ds("FCY").setEnabled(false);
		
		// Formatting the server date as dd/MM/yyyy and parsing it back drops the time of day, so
		// WDE holds midnight of the server's day. Any failure is swallowed and leaves WDE as it
		// was.
		if(!"".equals(doc.getOperationClassName())){
			try {
				DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

				ServerDate s_date = new ServerDate();
				s_date.initServerDate(doc,e);
				doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
				doc.de("WDE").changeOriginalContent();
			}catch (Exception e1) {
				//Empty on purpose
			}
		}
			
		// This comparison runs even when the block above was skipped because the operation class
		// name is empty.
		if(doc.getOperationClassName().equals("New")) {
			
			// Set all the amounts to zero in new entries (edit and inquiry modes will get them from data base)
			doc.ds("FCY").ds("CUR").de("AMT").setDouble(0);
			
			// Issue date copies the working date set just above, so a failed server date leaves it
			// unchanged.
			doc.de("ISS").tryToSetContent(doc.de("WDE").getContent());
			
			KNumberedSubDataSet decl_sds = (KNumberedSubDataSet) ( doc.ds("SAD") );
			KNumberedSubDataSet mop_sds = (KNumberedSubDataSet) ( doc.ds("MOP") );
			KNumberedSubDataSet oth_sds = (KNumberedSubDataSet) ( doc.ds("OTH") );
			
			for(int i=1; i<others+1; i++){
				DS_creditOth oth = (DS_creditOth) oth_sds.at(i);
				oth.de("AMT").setDouble(0);
				oth.de("AMT").changeOriginalContent();
			}
			
			for(int i=1; i<mops+1; i++){
				DS_creditMop mop = (DS_creditMop) mop_sds.at(i);
				mop.de("AMT").setDouble(0);
				mop.de("AMT").changeOriginalContent();	
				mop.de("BNK").setEnabled(false);
				if (i == 1) {
					// Only the first MOP row gets a TAX value, the last index of tax_payed; with
					// three entries that is 2.
					mop.de("TAX").setInteger(tax_payed.length -1);
				}
			}
			
			doc.ds("IDE").de("COD").setEnabled(true);
			
			// The server lookup and the setting of the office code run only on a client or
			// applet.
			if (Global.isClient() || Global.isApplet()) {
				
				// Fallback office code. The first entry of the server's comma-separated list
				// replaces it, so "A, B" gives "A".
				String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");
				
				// Ask the server for the customs offices the user is authorized for
				TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet() );
		        
		        DataSet result = te.getResult();
		        if(result!=null){
		        	String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
		        	if(!usrAuthorizedCuos.equals("")) {
						String[] value = usrAuthorizedCuos.split(",");
						if(value != null && value.length > 0) {
							default_CuoClear = value[0].trim();
						}
		        	}
		        }
		        
				// A missing property and no server answer give an empty code rather than null.
				doc.ds("IDE").de("COD").setString(default_CuoClear == null ? "" : default_CuoClear);
				doc.ds("IDE").changeOriginalContent();  
				  
			}

			// Counters are zeroed here and then overwritten by the recount after the branch.
			doc.ds("IDE").ds("TOT").de("SAD").setInteger(0);
			doc.ds("IDE").ds("TOT").de("MOP").setInteger(0);
			doc.ds("IDE").ds("TOT").de("OTH").setInteger(0);
			doc.ds("IDE").changeOriginalContent();
			
			doc.ds("AMT").de("SAD").setDouble(0);
			doc.ds("AMT").de("MOP").setDouble(0);
			doc.ds("AMT").de("OTH").setDouble(0);
			doc.ds("AMT").changeOriginalContent();
			
			doc.ds("LBL").de("NB1").setString("2");
			doc.ds("LBL").de("NB1").changeOriginalContent();
			
			// The year comes from the local clock, not from the server date used for WDE.
			int curYear = Calendar.getInstance().get(Calendar.YEAR);
			String curYear_ = "" + curYear;
			doc.de("YEA").tryToSetOriginalContent(curYear_);
			doc.de("YEA").changeOriginalContent();
		}
		else{
			// Only a blank label gets the default, so a stored value is kept.
			if(doc.ds("LBL").de("NB1").getString("").trim().equals("")){
				doc.ds("LBL").de("NB1").setString("2");
				doc.ds("LBL").de("NB1").changeOriginalContent();
			}
			
			// Holder name and address are loaded from elsewhere, then recorded as original content
			// so they do not count as user changes.
			R_HolNamAndAddress r_HolNamAndAddress = new R_HolNamAndAddress();
			r_HolNamAndAddress.retrieveData(doc);
			
			doc.ds("CRE").de("NAM").changeOriginalContent();
			doc.ds("CRE").de("ADD").changeOriginalContent();
		}

		// Count SAD, MOP, OTH and put summaries
		KNumberedSubDataSet oth_sds = (KNumberedSubDataSet) ( doc.ds("OTH") );
		KNumberedSubDataSet mop_sds = (KNumberedSubDataSet) ( doc.ds("MOP") );			
		KNumberedSubDataSet decl_sds = (KNumberedSubDataSet) ( doc.ds("SAD") );
		
		// Runs in every mode and counts every row, whatever its content.
		doc.ds("IDE").ds("TOT").de("SAD").setInteger(decl_sds.countDocuments());
		doc.ds("IDE").ds("TOT").de("MOP").setInteger(mop_sds.countDocuments());
		doc.ds("IDE").ds("TOT").de("OTH").setInteger(oth_sds.countDocuments());
		
		doc.ds("IDE").ds("TOT").de("SAD").changeOriginalContent();
		doc.ds("IDE").ds("TOT").de("MOP").changeOriginalContent();
		doc.ds("IDE").ds("TOT").de("OTH").changeOriginalContent();
		
		// Must come last: it may disable IDE/COD again after the New branch enabled it.
		initEnabled(doc);
		
	}
	
	/**
	 * Collects the initialization of enabled of all fields
	 * @param doc
	 */
	public void initEnabled(D_creditStatement doc){
		// Put all non data-entry fields disabled
		doc.ds("CRE").de("HOL").setEnabled(false);
		// Filled by code, not typed by the user.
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
		doc.ds("AMT").de("OTH").setEnabled(false);
		doc.ds("AMT").de("MOP").setEnabled(false);
		
		KNumberedSubDataSet mop_sds = (KNumberedSubDataSet) (doc.ds("MOP")); 
		
		// Same fixed range as apply, so only the first five MOP and three OTH rows are affected.
		for(int i=1; i< mops+1; i++){
			DS_creditMop mop = (DS_creditMop) mop_sds.at(i);
			mop.de("NAM").setEnabled(false);	
		}
		
		KNumberedSubDataSet oth_sds = (KNumberedSubDataSet) (doc.ds("OTH")); 
		
		for(int i=1; i< others+1; i++){
			DS_creditOth oth = (DS_creditOth) oth_sds.at(i);
			oth.de("NAM").setEnabled(false);	
		}
		
		// Disable declarant code if any declaration exists
		KNumberedSubDataSet decl_sds = (KNumberedSubDataSet) ( doc.ds("SAD") );
		// Once any declaration row exists, both office codes are locked.
		if( decl_sds.countDocuments() != 0 ){
			doc.ds("CRE").de("COD").setEnabled(false);
			doc.ds("IDE").de("COD").setEnabled(false);
		}
	}

}

package un.accounts.serial.numbering;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;

/**
 * Startup rule for the Numbering document.
 */
public class R_Init_Document extends Rule implements C_Numbering {
	
	/**
	 * This rule is applied at startup of the document: it sets the work date from the server date and,
	 * for a new document, resets the beginning of the serial; otherwise only that field stays editable.
	 */
	public void apply(KernelEvent e){
		D_Numbering doc = (D_Numbering)e.getSource();

		// CUR is always read-only and is set only through R_SetBase.
		doc.ds(SER).de(CUR).setEnabled(false);
		try {
			// Formatting to dd/MM/yyyy and parsing back drops the time of day from the server
			// date.
			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			
			ServerDate s_date=new ServerDate();
		    s_date.initServerDate(doc,e);	
			// If any step fails, WDE is left unset and the init carries on.
			doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));

			doc.de(WDE).changeOriginalContent();
		}
		catch (Exception ex) {
		}

		// A new document starts its serial at 0. The zero becomes the original content, so it is
		// not treated as an edit.
		if(doc.getOperationClassName().equals("New")){
			doc.ds(SER).de(INI).tryToSetContent(0);
			doc.changeOriginalContent();
		}
		else{
			// Existing records are read-only except INI.
			doc.setEnabled(false);
			doc.ds(SER).de(INI).setEnabled(true);
		}
	}//apply
	

}//end of class

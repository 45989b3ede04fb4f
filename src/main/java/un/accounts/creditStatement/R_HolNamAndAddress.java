/*
 * Fills CRE NAM and ADD from a reference table when the name is still empty and a holder code is
 * present. FLG "C" reads UN_CMP_TAB by CMP_COD and FLG "D" reads UN_DEC_TAB by DEC_COD. Any other
 * flag leaves the document unchanged. Lookups go through the verifier from VerifierDelegator at
 * the server date, and the address joins four columns with newlines.
 */
package un.accounts.creditStatement;

import java.util.Date;

import un.accounts.sharedUtils.ServerDate;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

/**
 * Class to retrieve the relevant info. (name and address)
 * of the holder from the company table or the declarant table.
 * 
 */
public class R_HolNamAndAddress implements C_creditStatement {
	/**
	 * Retrieves the holder's name and address from the corresponding
	 * table.
	 * 
	 */
	public void retrieveData(D_creditStatement doc) {
		if (doc == null) {
			return;
		}
		// An existing name is never overwritten, and an empty holder code leaves nothing to
		// search.
		if(!doc.ds("CRE").de("NAM").getString("").equals("")
				|| doc.ds("CRE").de("HOL").getString("").equals("")){ 
			return;
		}
		ArefHTCompatible verifier;
		if (doc.ds("CRE").de("FLG").getString("").equals("C")){
			verifier = VerifierDelegator.getVerifier(doc);
			ServerDate s_date = new ServerDate();
			// The ServerDate is initialised for this document and then used directly as the Date
			// for the lookups.
			s_date.initServerDate(doc, null);
			Date now = s_date;
			String codSearch= doc.ds("CRE").de("HOL").getString("");
			// The name and address are written only when contains reports the code at that date;
			// otherwise both stay as they are.
			if(verifier.contains("UN_CMP_TAB",now,"CMP_COD",codSearch)){
				String nam = (String)verifier.find("UN_CMP_TAB",now,"CMP_NAM","CMP_COD",codSearch).next();
				String adr = (String)verifier.find("UN_CMP_TAB",now,"CMP_ADR","CMP_COD",codSearch).next();
				String ad2 = (String)verifier.find("UN_CMP_TAB",now,"CMP_AD2","CMP_COD",codSearch).next();
				String ad3 = (String)verifier.find("UN_CMP_TAB",now,"CMP_AD3","CMP_COD",codSearch).next();
				String ad4 = (String)verifier.find("UN_CMP_TAB",now,"CMP_AD4","CMP_COD",codSearch).next();
				
				doc.ds("CRE").de("NAM").setString(nam);
				// Address parts "A", "B", "C" and "D" become "A\nB\nC\nD".
				doc.ds("CRE").de("ADD").setString(adr+"\n"+ad2+"\n"+ad3+"\n"+ad4);
			}
		}else if(doc.ds("CRE").de("FLG").getString("").equals("D")){
			// The declarant branch repeats the company steps with the UN_DEC_TAB columns.
			verifier = VerifierDelegator.getVerifier(doc);
			ServerDate s_date = new ServerDate();
			s_date.initServerDate(doc, null);
			Date now = s_date;
			String codSearch= doc.ds("CRE").de("HOL").getString("");
			if(verifier.contains("UN_DEC_TAB",now,"DEC_COD",codSearch)){
				String nam = (String)verifier.find("UN_DEC_TAB",now,"DEC_NAM","DEC_COD",codSearch).next();
				String adr = (String)verifier.find("UN_DEC_TAB",now,"DEC_ADR","DEC_COD",codSearch).next();
				String ad2 = (String)verifier.find("UN_DEC_TAB",now,"DEC_AD2","DEC_COD",codSearch).next();
				String ad3 = (String)verifier.find("UN_DEC_TAB",now,"DEC_AD3","DEC_COD",codSearch).next();
				String ad4 = (String)verifier.find("UN_DEC_TAB",now,"DEC_AD4","DEC_COD",codSearch).next();
				
				doc.ds("CRE").de("NAM").setString(nam);
				doc.ds("CRE").de("ADD").setString(adr+"\n"+ad2+"\n"+ad3+"\n"+ad4);
			}
		}	
	}
}

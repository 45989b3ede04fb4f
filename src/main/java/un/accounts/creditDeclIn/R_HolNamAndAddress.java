/*
 * Fills the creditor name and address in the CRE block from a reference table, keyed by the holder
 * code HOL and looked up at the document date WDE. FLG C selects the company table UN_CMP_TAB and
 * FLG D the declarant table UN_DEC_TAB; any other flag leaves the block untouched.
 */
package un.accounts.creditDeclIn;

import java.util.Date;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_HolNamAndAddress implements C_creditDeclIn{
	/**
	 * R_Init_Document calls this when an existing document is opened. It only fills and never
	 * overwrites, so it returns when NAM already holds a value or when HOL is empty.
	 */
	public void retrieveData(D_creditDeclIn doc){
		if (doc == null)
			return;	
		if((!doc.ds("CRE").de("NAM").getString("").equals("")) || (doc.ds("CRE").de("HOL").getString("").equals("")))
			return;
		if(doc.ds("CRE").de("FLG").getString("").equals("C")){
			ArefHTCompatible verifier = VerifierDelegator
			.getVerifier(doc);
					Date wde = (Date) doc.de("WDE").getContent();
					String codSearch =
						doc.ds("CRE").de("HOL").getString("");
					// The code is checked with contains first, so each find(...).next() below runs
					// only for a code known at that date. Each column is read by its own lookup.
					if(verifier.contains("UN_CMP_TAB", wde,"CMP_COD", codSearch)){
						String nam = (String) verifier.find("UN_CMP_TAB", wde, "CMP_NAM",
							"CMP_COD", codSearch).next();
						String adr =  (String) verifier.find("UN_CMP_TAB", wde, "CMP_ADR",
							"CMP_COD", codSearch).next();
						String ad2 =  (String) verifier.find("UN_CMP_TAB", wde, "CMP_AD2",
							"CMP_COD", codSearch).next();
						String ad3 =  (String) verifier.find("UN_CMP_TAB", wde, "CMP_AD3",
							"CMP_COD", codSearch).next();
						String ad4 =  (String) verifier.find("UN_CMP_TAB", wde, "CMP_AD4",
							"CMP_COD", codSearch).next();
						doc.ds("CRE").de("NAM").setString(nam);
						// The four address columns are joined with line breaks into the single ADD
						// field.
						doc.ds("CRE").de("ADD").setString(adr+"\n"+ad2+"\n"+ad3+"\n"+ad4);
					}
		}
		else if(doc.ds("CRE").de("FLG").getString("").equals("D")){
			ArefHTCompatible verifier = VerifierDelegator
			.getVerifier(doc);
					Date wde = (Date) doc.de("WDE").getContent();
					String codSearch =
						doc.ds("CRE").de("HOL").getString("");
					// Same steps as the C branch, using the DEC_ columns.
					if(verifier.contains("UN_DEC_TAB", wde,"DEC_COD", codSearch)){
						String nam = (String) verifier.find("UN_DEC_TAB", wde, "DEC_NAM",
							"DEC_COD", codSearch).next();
						String adr =  (String) verifier.find("UN_DEC_TAB", wde, "DEC_ADR",
							"DEC_COD", codSearch).next();
						String ad2 =  (String) verifier.find("UN_DEC_TAB", wde, "DEC_AD2",
							"DEC_COD", codSearch).next();
						String ad3 =  (String) verifier.find("UN_DEC_TAB", wde, "DEC_AD3",
							"DEC_COD", codSearch).next();
						String ad4 =  (String) verifier.find("UN_DEC_TAB", wde, "DEC_AD4",
							"DEC_COD", codSearch).next();
						doc.ds("CRE").de("NAM").setString(nam);
						doc.ds("CRE").de("ADD").setString(adr+"\n"+ad2+"\n"+ad3+"\n"+ad4);
					}
		}
	}
}

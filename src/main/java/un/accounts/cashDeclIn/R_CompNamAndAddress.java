/*
 * Fills an empty trader name and address on TRA from reference data. It is a plain helper that
 * callers hand the document to, not a Rule. The company code is looked up in UN_CMP_TAB, or
 * failing that the declarant code in UN_DEC_TAB, at the WDE date. The name goes to NAM, and four
 * address columns are joined with newlines into ADD.
 */
package un.accounts.cashDeclIn;

import java.util.Date;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CompNamAndAddress implements C_cashDeclIn {

  public void retrieveData(D_cashDeclIn doc) {

    // A null document is a no-op.
    if (doc == null) {
      return;
    }
    
    // This rule applies only if NAM is empty.
    if (!doc.ds("TRA").de("NAM").getString("").equals(""))
      return;

    // A filled company code takes precedence. The declarant code is tried only when the company
    // code is empty, so an unknown company code leaves both fields unchanged.
    if (!doc.ds("TRA").ds("CMP").de("COD").getString("").equals("")) {
      ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
      Date wde = (Date) doc.de("WDE").getContent();
      String codSearch = doc.ds("TRA").ds("CMP").de("COD").getString("");
      if (verifier.contains("UN_CMP_TAB",
                            wde,
                            "CMP_COD",
                            codSearch)) {
        // Each column is read by its own lookup, taking the first row. The contains check above
        // ensures a row exists.
        String nam = (String) verifier.find("UN_CMP_TAB", wde, "CMP_NAM", "CMP_COD", codSearch).next();
        String adr = (String) verifier.find("UN_CMP_TAB", wde, "CMP_ADR", "CMP_COD", codSearch).next();
        String ad2 = (String) verifier.find("UN_CMP_TAB", wde, "CMP_AD2", "CMP_COD", codSearch).next();
        String ad3 = (String) verifier.find("UN_CMP_TAB", wde, "CMP_AD3", "CMP_COD", codSearch).next();
        String ad4 = (String) verifier.find("UN_CMP_TAB", wde, "CMP_AD4", "CMP_COD", codSearch).next();

        doc.ds("TRA").de("NAM").setString(nam);
        // For example, address columns "1 Main St", "Port", "" and "" become "1 Main
        // St\nPort\n\n".
        doc.ds("TRA").de("ADD").setString(adr + "\n" + ad2 + "\n" + ad3 + "\n" + ad4);

      }
    }else if (!doc.ds("TRA").ds("DEC").de("COD").getString("").equals("")) {
      ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
      Date wde = (Date) doc.de("WDE").getContent();
      String codSearch = doc.ds("TRA").ds("DEC").de("COD").getString("");
      if (verifier.contains("UN_DEC_TAB",
                            wde,
                            "DEC_COD",
                            codSearch)) {
        String nam = (String) verifier.find("UN_DEC_TAB", wde, "DEC_NAM", "DEC_COD", codSearch).next();
        String adr = (String) verifier.find("UN_DEC_TAB", wde, "DEC_ADR", "DEC_COD", codSearch).next();
        String ad2 = (String) verifier.find("UN_DEC_TAB", wde, "DEC_AD2", "DEC_COD", codSearch).next();
        String ad3 = (String) verifier.find("UN_DEC_TAB", wde, "DEC_AD3", "DEC_COD", codSearch).next();
        String ad4 = (String) verifier.find("UN_DEC_TAB", wde, "DEC_AD4", "DEC_COD", codSearch).next();

        doc.ds("TRA").de("NAM").setString(nam);
        doc.ds("TRA").de("ADD").setString(adr + "\n" + ad2 + "\n" + ad3 + "\n" + ad4);

      }
    }
  }
}

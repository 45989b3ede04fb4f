/*
 * Fills the owner name, signatory name and address from reference tables. retrieveData uses the
 * company code if one is set and otherwise the declarant code. For the chosen code it reads the
 * name and four address parts from UN_CMP_TAB or UN_DEC_TAB at the document's WDE date. It writes
 * them to TRA.NAM, SIG.NAM and TRA.ADD. It changes nothing for a null document, an owner name that
 * is already filled, no code, or a code that is not found.
 */
package un.accounts.cashDeclOut;

import java.util.Date;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CompNamAndAddress implements C_cashDeclOut
{

  /**
   * Unlike the rules, this class is called directly with the document rather than through a
   * KernelEvent.
   */
  public void retrieveData(D_cashDeclOut doc)
  {
    //Retrieve Company/Declarant name&address from CMP/DEC code
    if (doc == null) {
      return;
    }

    // Once a name is present the method returns early. A name typed by hand or filled earlier is
    // kept, even if the codes change later.
    if (!doc.ds("TRA").de("NAM").getString("").equals("")) return; //if NAME non-empty

    // The company code takes precedence; the declarant code is used only when the company code is
    // empty.
    if (!doc.ds("TRA").ds("CMP").de("COD").getString("").equals("")) { //if CMP-CODE nonempty
        ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
        Date wde = (Date)doc.de("WDE").getContent();
        String codSearch = doc.ds("TRA").ds("CMP").de("COD").getString("");
        // contains is checked first, so the next() calls below run only for a code present in the
        // table at date WDE.
        if (verifier.contains("UN_CMP_TAB",wde,"CMP_COD",codSearch)) {
            String nam = (String)verifier.find("UN_CMP_TAB",wde,"CMP_NAM","CMP_COD",codSearch).next();
            String adr = (String)verifier.find("UN_CMP_TAB",wde,"CMP_ADR","CMP_COD",codSearch).next();
            String ad2 = (String)verifier.find("UN_CMP_TAB",wde,"CMP_AD2","CMP_COD",codSearch).next();
            String ad3 = (String)verifier.find("UN_CMP_TAB",wde,"CMP_AD3","CMP_COD",codSearch).next();
            String ad4 = (String)verifier.find("UN_CMP_TAB",wde,"CMP_AD4","CMP_COD",codSearch).next();
            doc.ds("TRA").de("NAM").setString(nam);   //set company name
            doc.ds("SIG").de("NAM").setString(nam);   //set company name also to signatory
            // The four address parts are joined with newlines into one field, giving exactly four
            // lines.
            doc.ds("TRA").de("ADD").setString(adr+"\n"+ad2+"\n"+ad3+"\n"+ad4);   //set company address as four lines
        }
    }
    else if (!doc.ds("TRA").ds("DEC").de("COD").getString("").equals("")) { //if DEC-CODE nonempty
        ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
        Date wde = (Date)doc.de("WDE").getContent();
        String codSearch = doc.ds("TRA").ds("DEC").de("COD").getString("");
        // The declarant branch mirrors the company branch, using the DEC_ columns of UN_DEC_TAB.
        if (verifier.contains("UN_DEC_TAB",wde,"DEC_COD", codSearch)) {
            String nam = (String)verifier.find("UN_DEC_TAB",wde,"DEC_NAM","DEC_COD",codSearch).next();
            String adr = (String)verifier.find("UN_DEC_TAB",wde,"DEC_ADR","DEC_COD",codSearch).next();
            String ad2 = (String)verifier.find("UN_DEC_TAB",wde,"DEC_AD2","DEC_COD",codSearch).next();
            String ad3 = (String)verifier.find("UN_DEC_TAB",wde,"DEC_AD3","DEC_COD",codSearch).next();
            String ad4 = (String)verifier.find("UN_DEC_TAB",wde,"DEC_AD4","DEC_COD",codSearch).next();
            doc.ds("TRA").de("NAM").setString(nam);   //set declarant name
            doc.ds("SIG").de("NAM").setString(nam);   //set declarant name also to signatory
            doc.ds("TRA").de("ADD").setString(adr+"\n"+ad2+"\n"+ad3+"\n"+ad4);   //set declarant address as four lines
        }
    }

  }

}

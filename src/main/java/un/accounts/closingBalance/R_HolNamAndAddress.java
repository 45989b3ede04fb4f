/*
 * Fills the credit account holder's name and address from a lookup table, chosen by the CRE flag:
 * "C" reads UN_CMP_TAB and "D" reads UN_DEC_TAB. Both lookups are keyed by the holder code and
 * dated by the server date.
 */
package un.accounts.closingBalance;

import java.util.Date;

import un.accounts.sharedUtils.ServerDate;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

/** Rule to retrieve Name and Address of Account Holder from holder reference.*/
public class R_HolNamAndAddress implements C_ClosingBalance
{
    /* ctor. */
    public R_HolNamAndAddress()
    {}

    public void retrieveData(D_ClosingBalance doc)
    {
        if (doc == null)
        {
          return;
        }

         // Runs only when the name is still blank and a holder code is given, so a name already
         // entered is never overwritten.
         if (doc.ds(CRE).de(NAM).getString("").equals("") && !doc.ds(CRE).de(HOL).getString("").equals(""))
         {
            if (doc.ds(CRE).de(FLG).getString("").equals("C"))
            {

              ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
              ServerDate d = new ServerDate();
              // Table lookups are dated by the server date, not by any date in the document.
              d.initServerDate(doc,null);
              Date now  = d;

              // An unknown holder code returns before anything is written, so the name and address
              // stay unchanged.
              String codSearch = doc.ds(CRE).de(HOL).getString("");
              // checking existence
              if (!(verifier.contains("UN_CMP_TAB", now, "CMP_COD", codSearch)))
                  return;

              String nam, adr, ad2, ad3, ad4;

                  // One find per column, each taking the first value its iterator returns.
                  nam = (String)  verifier.find( "UN_CMP_TAB", now, "CMP_NAM", "CMP_COD", codSearch).next();
                  adr = (String)  verifier.find( "UN_CMP_TAB", now, "CMP_ADR", "CMP_COD", codSearch).next();
                  ad2 = (String)  verifier.find( "UN_CMP_TAB", now, "CMP_AD2", "CMP_COD", codSearch).next();
                  ad3 = (String)  verifier.find( "UN_CMP_TAB", now, "CMP_AD3", "CMP_COD", codSearch).next();
                  ad4 = (String)  verifier.find( "UN_CMP_TAB", now, "CMP_AD4", "CMP_COD", codSearch).next();

        	   doc.ds(CRE).de(NAM).setString(nam);
                  // The four address lines are joined with newlines. Example: "A", "B", "", ""
                  // gives "A\nB\n\n".
                  doc.ds(CRE).de(ADD).setString(adr+"\n"+ad2+"\n"+ad3+"\n"+ad4);
            }
            else if (doc.ds(CRE).de(FLG).getString("").equals("D"))
            {
              // Same steps as the company branch, applied to the declarant table.
              ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
              ServerDate d = new ServerDate();
              d.initServerDate(doc,null);
              Date now  = d;

              String codSearch = doc.ds(CRE).de(HOL).getString("");
              // checking existence
              if (!(verifier.contains("UN_DEC_TAB", now, "DEC_COD", codSearch)))
                  return;

              String nam, adr, ad2, ad3, ad4;

                  nam = (String)  verifier.find( "UN_DEC_TAB", now, "DEC_NAM", "DEC_COD", codSearch).next();
                  adr = (String)  verifier.find( "UN_DEC_TAB", now, "DEC_ADR", "DEC_COD", codSearch).next();
                  ad2 = (String)  verifier.find( "UN_DEC_TAB", now, "DEC_AD2", "DEC_COD", codSearch).next();
                  ad3 = (String)  verifier.find( "UN_DEC_TAB", now, "DEC_AD3", "DEC_COD", codSearch).next();
                  ad4 = (String)  verifier.find( "UN_DEC_TAB", now, "DEC_AD4", "DEC_COD", codSearch).next();


        	   doc.ds(CRE).de(NAM).setString(nam);
                  doc.ds(CRE).de(ADD).setString(adr+"\n"+ad2+"\n"+ad3+"\n"+ad4);
            }
          }
    }

}

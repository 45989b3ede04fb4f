/*
 * Enforces a per-code ceiling on a means-of-payment amount. The rule looks up MOP_VAL for the
 * row's code in UN_MOP_TAB at the document's WDE date and raises an error on code and amount when
 * the amount is higher.
 */
package un.accounts.cashDeclOut;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckMopLimit extends Rule implements C_cashDeclOut
{

  public R_CheckMopLimit()
  {
    //nothing to do
  }

  public void apply(KernelEvent e)
  {
    DataField d = e.getDataField();
    D_cashDeclOut doc = (D_cashDeclOut)d.getDocument();
    DS_cashMop mop = (DS_cashMop)d.getSubDocument();
    String fld_cod = mop.de("COD").getString("");
    double fld_amt = mop.de("AMT").getDouble(0.0);
    // A row with no code has no limit to check.
    if (fld_cod.equals("")) {
        return;
    }
    ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
    Date wde = (Date)doc.de("WDE").getContent();    //referential date
    // The code is trimmed before the lookup. Only the first value returned is compared, and it is
    // cast to Double.
    Iterator it = verifier.find("UN_MOP_TAB",wde,"MOP_VAL","MOP_COD",fld_cod.trim());
    if (it.hasNext()) {
        // The comparison is strict: with a limit of 1000, an amount of 1000 passes and 1200 raises
        // the error.
        if (fld_amt > ((Double)it.next()).doubleValue()) {
            setError(getList(new MessageDestination[] {mop.de("COD"),mop.de("AMT")}), lng("Means of payment limit exceeded"));
        }
    }
    // The iterator is handed back to the verifier once the check is done, whether or not a limit
    // was found.
    if (it != null) {
        verifier.closeIterator(it);
    }

  }

  static public String lng(String property) {return IntlObj.createMessage("un.asyacc",property);}

}

/*
 * Checks a means-of-payment row's amount against the limit recorded for its code. The rule reads
 * COD and AMT from the row that raised the event. It then asks the document's verifier for MOP_VAL
 * in UN_MOP_TAB for the trimmed code, as of the document's WDE date, and flags both fields when
 * the amount is larger.
 */
package un.accounts.creditAccount;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckMopLimit extends Rule implements C_creditAccount {
    public void apply( KernelEvent e ) {
        DataField d = e.getDataField();
        D_creditAccount doc = (D_creditAccount) d.getDocument();
        DS_creditMop mop = (DS_creditMop)d.getSubDocument();
        String fld_cod = mop.de("COD").getString("");
        double fld_amt = mop.de("AMT").getDouble(0);
        // An empty code gets no limit lookup, so the row is left unchecked.
        if ( fld_cod.equals("")) return;
        ArefHTCompatible verifier = VerifierDelegator.getVerifier( doc );
        Date wde = (Date) doc.de("WDE").getContent();
        Iterator it = verifier.find( "UN_MOP_TAB", wde, "MOP_VAL", "MOP_COD", fld_cod.trim());
        if(it.hasNext()) { 
            // Only the first value returned is used, and the test is strict: with a limit of 500,
            // an amount of 500 passes and 500.01 raises the error.
            if( fld_amt > ((Double) it.next()).doubleValue() ){
                setError( getList(new MessageDestination[] {mop.de("COD"), mop.de("AMT")}) , lng("Means of payment limit exceeded" ));
            }
            // The iterator is closed on both paths, found and not found, before the rule returns.
            verifier.closeIterator(it);
            return;
        }

        if( it != null ) verifier.closeIterator(it); 
    }
    public static String lng( String property ){
        return IntlObj.createMessage("un.asyacc", property );
    }
}

package un.accounts.refundAccount;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

/**
 * Rejects a line amount above the MOP_VAL limit of its code in UN_MOP_TAB, looked up on the
 * document's WDE date. Lines without a code are skipped.
 */
public class R_CheckMopLimit extends Rule implements C_refundAccount {

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        D_refundAccount doc = (D_refundAccount) d.getDocument();
        DS_creditMop mop = (DS_creditMop) d.getSubDocument();

        String fld_cod = mop.de(COD).getString("");
        double fld_amt = mop.de(AMT).getDouble(0.0);

        if (fld_cod.equals("")) {
            //no error will be posted if the means of payment code is missing
            return;
        }

        ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
        Date wde = (Date)doc.de(WDE).getContent();
        // Looks up the MOP_VAL values of the rows whose MOP_COD equals the trimmed code. Only the
        // first value is compared.
        Iterator it = verifier.find(UN_MOP_TAB, wde, MOP_VAL, MOP_COD, fld_cod.trim());
        if (it.hasNext()) {
            // The comparison is strict. With a limit of 500, an amount of 500 passes and 500.01
            // raises the error on the code and amount fields.
            if (fld_amt > (Double)it.next()) {
                setError(getList(new MessageDestination[]{mop.de(COD), mop.de(AMT)}), lng ("Means of payment limit exceeded"));
            }
        }
        // Closes the iterator once the check is done, whether or not an error was set.
        if (it != null) {
           verifier.closeIterator(it);
        }

    }

    private static String lng (String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }

}

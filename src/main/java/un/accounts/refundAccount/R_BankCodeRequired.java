/*
 * Verifies a means-of-payment line and controls its bank field from the UN_MOP_TAB row that is
 * valid on the document's WDE date. With no code, the bank is cleared and disabled. If the table's
 * MOP_BNK for the code is "1", the bank and the reference must both be filled. Otherwise the bank
 * is cleared and disabled.
 */
package un.accounts.refundAccount;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_BankCodeRequired extends Rule implements C_refundAccount {

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        D_refundAccount doc = (D_refundAccount) d.getDocument();
        DS_creditMop mop = (DS_creditMop) d.getSubDocument();

        // The line is cast before this check, so only a missing document stops the rule here.
        if (doc == null) return;

        String fld_cod = mop.de(COD).getString("");

        if (fld_cod.equals("")) {
            mop.de(BNK).tryToSetContent(null);
            mop.de(BNK).setEnabled(false);
            return;
        }

        String fld_bnk = mop.de(BNK).getString("");
        String fld_ref = mop.de(REF).getString("");

        ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
        Date wde = (Date)doc.de(WDE).getContent();
        // Codes are trimmed before lookup. If the code is not in the table, the rule changes
        // nothing and the bank field keeps its state.
        boolean mopCodFound = verifier.contains(UN_MOP_TAB, wde, MOP_COD, fld_cod.trim());
        if (mopCodFound) {
            boolean mopCodMopBnkFound = verifier.contains(UN_MOP_TAB, wde, new String[]{MOP_COD, MOP_BNK}, new Object[]{fld_cod.trim(), "1"});
            if (mopCodMopBnkFound) {
                // If either the bank or the reference is empty, the bank is enabled and the error
                // is reported on the bank, reference and code fields.
                if (fld_bnk.equals("") || fld_ref.equals("") ) {
                //bank is mandatory
                    mop.de(BNK).setEnabled(true);
                    setError(getList(new MessageDestination[]{mop.de(BNK), mop.de(REF), mop.de(COD)}), lng("Means of payment reference and bank code mandatory"));
                }
            } else {
                mop.de(BNK).setString("");
                mop.de(BNK).setEnabled(false);
            }
        }

    }

    private static String lng (String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }


}

package un.accounts.refundAccount;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

/**
 * Reports an error on BNK when a non-empty bank code is not found in UN_BNK_TAB on the document's
 * WDE date. An empty bank is accepted. Unlike the code lookups in the other rules, the bank code
 * is not trimmed before matching.
 */
public class R_CheckValidBankCode extends Rule implements C_refundAccount {

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        D_refundAccount doc = (D_refundAccount) d.getDocument();
        DS_creditMop mop = (DS_creditMop) d.getSubDocument();

        String fld_cod = mop.de(BNK).getString("");

        if (fld_cod.equals("")) {
            return;
        }

        ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
        Date wde = (Date)doc.de(WDE).getContent();
        boolean found = verifier.contains(UN_BNK_TAB, wde, BNK_COD, fld_cod);
        if (found) return;

        setError(mop.de(BNK), lng("Bank code does not exist"));

    }

    private static String lng (String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}

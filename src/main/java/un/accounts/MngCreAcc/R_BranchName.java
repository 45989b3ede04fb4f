/*
 * Checks that the account's bank code and branch code form a valid pair. It runs on DATA_VERIFY
 * for both code fields. An empty branch is accepted and a branch without a bank is rejected;
 * otherwise the trimmed pair is looked up in UN_BRA_TAB as of a ServerDate built from this
 * document and event. For example, bank "" with branch "05" fails at once, and bank "01" with
 * branch "" returns without a lookup.
 */
package un.accounts.MngCreAcc;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public final class R_BranchName extends Rule implements C_MngCreAcc {

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        final D_MngCreAcc doc = (D_MngCreAcc) d.getDocument();
        if (doc == null) {
            return;
        }
        // Errors go to both code fields, so the pair is marked together whichever field triggered
        // the check.
        final MessageDestination md = getList(
            new MessageDestination[] {
                doc.ds(ACC).ds(BNK).ds(BRA).de(COD),
                doc.ds(ACC).ds(BNK).de(COD)
            }
        );
        // The user can't enter a branch code without indicating a bank code.
        if (!"".equals(doc.ds(ACC).ds(BNK).ds(BRA).de(COD).getString("").trim())
            && "".equals(doc.ds(ACC).ds(BNK).de(COD).getString("").trim())) {
            // This is the error for a branch given without a bank. It returns before any table
            // lookup.
            setError(md, lng("Bank code and branch code incompatible"), KernelEventConstants.DATA_VERIFY);
            return;
        } else if ("".equals(doc.ds(ACC).ds(BNK).ds(BRA).de(COD).getString("").trim())) {
            return; // Optionnal account bank branch code is not set.
        }
        // The ServerDate set up from this document and event is the Date passed to the historized
        // query.
        final ServerDate s_date = new ServerDate();
        s_date.initServerDate(doc, e);
        final Date now = s_date;
        final ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
        // Check compatibility between bank code, branch code.
        final boolean found = verifier.contains(UN_BRA_TAB,
            now, 
            new String[] { BNK_COD, BRA_COD }, 
            new Object[] { 
                doc.ds(ACC).ds(BNK).de(COD).getString("").trim(), 
                doc.ds(ACC).ds(BNK).ds(BRA).de(COD).getString("").trim()
            }
        );
        // Both codes were trimmed before the lookup, so " 05 " and "05" match the same branch.
        if (!found) {
            setError(md, lng("Bank code and branch code incompatible"), KernelEventConstants.DATA_VERIFY);
        }
    }

    // Intl. static method
    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}

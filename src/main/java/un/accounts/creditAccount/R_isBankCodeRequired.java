/*
 * Decides, for the edited MOP row, whether the bank code field is usable and required, from
 * UN_MOP_TAB entries valid at WDE. An empty payment code clears and disables BNK. A known code
 * whose table entry has MOP_BNK "1" enables BNK, and an error is raised on BNK, REF and COD while
 * either BNK or REF is empty. A known code without that flag clears and disables BNK, and an
 * unknown code leaves BNK as it is.
 */
package un.accounts.creditAccount;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_isBankCodeRequired extends Rule implements C_creditAccount{
    public void apply( KernelEvent e ) {
        DataField d = e.getDataField();
        D_creditAccount doc = (D_creditAccount) d.getDocument();
        DS_creditMop mop = (DS_creditMop)d.getSubDocument();
        if ( doc == null ) return;
        // The code is trimmed, but BNK and REF below are not, so a value of only spaces counts as
        // filled.
        String fld_cod = mop.de("COD").getString("").trim();
        if ( fld_cod.equals("")) {
                mop.de("BNK").tryToSetContent(null);                
                mop.de("BNK").setEnabled(false);
                return;
        }
        String fld_bnk = mop.de("BNK").getString("");
        String fld_ref = mop.de("REF").getString("");
        ArefHTCompatible verifier = VerifierDelegator.getVerifier( doc );
        Date wde = (Date) doc.de("WDE").getContent();
        boolean mopCodFound = verifier.contains( "UN_MOP_TAB", wde, "MOP_COD", fld_cod.trim());
        if ( mopCodFound ) {
            // The second lookup matches on both columns at once, code and the flag value "1".
            boolean mopCodMopBnkFound = verifier.contains( "UN_MOP_TAB", wde, new String[]{"MOP_COD", "MOP_BNK"}, new Object[]{ fld_cod.trim(), "1" });
            if ( mopCodMopBnkFound ) {
                if (fld_bnk.equals("") || fld_ref.equals("")){
                    // BNK is enabled before the error is set so the user can fill in the field the
                    // message points at.
                    mop.de("BNK").setEnabled(true);
                    setError( getList(new MessageDestination[] {mop.de("BNK"), mop.de("REF"), mop.de("COD")}) , lng("Means of payment reference and bank code mandatory" ));
                }
            } else {
                mop.de("BNK").setString("");
                mop.de("BNK").setEnabled(false);
            }
        }
    }
    private static String lng( String property ){
        return IntlObj.createMessage("un.asyacc", property );
    }
}

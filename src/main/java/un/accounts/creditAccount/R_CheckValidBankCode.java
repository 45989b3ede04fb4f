/*
 * Rejects a bank code on the edited MOP row when UN_BNK_TAB has no BNK_COD entry for it valid at
 * the document's WDE date. An empty bank code is not checked.
 */
package un.accounts.creditAccount;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckValidBankCode extends Rule implements C_creditAccount {
    public void apply( KernelEvent e ) {
        DataField d = e.getDataField();
        D_creditAccount doc = (D_creditAccount) d.getDocument();
        DS_creditMop mop = (DS_creditMop)d.getSubDocument();
        String fld_cod = mop.de("BNK").getString("");
        // The value is compared as read, without trimming, so surrounding spaces are part of the
        // code looked up.
        if ( fld_cod.equals("")) return;
        ArefHTCompatible verifier = VerifierDelegator.getVerifier( doc );
        Date wde = (Date) doc.de("WDE").getContent();
        boolean found = verifier.contains( "UN_BNK_TAB", wde, "BNK_COD", fld_cod );
        if( found ) return;
        // The error is attached to BNK alone.
        setError( mop.de("BNK"), lng("Bank code does not exist" ));
    }
    private static String lng( String property ){
        return IntlObj.createMessage("un.asyacc", property );
    }
}

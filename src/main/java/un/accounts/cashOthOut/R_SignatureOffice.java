/*
 * Rule that writes the triggering field's text into both SIG.OFF and SIG.PLC of its cashOthOut
 * document, then calls changeOriginalContent on SIG; it returns early when the field has no
 * document.
 */
package un.accounts.cashOthOut;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_SignatureOffice extends Rule implements C_cashOthOut {

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        D_cashOthOut doc = (D_cashOthOut)d.getDocument();
        if (doc == null) return;
        doc.ds("SIG").de("OFF").setString(d.getString(""));
        doc.ds("SIG").de("PLC").setString(d.getString(""));
        doc.ds("SIG").changeOriginalContent();
    }
}

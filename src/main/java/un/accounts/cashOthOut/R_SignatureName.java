/*
 * Rule that copies the triggering field's text into SIG.NAM of its cashOthOut document, returning
 * early when the field has no document.
 */
package un.accounts.cashOthOut;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_SignatureName extends Rule implements C_cashOthOut {

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        D_cashOthOut doc = (D_cashOthOut)d.getDocument();
        if (doc == null) return;
        doc.ds("SIG").de("NAM").setString(d.getString(""));
    }
}

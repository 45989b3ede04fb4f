/*
 * Recomputes BAL.CUR as BAL.PRE plus AMT.ADT whenever either field is verified, with empty values
 * counted as 0; for example, PRE -1000 and ADT 400 give CUR -600.
 */
package un.accounts.CreditingCmpGua;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CurrentBalance extends Rule implements C_CreditingCmpGua {
    public R_CurrentBalance() {
    }

    public void apply(KernelEvent e) {

        DataField d = e.getDataField();
        // The document is taken from the verified field, so this rule needs no constructor
        // argument.
        D_CreditingCmpGua doc = (D_CreditingCmpGua) d.getDocument();
        if (doc == null) {
            return;
        }

        // Current balance = previous balance + additional amount
        doc.ds(BAL).de(CUR).setDouble( doc.ds(BAL).de(PRE).getDouble(0.0) + doc.ds(AMT).de(ADT).getDouble(0.0) );

    }
}

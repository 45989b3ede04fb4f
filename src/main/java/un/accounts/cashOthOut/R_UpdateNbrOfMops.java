/*
 * Rule that recounts the filled entries of the numbered MOP list in a cashOthOut document, stores
 * the count in IDE.TOT.MOP, then calls changeOriginalContent on that field.
 */
package un.accounts.cashOthOut;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_UpdateNbrOfMops extends Rule implements C_cashOthOut {

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        D_cashOthOut doc = (D_cashOthOut)d.getDocument();
        if (doc == null) return;
        KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
        int counter = 0;
        for (int i = 1; i <= mop_sds.countDocuments() ; i++) {
            DS_cashMop mop = (DS_cashMop)mop_sds.at(i);
            // Both tests must hold: entries (COD "A", AMT 5.0), (COD "A", AMT 0.0) and (COD "",
            // AMT 5.0) give a count of 1.
            if (!mop.de("COD").getString("").equals("") && mop.de("AMT").getDouble(0.) != 0.) {
                counter++;
            }
        }
        doc.ds("IDE").ds("TOT").de("MOP").setInteger(counter);
        doc.ds("IDE").ds("TOT").de("MOP").changeOriginalContent();
    }
}

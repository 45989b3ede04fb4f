/*
 * Rule that recounts the filled entries of the numbered OTH list in a cashOthOut document, stores
 * the count in IDE.TOT.OTH, then calls changeOriginalContent on that field.
 */
package un.accounts.cashOthOut;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_UpdateNbrOfOths extends Rule implements C_cashOthOut {

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        D_cashOthOut doc = (D_cashOthOut)d.getDocument();
        if (doc == null) return;
        KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds("OTH");
        int counter = 0;
        for (int i = 1; i <= oth_sds.countDocuments() ; i++) {
            DS_cashOth oth = (DS_cashOth)oth_sds.at(i);
            // Both tests must hold: entries (COD "A", AMT 5.0), (COD "A", AMT 0.0) and (COD "",
            // AMT 5.0) give a count of 1.
            if (!oth.de("COD").getString("").equals("") && oth.de("AMT").getDouble(0.) != 0.) {
                counter++;
            }
        }
        doc.ds("IDE").ds("TOT").de("OTH").setInteger(counter);
        doc.ds("IDE").ds("TOT").de("OTH").changeOriginalContent();
    }
}

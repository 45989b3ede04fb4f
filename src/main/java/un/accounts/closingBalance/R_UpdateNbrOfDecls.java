/*
 * Recounts the declarations in the SAD numbered sub-dataset, counting only those whose ASS year,
 * serial and number are all non-empty, and writes that count to IDE/TOT/SAD without calling
 * changeOriginalContent.
 */
package un.accounts.closingBalance;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Update the number of declarations of the document.
 * 
 */
public class R_UpdateNbrOfDecls extends Rule implements C_ClosingBalance {

    /**
     * apply.
     * 
     * @param e -
     *            <b>KernelEvent</b>
     */
    public void apply(KernelEvent e) {

        int counter = 0;
        DataField field = e.getDataField();
        D_ClosingBalance doc = (D_ClosingBalance)field.getDocument();

        // If document doesn't exist return
        if (doc == null)
            return;

        // Count declarations
        KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds("SAD");
        // Items are 1-based, so i runs from 1 to countDocuments(); with three items where one has
        // an empty SER, the counter ends at 2.
        for (int i = 1; i < (decl_sds.countDocuments()+1); i++) {
            DS_creditDecl decl = (DS_creditDecl)decl_sds.at(i);
            if ((!decl.ds("ASS").de("YEA").getString("").equals("")) &&
                    (!decl.ds("ASS").de("SER").getString("").equals("")) &&
                    (!decl.ds("ASS").de("NBR").getString("").equals("")))
                counter++;
        }

        // Update number of declarations
        doc.ds("IDE").ds("TOT").de("SAD").setInteger(counter);
    }

}

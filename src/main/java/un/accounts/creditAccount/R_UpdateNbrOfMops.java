/*
 * Recomputes IDE.TOT.MOP as the number of MOP rows that have a non-empty code and a nonzero
 * amount.
 */
package un.accounts.creditAccount;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_UpdateNbrOfMops extends Rule implements C_creditAccount{
    public void apply( KernelEvent e ) {
        DataField d = e.getDataField();
        D_creditAccount doc = (D_creditAccount) d.getDocument();
        if ( doc == null ) return;
        KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");      
        int counter = 0;
        for( int i = 1; i <= mop_sds.countDocuments(); ++i ){
            DS_creditMop mop = (DS_creditMop) mop_sds.at( i );
            // Both conditions must hold. For example, rows (CHQ, 100), (CSH, 0) and ("", 50) give
            // a count of 1.
            if (!mop.de("COD").getString("").equals("") && mop.de("AMT").getDouble(0)!=0) {
                counter++;
            }
        }
        doc.ds("IDE").ds("TOT").de("MOP").setInteger(counter);
        // The count is written on every run, even when it is unchanged.
        doc.ds("IDE").ds("TOT").de("MOP").changeOriginalContent();
    }
}

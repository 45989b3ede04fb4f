package un.accounts.refundAccount;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

/**
 * Recomputes a document total. Which total is chosen by the section number given at construction.
 */
public class R_CalculateTotal extends Rule implements C_refundAccount {

    /**
     * Values 1, 2 and 3 select a calculation. Any other value only performs the blank-to-zero
     * step.
     */
    public R_CalculateTotal(int sectionNbr) {
        this.sectionNbr = sectionNbr;
    }



    public void apply(KernelEvent e) {
        MessageDestination md = null;
        MessageDestination cleanCheck = null;
        DataField d = e.getDataField();
        D_refundAccount doc = (D_refundAccount) d.getDocument();
        if (doc == null) return;

        // A blank triggering field is set to 0, so the sums below read zero instead of the
        // defaults.
        if (d.getString("").equals("")) {
            d.setDouble(0);
        }

        KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds(MOP);
        double total = 0.0;
        switch (sectionNbr) {
            case 1:

                // Numbered lines are indexed from 1 to countDocuments inclusive. For example,
                // amounts of 300, 200 and a blank line give 500.
                for (int i = 1; i <= mop_sds.countDocuments(); i ++){
                    DS_creditMop mop = (DS_creditMop)mop_sds.at(i);
                    total = total + mop.de(AMT).getDouble(0.0);
                }

                doc.ds(AMT).de(MOP).setDouble(total);
                doc.ds(AMT).de(MOP).changeOriginalContent();
                break;

            case 2:
                doc.ds(AMT).de(TOT).setDouble(doc.ds(AMT).de(MOP).getDouble(0.0));
                doc.ds(AMT).de(TOT).changeOriginalContent();
                break;

            case 3:
                // For example, previous balance 1000 and paid 1200 give -200, because no lower
                // bound is applied.
                doc.ds(BAL).de(CUR).setDouble(doc.ds(BAL).de(PRE).getDouble(0.0) - doc.ds(AMT).de(MOP).getDouble(0.0));
                doc.ds(BAL).de(CUR).changeOriginalContent();
                break;

            }
    }

    private int sectionNbr = 0;

}

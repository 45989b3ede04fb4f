/*
 * Checks that a means-of-payment line has its code and amount filled together.
 */
package un.accounts.refundAccount;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckMopData extends Rule implements C_refundAccount {
    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        D_refundAccount doc = (D_refundAccount) d.getDocument();
        DS_creditMop mop = (DS_creditMop) d.getSubDocument();

        DataField d1 = mop.de(COD);
        DataField d2 = mop.de(REF);
        DataField d3 = mop.de(BNK);
        DataField d4 = mop.de(AMT);

        // A line with a reference but neither a code nor an amount is reported on the code and
        // amount fields. This error also lists the reference and uses the DATA_VERIFY overload,
        // and the rule stops here.
        if (!d2.getString("").equals("")) {
            if (d1.getString("").equals("") && d4.getDouble(0) == 0) {
                setError(getList(new MessageDestination[]{d1, d4}), lng ("Means of payment code and amount mandatory"), getList(new MessageDestination[]{d1, d2, d4}), KernelEventConstants.DATA_VERIFY);
                return;
            }
        }

        // Code and amount must both be set or both be empty. A code with amount 0, or an amount of
        // 50 with no code, raises the error. A line with all fields empty passes.
        if (!d1.getString("").equals("") || d4.getDouble(0) != 0) {
            if (d1.getString("").equals("") || d4.getDouble(0) == 0) {
                setError(getList(new MessageDestination[]{d1, d4}), lng ("Means of payment code and amount mandatory"));
                return;
            }
        }

    }

    private static String lng (String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}

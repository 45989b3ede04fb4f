/*
 * Checks one payment line on verify: code and amount must be given together, and an amount of
 * exactly 0 counts as missing.
 */
package un.accounts.creditAccount;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

/** Verify that the data is correctly inputed. */
public class R_CheckMopData extends Rule implements C_creditAccount {

    public void apply(KernelEvent e) {

        // Get current field and its document
        DataField field = e.getDataField();
        D_creditAccount doc = (D_creditAccount)field.getDocument();

        DS_creditMop mop = (DS_creditMop)field.getSubDocument();
        DataField codeField = mop.de(COD);
        DataField refField = mop.de(REF);
        DataField bnkField = mop.de(BNK);
        DataField amtField = mop.de(AMT);

        // The first case is a reference typed with neither code nor amount, e.g. REF filled, COD
        // empty and AMT 0; it raises the error with the reference also listed among the fields
        // passed to setError.
        if (!refField.getString("").equals("") && codeField.getString("").equals("") && amtField.getDouble(0) == 0.0) {
            setError(getList(new MessageDestination[] {
                    codeField, amtField
            }), lng("Means of payment code and amount mandatory"),
                    getList(new MessageDestination[] {
                            codeField, refField, amtField
                    }), KernelEventConstants.DATA_VERIFY);
        }
        else if ((!codeField.getString("").equals("") || amtField.getDouble(0) != 0.0) &&
                (codeField.getString("").equals("") || amtField.getDouble(0) == 0.0)) {
            // Otherwise, exactly one of code and amount present is an error, e.g. a code with AMT
            // 0, or no code with AMT 25. Both present, or both absent with no reference, passes.
            setError(getList(new MessageDestination[] {
                    codeField, amtField
            }), lng("Means of payment code and amount mandatory"));
        }
    }

    /** Localise message relative to the package */
    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }

}

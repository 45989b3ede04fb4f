/*
 * One numbered means-of-payment entry with COD, DSC and AMT fields, their localized labels, and an
 * emptiness test.
 */
package un.accounts.cashiersheet;

import so.i18n.IntlObj;
import so.kernel.core.KNumberedSubDocument;

public class DS_MeansofPayment extends KNumberedSubDocument {

    private static final long serialVersionUID = 1L;

    public void define_DataModel() {
        add(C_CashierSheet.COD);
        add(C_CashierSheet.DSC);
        add(C_CashierSheet.AMT);       
        define_DataInformation();
    }

    /**
     * Trimmed COD and AMT must both be blank, and DSC is ignored; for example, COD "  " with no
     * AMT is empty, while AMT "0" is not.
     */
    public boolean isEmpty() {
        return de(C_CashierSheet.COD).getString("").trim().equals("") && de(C_CashierSheet.AMT).getString("").trim().equals("");
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }

    public void define_DataInformation() {
        setHumanName(lng("Mode of Payment"));
        de(C_CashierSheet.COD).setHumanName(lng("Means of Payment Code"));
        de(C_CashierSheet.DSC).setHumanName(lng("Means of Payment Description"));
        de(C_CashierSheet.AMT).setHumanName(lng("Means of Payment Amount"));
    }
}

/*
 * Defines one numbered duties-and-taxes row holding code, name and amount, each labelled with a
 * localized human name; unlike the other rows it registers no business rules.
 */
package un.accounts.creditStatement;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;

public final class DS_creditTax extends KNumberedSubDocument implements
        C_creditStatement {
    private transient KDocument doc;

    public DS_creditTax(KDocument doc) {
        this();
        this.doc = doc;
    }

    public DS_creditTax() {
    }

    public void define_DataModel() {
        add(C_creditStatement.COD);
        add(C_creditStatement.NAM);
        add(C_creditStatement.AMT);
        define_DataInformation();
    }

    public void define_DataInformation() {
        setHumanName(lng("Duties and Taxes"));
        de(C_creditStatement.COD).setHumanName(
                lng("Duties and Taxes, Code"));
        de(C_creditStatement.NAM).setHumanName(
                lng("Duties and Taxes, Name"));
        de(C_creditStatement.AMT).setHumanName(
                lng("Duties and Taxes, Amount"));
    }

    /**
     * Left empty, so code, name and amount take any value without a table lookup or total
     * recalculation.
     */
    public void define_ClientBusinessRule() {
    }

    /**
     * Emptiness depends only on the code, as in the MOP and other-tax rows.
     */
    public boolean isEmpty() {
        return "".equals(de(C_creditStatement.COD).getString(""));
    }

    private static String lng(String s) {
        return IntlObj.createMessage("un.asyacc", s);
    }
}

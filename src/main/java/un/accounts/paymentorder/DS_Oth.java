/*
 * Declares one numbered row of other duties and taxes with code, name, reference and amount, each
 * given a localized label.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.KNumberedSubDocument;

public final class DS_Oth extends KNumberedSubDocument {

    private static final long serialVersionUID = 1L;

    /**
     * {@inheritDoc}
     */
    @Override
    public void define_DataModel() {
        add("COD");
        add("NAM");
        add("REF");
        add("AMT");

        // Runs after the four adds, because labels are attached to elements looked up by name.
        define_DataInformation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void define_DataInformation() {
        setHumanName(lng("Other Duties and Taxes"));
        de("COD").setHumanName(lng("Other Duties and Taxes, Code"));
        de("NAM").setHumanName(lng("Other Duties and Taxes, Name"));
        de("REF").setHumanName(lng("Other Duties and Taxes, Reference"));
        de("AMT").setHumanName(lng("Other Duties and Taxes, Amount"));

    }

    /**
     * A row is empty only when COD is blank and AMT is exactly 0. For example, no code with an
     * amount of 12.5 still counts as non-empty.
     */
    public boolean isEmpty() {

        return "".equals(de("COD").getString(""))
                && de("AMT").getDouble(0D) == 0D;
    }


    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}

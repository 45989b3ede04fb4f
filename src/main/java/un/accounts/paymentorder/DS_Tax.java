/*
 * Declares one numbered duties-and-taxes row with COD, NAM, AMT and MOP. Only the first three get
 * labels.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.KNumberedSubDocument;

@SuppressWarnings("unchecked")
public final class DS_Tax extends KNumberedSubDocument {

    private static final long serialVersionUID = 1L;

    /**
     * {@inheritDoc}
     */
    @Override
    public void define_DataModel() {
        add("COD");
        add("NAM");
        add("AMT");
        add("MOP");

        define_DataInformation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void define_DataInformation() {
        setHumanName(lng("Duties and Taxes"));
        de("COD").setHumanName(lng("Duties and Taxes, Code"));
        de("NAM").setHumanName(lng("Duties and Taxes, Name"));
        de("AMT").setHumanName(lng("Duties and Taxes, Amount"));
    }

    /**
     * Only COD decides emptiness, so a row with an amount but no code counts as empty.
     */
    public boolean isEmpty() {

        return "".equals(de("COD").getString(""));
    }

    /**
     * Private, unlike the public lng in DS_Mop, DS_Oth and DS_Declaration.
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}

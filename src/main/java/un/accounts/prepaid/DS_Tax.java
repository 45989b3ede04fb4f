/*
 * A numbered tax line with a code, name and amount, each with a translated label. A line counts as
 * empty when its code is blank.
 */
package un.accounts.prepaid;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;

public final class DS_Tax extends KNumberedSubDocument
{

	private static final long serialVersionUID = 1L;

	public DS_Tax(KDocument doc)
    {
        this();
    }

    public DS_Tax()
    {
    }


    public void define_DataModel()
    {
        add("COD");
        add("NAM");
        add("AMT");

        // Labels are set after the fields are added, because de() looks up fields that already
        // exist.
        define_DataInformation();
    }


    public void define_DataInformation()
    {
        setHumanName(lng("Duties and Taxes"));

        de("COD").setHumanName(lng("Duties and Taxes, Code"));
        de("NAM").setHumanName(lng("Duties and Taxes, Name"));
        de("AMT").setHumanName(lng("Duties and Taxes, Amount"));
    }

    public void define_ClientBusinessRule()
    {}

    public boolean isEmpty()
    {
        // Only the code decides whether a line is empty: a line with a name or amount but no code
        // still counts as empty.
        return "".equals(de(C_Prepaid.COD).getString(""));
    }

    private static String lng(String property)
    {
        return IntlObj.createMessage("un.asyacc", property);
    }

}

/*
 * Describes one numbered duty-and-tax row with code, name, amount and MOP elements. It attaches no
 * client or document rules, so nothing is validated or totalled here. MOP gets no human name, and
 * a row is empty when its code is blank.
 */
package un.accounts.cashDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;

public final class DS_cashTax extends KNumberedSubDocument implements C_cashDeclIn
  {
    private transient KDocument doc;

    public DS_cashTax(KDocument doc)
      {
        this();
        this.doc = doc;
      }
    public DS_cashTax()
      {
      }

    public void define_DataModel()
      {
        add(COD);
        add(NAM);
        add(AMT);
        // Unlike the other three elements, MOP is given no human name in define_DataInformation.
        add(MOP);
        
        
        define_DataInformation();
      }

    public void define_DataInformation()
      {
        setHumanName(lng("Duties and Taxes"));
        de(COD).setHumanName(lng("Duties and Taxes, Code"));
        de(NAM).setHumanName(lng("Duties and Taxes, Name"));
        de(AMT).setHumanName(lng("Duties and Taxes, Amount"));
      }

    public void define_ClientBusinessRule()
      {

      }
    

    public boolean isEmpty()
      {
        return "".equals(de(COD).getString(""));
      }
    /**
     * Private here, unlike the public lng in the sibling classes.
     */
    private static String lng(String property)
      {
        return IntlObj.createMessage("un.asyacc", property);
      }
  }

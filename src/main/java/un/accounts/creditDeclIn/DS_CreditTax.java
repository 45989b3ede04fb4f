/*
 * Describes one numbered row of the duties-and-taxes list: code, name, amount and means-of-payment
 * fields, with labels from the un.asyacc bundle and no client rules. A row counts as empty while
 * its code is blank. The kept document reference is transient, so Java serialization leaves it
 * out.
 */
package un.accounts.creditDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;

public final class DS_CreditTax extends KNumberedSubDocument implements C_creditDeclIn {
  
  private transient KDocument doc;
  
  public DS_CreditTax(KDocument doc) {
    this();
    this.doc = doc;
  }
  
  public DS_CreditTax() {
    //empty
  }
  
  public void define_DataModel() {
   	add(COD);
    add(NAM); 
    add(AMT);
    add(MOP);

    define_DataInformation();
  }
  
  public void define_DataInformation() {
    setHumanName(lng("Duties and Taxes")); 
    de(COD).setHumanName(lng("Duties and Taxes, Code"));
    de(NAM).setHumanName(lng("Duties and Taxes, Name")); 
    de(AMT).setHumanName(lng("Duties and Taxes, Amount"));

  }

  public void define_ClientBusinessRule() {
  }
  
  public boolean isEmpty() {
    return "".equals(de(COD).getString(""));
  }


    private static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
    
}

package un.accounts.cashDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;

/**
 * Numbered sub-document for one line of other duties and taxes.
 */
public final class DS_cashOth extends KNumberedSubDocument implements C_cashDeclIn
  {
    /**
     * Transient, so the parent document reference is not serialized; it is null when the
     * no-argument constructor is used.
     */
    private transient KDocument doc;

    public DS_cashOth(KDocument doc)
      {
        this();
        this.doc = doc;
      }
    public DS_cashOth()
      {
      }

    public void define_DataModel()
      {
    	
        add(COD);
        add(NAM);
        add(REF);
        add(AMT);
        
        define_DataInformation();
      }

    public void define_DataInformation()
      {
        setHumanName(lng("Other Duties and Taxes"));
        de(COD).setHumanName(lng("Other Duties and Taxes, Code"));
        de(NAM).setHumanName(lng("Other Duties and Taxes, Name"));
        de(REF).setHumanName(lng("Other Duties and Taxes, Reference"));
        de(AMT).setHumanName(lng("Other Duties and Taxes, Amount"));
        
      }

    public void define_ClientBusinessRule()
      {

      }
    
    /**
     * The line counts as empty when its code is blank, even if other fields hold values.
     */
    public boolean isEmpty()
      {
        return "".equals(de(COD).getString(""));
      }
    public static String lng(String property)
      {
        return IntlObj.createMessage("un.asyacc", property);
      }
  }

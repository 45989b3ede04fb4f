package un.accounts.cashDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;

/**
 * Numbered sub-document for one payment line.
 */
public final class DS_cashMop extends KNumberedSubDocument implements C_cashDeclIn
  {
    /**
     * Transient, so the parent document reference is not serialized; it is null when the
     * no-argument constructor is used.
     */
    private transient KDocument doc;

    public DS_cashMop(KDocument doc)
      {
        this();
        this.doc = doc;
      }
    public DS_cashMop()
      {
      }

    public void define_DataModel()
      {
        add(COD);
        add(NAM);
        add(REF);
        add(BNK);
        add(TEN);
        add(AMT);
        
        define_DataInformation();
      }

    public void define_DataInformation()
      {
        setHumanName(lng("Mode of Payment"));
        de(COD).setHumanName(lng("Means of Payment Code"));
        de(NAM).setHumanName(lng("Means of Payment Description"));
        de(REF).setHumanName(lng("Means of Payment Reference"));
        de(BNK).setHumanName(lng("Means of Payment Bank"));
        de(TEN).setHumanName(lng("Means of Payment Tendered"));
        de(AMT).setHumanName(lng("Means of Payment Amount"));
      }

    public void define_ClientBusinessRule()
      {

      }
    
    /**
     * A payment line counts as empty when its code is blank, whatever the amount.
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

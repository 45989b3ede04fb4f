/*
 * Describes one numbered row of other duties and taxes, with code, name, reference and amount. The
 * code is validated against the ATI lookup table, which fills the name from its ATI_SDC column,
 * and is also checked as a transaction code. Row rules update the count and check the data, and a
 * document rule recalculates the total (index 3) when the amount is verified. A row is empty when
 * its code is blank.
 */
package un.accounts.cashDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.interfaces.KDocumentInterface;

import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_cashOth extends KNumberedSubDocument implements C_cashDeclIn
  {
    /**
     * Used by the ATI connector; it is null after the no-argument constructor.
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
        de(COD).addRule(KR_HTConnectorFactory.getHTConnectorRule(doc, UN_ATI_TAB, 0, ATI_COD, de(NAM), ATI_SDC), KernelEventConstants.DATA_VERIFY);
        // Both code rules run on DATA_VERIFY: the table lookup and the transaction-code check.
        de(COD).addRule(new R_ChkTransactionCode(), KernelEventConstants.DATA_VERIFY);
        addRule(new R_UpdateNbrOfOths(), KernelEventConstants.DATA_VERIFY);
        addRule(new R_CheckOthData(), KernelEventConstants.DATA_VERIFY);
      }

    public void define_DocumentRules(KDocumentInterface imed)
      {
        // Index 3 marks other-tax amounts for R_CalculateTotal.
        de(AMT).addRule(new R_CalculateTotal(3, (D_cashDeclIn) imed), KernelEventConstants.DATA_VERIFY);
      }
    
    public boolean isEmpty()
      {
        return "".equals(de(COD).getString(""));
      }
    public static String lng(String property)
      {
        return IntlObj.createMessage("un.asyacc", property);
      }
  }

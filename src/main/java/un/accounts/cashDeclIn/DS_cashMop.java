/*
 * Describes one numbered mode-of-payment row with code, name, reference, bank, tendered and amount
 * elements. The code is validated against the mode-of-payment lookup table, which also fills the
 * name, and the bank is validated against the bank table. Other rules update the payment count,
 * require a bank code when needed, enforce payment limits on code and amount, check the row,
 * recompute the remainder when the code changes, and recompute the total (index 2) when the amount
 * changes. A row is empty when its code is blank.
 */
package un.accounts.cashDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.interfaces.KDocumentInterface;

import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_cashMop extends KNumberedSubDocument implements C_cashDeclIn
  {
    /**
     * Passed to the lookup-table connectors; it is null when the no-argument constructor was used.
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
        // The bank lookup only validates BNK_COD; the empty arrays mean no other element is filled
        // from the table.
        de(BNK).addRule(KR_HTConnectorFactory.getHTConnectorRule(doc, UN_BNK_TAB, 0, BNK_COD, new Data[] {}, new String[] {}), KernelEventConstants.DATA_VERIFY);
        // On a code match, MOP_DSC from the mode-of-payment table is copied into NAM.
        de(COD).addRule(KR_HTConnectorFactory.getHTConnectorRule(doc, UN_MOP_TAB, 0, MOP_COD, de(NAM), MOP_DSC), KernelEventConstants.DATA_VERIFY);
        addRule(new R_UpdateNbrOfMops(), KernelEventConstants.DATA_VERIFY);
        addRule(new R_isBankCodeRequired(), KernelEventConstants.DATA_VERIFY);
        // R_CheckMopLimit is registered on both COD and AMT, each with its own instance, so
        // changing either one rechecks the limit.
        de(COD).addRule(new R_CheckMopLimit(), KernelEventConstants.DATA_VERIFY);
        de(AMT).addRule(new R_CheckMopLimit(), KernelEventConstants.DATA_VERIFY);
        addRule(new R_CheckMopData(), KernelEventConstants.DATA_VERIFY);
        de(COD).addRule(new R_CalculateRemainder(), KernelEventConstants.DATA_VERIFY);
      }

    public void define_DocumentRules(KDocumentInterface imed)
      {
        // Index 2 marks payment amounts for R_CalculateTotal.
        de(AMT).addRule(new R_CalculateTotal(2, (D_cashDeclIn) imed), KernelEventConstants.DATA_VERIFY);
      }
    
    public boolean isEmpty()
      {
        // Only the code matters: a row with an amount but no code counts as empty.
        return "".equals(de(COD).getString(""));
      }
    public static String lng(String property)
      {
        return IntlObj.createMessage("un.asyacc", property);
      }
  }

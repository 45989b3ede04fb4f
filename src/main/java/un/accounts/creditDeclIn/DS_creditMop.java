/*
 * Defines one numbered means-of-payment row: code, description, reference, bank, amount and
 * tendered amount. Client rules look the bank code up in UN_BNK_TAB and the payment code up in
 * UN_MOP_TAB, copying MOP_DSC into the description. On verify they also run count,
 * bank-requirement, limit, data and remainder rules, and the tendered field gets the shared
 * R_TransferTenderedToAmount instance. The change rule, which needs the whole document, is added
 * separately in define_DocumentRules.
 */
package un.accounts.creditDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.Document;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.interfaces.KDocumentInterface;

import un.accounts.sharedUtils.R_CheckChange;
import un.accounts.sharedUtils.R_TransferTenderedToAmount;
import un.kernel.core.rules.KR_HTConnectorFactory;

public final class    DS_creditMop extends KNumberedSubDocument implements C_creditDeclIn {
  
  private transient KDocument doc;
  
  public DS_creditMop(KDocument doc) {
    this();
    this.doc = doc;
  }
  
  public DS_creditMop() {
    //empty
  }
  
  public void define_DataModel() {
    add(COD);   // Mode of payment code
    add(NAM);   // Mode of payment label
    add(REF);   // Reference
    add(BNK);   // Bank code
    add(AMT);   // Amount
    add(TEN);   // Tendered

    define_DataInformation();
  }
  
  public void define_DataInformation() {
    setHumanName(lng("Mode of Payment"));                  
    de(COD).setHumanName(lng("Means of Payment Code"));
    de(NAM).setHumanName(lng("Means of Payment Description"));     
    de(REF).setHumanName(lng("Means of Payment Reference"));       
    de(BNK).setHumanName(lng("Means of Payment Bank"));           
    de(AMT).setHumanName(lng("Means of Payment Amount"));          
    de(TEN).setHumanName(lng("Means of Payment Tendered"));       
  }

  /**
   * The connector rules use the doc field set by the one-argument constructor; a row built with
   * the no-argument constructor passes null.
   */
  public void define_ClientBusinessRule() {
    //*************************************************************************************
    // Bank Code
    Rule rule = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_BNK_TAB, 0, 
      BNK_COD, new Data[] {}, new String[] {});
    de(BNK).addRule(rule, KernelEventConstants.DATA_VERIFY);                                                    

    //*************************************************************************************
    // Revenue Means of Payment
    Data[] targets = new Data[] {de(NAM)};

    String[] targetsName = new String[] {"MOP_DSC"};
    rule = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_MOP_TAB, 0,
                                                    MOP_COD, targets, targetsName);
    de(COD).addRule(rule,KernelEventConstants.DATA_VERIFY);


  // Built with 2; the declaration row uses 1, the other-duty row 3 and the document's header
  // totals 4.
  de(AMT).addRule(new R_CalculateTotal(2), KernelEventConstants.DATA_CHANGED);
  addRule(new R_UpdateNbrOfMops(), KernelEventConstants.DATA_VERIFY);       //update number of mops data

  addRule(new R_isBankCodeRequired(), KernelEventConstants.DATA_VERIFY);
  
  // Two separate R_CheckMopLimit instances, so verifying either the code or the amount runs the
  // limit check.
  de(COD).addRule(new R_CheckMopLimit(), KernelEventConstants.DATA_VERIFY);
  de(AMT).addRule(new R_CheckMopLimit(), KernelEventConstants.DATA_VERIFY);
  
  addRule(new R_CheckMopData(), KernelEventConstants.DATA_VERIFY);

  // Recalculate the remaining amount when the mode of payment changes
  de(COD).addRule(new R_CalculateRemainder(), KernelEventConstants.DATA_VERIFY);


    de(TEN).addRule(R_TransferTenderedToAmount.sharedInstance(), KernelEventConstants.DATA_VERIFY);

  }

  
  public void define_DocumentRules(KDocumentInterface doc) {
    // Receives the parent document passed to this method, cast to Document; a parent of another
    // type makes the cast throw ClassCastException.
    de(AMT).addRule(new R_CheckChange((Document)doc), KernelEventConstants.DATA_VERIFY);
  }
  
  /**
   * A row with a blank payment code counts as empty, whatever its amount or reference holds.
   */
  public boolean isEmpty() {
    return "".equals(de(COD).getString(""));
  }

  private static  String lng(String s) {
    return IntlObj.createMessage("un.asyacc", s);
  }

}

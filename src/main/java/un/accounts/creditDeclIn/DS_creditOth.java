/*
 * Defines one numbered row of other duties and taxes: code, name, reference and amount, labelled
 * from the un.asyacc bundle. Verifying the code looks it up in UN_ATI_TAB, and verifying the row
 * updates the row count and checks its data. Changing the amount fires both R_CalculateTotal and a
 * tax decomposition request. A row counts as empty while its code is blank.
 */
package un.accounts.creditDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.R_DecompteTaxes;
import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_creditOth extends KNumberedSubDocument implements C_creditDeclIn {
  
  private transient KDocument doc;
  
  public DS_creditOth(KDocument doc) {
    this();
    this.doc = doc;
  }
  
  public DS_creditOth() {
    //empty
  }
  
  public void define_DataModel() {
   	add(COD);
    add(NAM);
    add(REF);
    add(AMT);

    define_DataInformation();
  }
  
  public void define_DataInformation() {
    setHumanName(lng("Other Duties and Taxes")); 
    de(COD).setHumanName(lng("Other Duties and Taxes, Code"));
    de(NAM).setHumanName(lng("Other Duties and Taxes, Name")); 
    de(REF).setHumanName(lng("Other Duties and Taxes, Reference")); 
    de(AMT).setHumanName(lng("Other Duties and Taxes, Amount"));
  }

  public void define_ClientBusinessRule() {
  
    // Targets and targetsName pair by index, so the ATI_SDC column found by ATI_COD lands in this
    // row's NAM.
    Data[] targets = new Data[] {de(NAM)};
    String[] targetsName = new String[] {ATI_SDC};
    Rule rule = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_ATI_TAB, 0,
                                                    ATI_COD, targets, targetsName);
    de(COD).addRule(rule,KernelEventConstants.DATA_VERIFY);
    
    de(AMT).addRule(new R_CalculateTotal(3), KernelEventConstants.DATA_CHANGED);
    
    addRule(new R_UpdateNbrOfOths(), KernelEventConstants.DATA_VERIFY);
 	addRule(new R_CheckOthData(), KernelEventConstants.DATA_VERIFY);
    de(AMT).addRule(new R_DecompteTaxes(GET_DECOMPTE), KernelEventConstants.DATA_CHANGED);
  }
  
  public boolean isEmpty() {
    return "".equals(de(COD).getString(""));
  }

    private static  String lng(String s) {
    return IntlObj.createMessage("un.asyacc", s);
  }

}

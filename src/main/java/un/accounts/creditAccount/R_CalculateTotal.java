package un.accounts.creditAccount;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Recalculates the totals of the selected section: means of payment,
 * amounts or balance.
 */
public class R_CalculateTotal extends Rule implements
                              C_creditAccount {
	
  /**
   * 1 sums mop amounts, 2 copies the mop total into TOT, 3 sets the balance; other values only
   * zero-fill a blank field.
   */
  private int sectionNbr = 0;
  
  public R_CalculateTotal(int sectionNbr){
	 this.sectionNbr = sectionNbr; 
  }

  public void apply(KernelEvent e) {

    // Get current field and verify if document exists
    DataField field = e.getDataField();
    D_creditAccount doc = (D_creditAccount)field.getDocument();
    if (doc == null)
      return;

    // Check data totaliser
    if (field.getString("").equals("")) {
      // A blank triggering field is set to 0 first so it shows and sums as zero.
      field.setDouble(0);
    }

    // Calculate totals
    double total = 0.00d;
    switch (sectionNbr) {
      case 1: // Section Mop
    	
        KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds(MOP);
        
        for (int i=1; i<= mop_sds.countDocuments(); i++) {
          DS_creditMop mop = (DS_creditMop)mop_sds.at(i);
          // A missing amount adds 0; e.g. amounts 100 and 250.5 give AMT.MOP 350.5.
          total += mop.de(AMT).getDouble(0);
        }
        
        doc.ds(AMT).de(MOP).setDouble(total);
        doc.ds(AMT).de(MOP).changeOriginalContent();
        
      break;

      case 2: // Section Amt
        // TOT always mirrors the mop total; a blank total copies as 0.
        doc.ds(AMT).de(TOT).setDouble(doc.ds(AMT).de(MOP).getDouble(0));
        doc.ds(AMT).de(TOT).changeOriginalContent();
        break;
        
      case 3: //Section Bal
    	  
    	// CUR = PRE + AMT.MOP; e.g. PRE 1000 and MOP 350.5 give 1350.5.
    	total = doc.ds(BAL).de(PRE).getDouble(0) + doc.ds(AMT).de(MOP).getDouble(0);  
        
    	doc.ds(BAL).de(CUR).setDouble(total);
    	doc.ds(BAL).de(CUR).changeOriginalContent();
    	
      break;
    }

  }

}

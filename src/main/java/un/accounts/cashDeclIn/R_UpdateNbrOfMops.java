package un.accounts.cashDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Description : Rule to recalculate the number of affected means of payment.
 **/

public class R_UpdateNbrOfMops extends Rule implements C_cashDeclIn {

  /**
   * This is the entry point into the rule.
   **/
  public void apply(KernelEvent e) {

    DataField d = e.getDataField();
    D_cashDeclIn doc = (D_cashDeclIn)d.getDocument();

    // This part is not mandatory, but it prevents the rule to run if
    // the base isn't initialized
    if(doc == null) {
      return;
    }

    //Get subdocument
    KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
    int counter = 0;
    // The count is rebuilt from rank 1 to countDocuments on every run.
    for(int i = 1; i <= mop_sds.countDocuments(); i++) {
      DS_cashMop mop = (DS_cashMop)mop_sds.at(i);
      //Only count not empty documents
      if(!mop.de("COD").getString("").equals("") && mop.de("AMT").getDouble(0) != 0) {
        counter++;
      }
    }

    doc.ds("IDE").ds("TOT").de("MOP").setInteger(counter);
  }
}

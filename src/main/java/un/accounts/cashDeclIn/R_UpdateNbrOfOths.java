package un.accounts.cashDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Description : Rule to recalculate the number of other declarations
 **/

public class R_UpdateNbrOfOths extends Rule implements C_cashDeclIn {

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
    KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds("OTH");
    int counter = 0;
    // The count is rebuilt from rank 1 to countDocuments on every run.
    for(int i = 1; i <= oth_sds.countDocuments(); i++) {
      DS_cashOth oth = (DS_cashOth)oth_sds.at(i);
      //Only count not empty documents
      if(!oth.de("COD").getString("").equals("") && oth.de("AMT").getDouble(0) != 0) {
        counter++;
      }
    }

    doc.ds("IDE").ds("TOT").de("OTH").setInteger(counter);
  }
}

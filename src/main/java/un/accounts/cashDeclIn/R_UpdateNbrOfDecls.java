package un.accounts.cashDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Description : Rule to recalculate the number of cash item declarations
 **/

public class R_UpdateNbrOfDecls extends Rule implements C_cashDeclIn {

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
    KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds("SAD");
    int counter = 0;
    // Ranks run from 1 to countDocuments inclusive. The count is rebuilt on every run, so removed
    // or emptied lines drop out.
    for(int i = 1; i <= decl_sds.countDocuments(); i++) {
      DS_cashDecl decl = (DS_cashDecl)decl_sds.at(i);
      //Only count not empty documents
      if(!decl.ds("ASS").de("YEA").getString("").equals("") &&
         !decl.ds("ASS").de("SER").getString("").equals("") &&
         !decl.ds("ASS").de("NBR").getString("").equals("")) {
        counter++;
      }
    }

    doc.ds("IDE").ds("TOT").de("SAD").setInteger(counter);
  }
}

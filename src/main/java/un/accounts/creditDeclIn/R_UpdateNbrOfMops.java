/*
 * Recounts the MOP rows that are in use and stores the count in the IDE TOT MOP total, scanning
 * every row on each call.
 */
package un.accounts.creditDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_UpdateNbrOfMops extends Rule implements C_creditDeclIn {

  public void apply(KernelEvent e) {
    DataField d = e.getDataField();
    D_creditDeclIn doc = (D_creditDeclIn) d.getDocument();
    if (doc == null)
      return;
    KNumberedSubDataSet mop_sds =(KNumberedSubDataSet) doc.ds("MOP");
    int counter=0;

    for (int i=1; i<=mop_sds.countDocuments(); i++) {
      DS_creditMop mop =(DS_creditMop) mop_sds.at(i);
      // A row counts only when it has a payment code and a nonzero amount; a code with amount 0 is
      // not counted.
      if   (!mop.de("COD").getString("").equals("") && mop.de("AMT").getDouble(0.0) != 0.0)
        counter++;

    }
    doc.ds("IDE").ds("TOT").de("MOP").setInteger(counter);
  }
}

/*
 * Recounts the OTH rows that are in use and stores the count in the IDE TOT OTH total, scanning
 * every row on each call.
 */
package un.accounts.creditDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_UpdateNbrOfOths extends Rule implements C_creditDeclIn {

  public void apply(KernelEvent e) {
    DataField d = e.getDataField();
    D_creditDeclIn doc = (D_creditDeclIn)d.getDocument();
    if (doc == null)
      return;
    KNumberedSubDataSet oth_sds =(KNumberedSubDataSet) doc.ds("OTH");
    int counter=0;

    for (int i=1; i<=oth_sds.countDocuments(); i++) {
      DS_creditOth oth =(DS_creditOth) oth_sds.at(i);
      // The test matches the MOP count: a COD plus any nonzero AMT, so a negative amount also
      // counts.
      if (!oth.de("COD").getString("").equals("") &&
        oth.de("AMT").getDouble(0.0)!=0.0)
        counter++;

    }
    doc.ds("IDE").ds("TOT").de("OTH").setInteger(counter);
  }
}

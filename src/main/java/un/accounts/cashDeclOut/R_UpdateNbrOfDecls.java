/*
 * Recounts the SAD rows whose assessment year, serial and number are all non-empty, and stores the
 * count in IDE TOT SAD.
 */
package un.accounts.cashDeclOut;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_UpdateNbrOfDecls extends Rule implements C_cashDeclOut {

  public R_UpdateNbrOfDecls() {
  }

  public void apply(KernelEvent e) {

    DataField d = e.getDataField();
    D_cashDeclOut doc = (D_cashDeclOut) d.getDocument();

    if (doc == null) {
      return;
    }

    KNumberedSubDataSet decl_sds = (KNumberedSubDataSet) doc.ds("SAD");
    int counter = 0;

    for (int i = 1; i <= decl_sds.countDocuments(); i++) {
      DS_cashDecl decl = (DS_cashDecl) decl_sds.at(i);

      // A row is skipped if any of the three is empty: complete, year-only and blank rows give a
      // count of 1.
      if (!decl.ds("ASS").de("YEA").getString("").equals("") && !decl.ds("ASS").de("SER").getString("").equals("") && !decl.ds("ASS").de("NBR").getString("").equals("")) {
        counter++;
      }
    }
    doc.ds("IDE").ds("TOT").de("SAD").setInteger(counter);
    doc.ds("IDE").ds("TOT").de("SAD").changeOriginalContent();
  }
}

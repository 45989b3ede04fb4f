/*
 * Recounts the SAD rows whose assessment reference is complete and stores the count in the IDE TOT
 * SAD total. The field that fired the event only supplies the document, and every row is scanned
 * on each call.
 */
package un.accounts.creditDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_UpdateNbrOfDecls extends Rule implements C_creditDeclIn {

  public void apply(KernelEvent e) {
    DataField d = e.getDataField();
    D_creditDeclIn doc =(D_creditDeclIn) d.getDocument();
    if (doc == null)
      return;
    KNumberedSubDataSet decl_sds =(KNumberedSubDataSet) doc.ds("SAD");
    int counter=0;

    for (int i=1; i<=decl_sds.countDocuments(); i++) {
      DS_creditDecl decl =(DS_creditDecl) decl_sds.at(i);
      // A row counts only when YEA, SER and NBR are all set; one blank part is enough to exclude
      // it.
      if  (!decl.ds("ASS").de("YEA").getString("").equals("") &&
          !decl.ds("ASS").de("SER").getString("").equals("") &&
          !decl.ds("ASS").de("NBR").getString("").equals("") )
        counter++;

    }
    doc.ds("IDE").ds("TOT").de("SAD").setInteger(counter);
  }
}

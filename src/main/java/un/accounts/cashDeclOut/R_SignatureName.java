/*
 * Copies the text of the field that fires the rule into SIG NAM and commits it. The rule does
 * nothing if the field has no document.
 */
package un.accounts.cashDeclOut;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_SignatureName extends Rule implements C_cashDeclOut {

  public R_SignatureName() {
  }

  public void apply(KernelEvent e) {

    DataField d = e.getDataField();
    D_cashDeclOut doc = (D_cashDeclOut) d.getDocument();

    if (doc == null) {
      return;
    }
    doc.ds("SIG").de("NAM").setString(d.getString(""));
    doc.ds("SIG").de("NAM").changeOriginalContent();

  }
}

/*
 * Copies the text of the field that fires the rule into both SIG OFF and SIG PLC, then commits the
 * SIG group. A field with no document changes nothing.
 */
package un.accounts.cashDeclOut;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_SignatureOffice extends Rule implements C_cashDeclOut {

  public R_SignatureOffice() {
  }

  public void apply(KernelEvent e) {

    DataField d = e.getDataField();

    D_cashDeclOut doc = (D_cashDeclOut) d.getDocument();

    if (doc == null) {
      return;
    }

    doc.ds("SIG").de("OFF").setString(d.getString(""));
    doc.ds("SIG").de("PLC").setString(d.getString(""));
    doc.ds("SIG").changeOriginalContent();

  }
}

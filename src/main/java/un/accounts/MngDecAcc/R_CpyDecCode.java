/*
 * Copies the account code into ACC.OWN.DEC each time the code is verified, so the owner's
 * declarant code, shown and searchable in the finder, follows the account code.
 */
package un.accounts.MngDecAcc;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
* Description: Manage Declarant Account
*/

public class R_CpyDecCode extends Rule implements C_MngDecAcc {
	/**
	 * Constructor
	 */
	public R_CpyDecCode() {
	}
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
	
		D_MngDecAcc doc = (D_MngDecAcc) d.getDocument();	
		if (doc == null)
			return;
		// A blank code is copied as an empty string.
		doc.ds(ACC).ds(OWN).de(DEC).setString(doc.ds(ACC).de(COD).getString(""));
		doc.ds(ACC).ds(OWN).de(DEC).changeOriginalContent();
	}
}

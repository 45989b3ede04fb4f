/*
 * Recounts the MOP lines that have a non-empty COD and a non-zero AMT and stores that count in
 * IDE.TOT.MOP as original content; a line with a code but amount zero, or an amount but no code,
 * is not counted.
 */
package un.accounts.refundAccount;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_UpdateNbrOfMops extends Rule implements C_refundAccount {

	public R_UpdateNbrOfMops() {
	}

	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		D_refundAccount doc = (D_refundAccount) d.getDocument();
		if (doc == null) {
			return;
		}

		KNumberedSubDataSet mop_sds = (KNumberedSubDataSet) doc.ds("MOP");

		int counter = 0;

		for (int i = 1; i <= mop_sds.countDocuments(); i++) {
			DS_creditMop mop = (DS_creditMop) mop_sds.at(i);
			if (!(mop.de("COD").getString("").equals(""))
					&& !(mop.de("AMT").getDouble(0) == 0.0)) {
				counter++;
			}
		}

		doc.ds("IDE").ds("TOT").de("MOP").setInteger(counter);
		doc.ds("IDE").ds("TOT").de("MOP").changeOriginalContent();
	}

}

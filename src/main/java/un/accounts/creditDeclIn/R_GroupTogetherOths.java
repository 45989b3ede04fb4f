/*
 * Keeps the filled OTH rows of a credit declaration packed together when one of them is edited. If
 * the edited row is now empty (no COD, no REF, zero AMT), the rows after it move up one place each
 * until an empty row is met. If the edited row is fully filled, its content moves into the first
 * empty row ranked before it. The document's alreadyInRule1 flag stays set for the whole move and
 * is cleared in a finally block, so a nested call for the same document returns at once.
 */
package un.accounts.creditDeclIn;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherOths extends Rule implements C_creditDeclIn {

	public synchronized void apply(KernelEvent e) {
		D_creditDeclIn doc = (D_creditDeclIn) e.getDataField().getDocument();
		if (doc == null)
			return;
		if (doc.alreadyInRule1)
			return;
		if (EventStack.isImporting())
			return;
		if (!e.getDataField().isEnabled())
			return;
		try {
			doc.alreadyInRule1 = true;
			apply1(e, doc);
		} finally {
			doc.alreadyInRule1 = false;
		}
	}

	public void apply1(KernelEvent e, D_creditDeclIn doc) {
		DS_creditOth subdoc = (DS_creditOth) e.getDataField()
				.getSubDocument();
		if (subdoc == null)
			return;
		int rnk = subdoc.getRankOfDocument();
		if (subdoc.de("COD").getString("").equals("")
				&& subdoc.de("REF").getString("").equals("")
				&& subdoc.de("AMT").getDouble(0) == 0) {
			KNumberedSubDataSet oth_sds = (KNumberedSubDataSet) doc.ds("OTH");
			// Each pass copies row i+1 into row i and clears row i+1, so the gap walks down: with
			// row 2 emptied and rows 3 and 4 filled, row 3 moves to 2, row 4 moves to 3, and an
			// empty row 5 stops the loop.
			for (int i = rnk; i < oth_sds.countDocuments(); i++) {
				DS_creditOth oth = (DS_creditOth) oth_sds.getDocument(i);
				DS_creditOth nxt_oth = (DS_creditOth) oth_sds
						.getDocument(i + 1);
				String othCod = nxt_oth.de("COD").getString("");
				String othNam = nxt_oth.de("NAM").getString("");
				String othRef = nxt_oth.de("REF").getString("");
				double amt = nxt_oth.de("AMT").getDouble(0.0);
				// This test trims COD and REF, so a row of spaces counts as empty here.
				if ("".equals(othCod.trim()) && "".equals(othRef.trim())
						&& (amt == 0)) {
					break;
				}
				nxt_oth.de("COD").setString("");
				nxt_oth.de("NAM").setString("");
				nxt_oth.de("REF").setString("");
				nxt_oth.de("AMT").setDouble(0.0);
				nxt_oth.changeOriginalContent();
				oth.de("COD").setString(othCod);
				oth.de("NAM").setString(othNam);
				oth.de("REF").setString(othRef);
				oth.de("AMT").setDouble(amt);
				oth.changeOriginalContent();
			}
		} else if (!subdoc.de("COD").getString("").equals("")
				&& !subdoc.de("REF").getString("").equals("")
				&& subdoc.de("AMT").getDouble(0.0) != 0) {
			KNumberedSubDataSet oth_sds = (KNumberedSubDataSet) doc.ds("OTH");
			for (int i = 1; i <= oth_sds.countDocuments(); i++) {
				// Only rows ranked before the edited one can receive it, so a filled row never
				// moves down the list.
				if (i >= subdoc.getRankOfDocument()) {
					return;
				}
				DS_creditOth oth = (DS_creditOth) oth_sds.at(i);
				if (oth.de("COD").getString("").equals("")
						&& oth.de("REF").getString("").equals("")
						&& oth.de("AMT").getDouble(0) == 0) {
					String othCod = subdoc.de("COD").getString("");
					String othNam = subdoc.de("NAM").getString("");
					String othRef = subdoc.de("REF").getString("");
					double amt = subdoc.de("AMT").getDouble(0.0);
					subdoc.de("COD").setString("");
					subdoc.de("NAM").setString("");
					subdoc.de("REF").setString("");
					subdoc.de("AMT").setDouble(0.0);
					subdoc.changeOriginalContent();
					oth.de("COD").setString(othCod);
					oth.de("NAM").setString(othNam);
					oth.de("REF").setString(othRef);
					oth.de("AMT").setDouble(amt);
					oth.changeOriginalContent();
					return;
				}
			}
		}
	}
}

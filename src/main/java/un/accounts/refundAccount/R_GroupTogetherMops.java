/*
 * Keeps the MOP lines of a refund account packed at the top. When an edited line becomes empty,
 * the lines below it move up one place; when a line gets a code and a non-zero amount, it moves to
 * the first empty line above it. apply guards the work with the document's alreadyInRule2 flag and
 * skips imports and disabled fields, then apply1 picks the case from the edited line's content.
 */
package un.accounts.refundAccount;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherMops extends Rule implements C_refundAccount {

	public R_GroupTogetherMops() {

	}

	/**
	 * The flag is set before apply1 and cleared in finally, so a nested call made while lines are
	 * being rewritten returns at once, and an exception cannot leave the flag stuck on.
	 */
	public synchronized void apply(KernelEvent e) {
		final D_refundAccount doc;
		doc = (D_refundAccount) e.getDataField().getDocument();

		if (doc == null) {
			return;
		}
		if (doc.alreadyInRule2) {
			return;
		}
		if (EventStack.isImporting()) {
			return;
		}
		if (!e.getDataField().isEnabled()) {
			return;
		}

		try {

			doc.alreadyInRule2 = true;

			apply1(e, doc);

		} finally {

			doc.alreadyInRule2 = false;

		}

	}

	public void apply1(KernelEvent e, D_refundAccount doc) {

		DS_creditMop subdoc = (DS_creditMop) e.getDataField().getSubDocument();
		if (subdoc == null) {
			return;
		}
		int rnk = subdoc.getRankOfDocument();

		// A line counts as empty when COD, REF and BNK are blank and AMT is zero; NAM is not
		// checked, and these values are not trimmed here while those of the following lines are.
		if (subdoc.de("COD").getString("").equals("")
				&& subdoc.de("REF").getString("").equals("")
				&& subdoc.de("BNK").getString("").equals("")
				&& (subdoc.de("AMT").getDouble(0) == 0.0)) {

			// the line was emptied: shift the following lines up by one
			KNumberedSubDataSet mop_sds = (KNumberedSubDataSet) doc.ds("MOP");

			for (int i = rnk; i < mop_sds.countDocuments(); i++) {

				DS_creditMop mop = (DS_creditMop) mop_sds.getDocument(i);
				DS_creditMop nxt_mop = (DS_creditMop) mop_sds
						.getDocument(i + 1);
				String mopCod = nxt_mop.de("COD").getString("");
				String mopNam = nxt_mop.de("NAM").getString("");
				String mopRef = nxt_mop.de("REF").getString("");
				String mopBnk = nxt_mop.de("BNK").getString("");
				double amt = nxt_mop.de("AMT").getDouble(0);

				if ("".equals(mopCod.trim()) && "".equals(mopRef.trim())
						&& "".equals(mopBnk.trim()) && (amt == 0.0)) {
					break;
				} else {

					nxt_mop.de("COD").setString("");
					nxt_mop.de("NAM").setString("");
					nxt_mop.de("REF").setString("");
					nxt_mop.de("BNK").setString("");
					nxt_mop.de("AMT").setDouble(0.0);
					nxt_mop.changeOriginalContent();

					mop.de("COD").setString(mopCod);
					mop.de("NAM").setString(mopNam);
					mop.de("REF").setString(mopRef);
					mop.de("BNK").setString(mopBnk);
					mop.de("AMT").setDouble(amt);
					mop.changeOriginalContent();
				}

			}

		} else if (!(subdoc.de("COD").getString("").equals(""))
				&& !(subdoc.de("AMT").getDouble(0) == 0.0)) {

			// the line was filled: move it to the first empty line above it
			KNumberedSubDataSet mop_sds = (KNumberedSubDataSet) doc.ds("MOP");

			for (int i = 1; i <= mop_sds.countDocuments()
					&& i < subdoc.getRankOfDocument(); i++) {

				DS_creditMop mop = (DS_creditMop) mop_sds.at(i);

				if ((mop.de("COD").getString("")).equals("")
						&& (mop.de("REF").getString("")).equals("")
						&& (mop.de("BNK").getString("")).equals("")
						&& (mop.de("AMT").getDouble(0)) == 0.0) {

					String mopCod = subdoc.de("COD").getString("");
					String mopNam = subdoc.de("NAM").getString("");
					String mopRef = subdoc.de("REF").getString("");
					String mopBnk = subdoc.de("BNK").getString("");
					double amt = subdoc.de("AMT").getDouble(0);

					subdoc.de("COD").setString("");
					subdoc.de("NAM").setString("");
					subdoc.de("REF").setString("");
					subdoc.de("BNK").setString("");
					subdoc.de("AMT").setDouble(0.0);
					subdoc.changeOriginalContent();

					mop.de("COD").setString(mopCod);
					mop.de("NAM").setString(mopNam);
					mop.de("REF").setString(mopRef);
					mop.de("BNK").setString(mopBnk);
					mop.de("AMT").setDouble(amt);
					mop.changeOriginalContent();

					return;

				}
			}

		}

	}

}

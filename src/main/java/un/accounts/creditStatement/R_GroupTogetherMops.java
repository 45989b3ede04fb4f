package un.accounts.creditStatement;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Rule to group together all arranged mops in mop data set.
 */
public class R_GroupTogetherMops extends Rule implements C_creditStatement {
	public synchronized void apply(KernelEvent e) {
		D_creditStatement doc = (D_creditStatement)e.getDataField().getDocument();
		if (doc == null){
			return;
		}
		
		// Guard flag stops this rule re-entering while it rewrites MOP rows, which fire further
		// events. The finally block always resets it.
		if (doc.alreadyInRule2) {
			return ;
		}
		
		// No regrouping while a document is being imported.
		if (EventStack.isImporting()) {
			return;
		}
		if (!e.getDataField().isEnabled()==true)
			return;
		
		try {
			doc.alreadyInRule2 = true;

			this.apply1(e,doc);
		} finally {
			doc.alreadyInRule2 = false;
		}
	}
	
	public void apply1(KernelEvent e,D_creditStatement doc) {
		DS_creditMop subdoc = (DS_creditMop)e.getDataField().getSubDocument();
		
		if (subdoc == null)
			return ;
		
		int rnk = subdoc.getRankOfDocument();
		
		/* Case where a line of table has been deleted. We shift all until there's no record left to 
		   be shifted. */
		if (subdoc.de("COD").getString("").equals("") && subdoc.de("REF").getString("").equals("") &&
				subdoc.de("BNK").getString("").equals("") && subdoc.de("AMT").getDouble(0.0) == 0.0) {
			/* In this case we shift up all records present after the record that has been deleted.
			   record at rank i takes value of record at rank (i + 1) */
			KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
			
			// Each step pulls row i+1 up into row i and empties row i+1, so the gap moves down.
			// The loop stops at the first empty following row, or at the last row, which is never
			// the source of a pull.
			for (int i = rnk; i < mop_sds.countDocuments(); i++) {
				DS_creditMop mop = (DS_creditMop)mop_sds.getDocument(i);
				DS_creditMop nxt_mop = (DS_creditMop)mop_sds.getDocument(i + 1);
				/* Get the value of the record. */
				String mopCod = nxt_mop.de("COD").getString("");
				String mopNam = nxt_mop.de("NAM").getString("");
				String mopRef = nxt_mop.de("REF").getString("");
				String mopBnk = nxt_mop.de("BNK").getString("");
				Object mopTax = nxt_mop.de("TAX").getContent();
				double amt = nxt_mop.de("AMT").getDouble(0.0);
				
				/* Check if there is still a record to shift. */
				if ("".equals(mopCod.trim()) && "".equals(mopRef.trim()) && "".equals(mopBnk.trim()) &&
						amt == 0.0)
					break;
				
				/* Empty value of not yet treated record. */
				nxt_mop.de("COD").setString("");
				nxt_mop.de("NAM").setString("");
				nxt_mop.de("REF").setString("");
				nxt_mop.de("BNK").setString("");
				nxt_mop.de("TAX").tryToSetContentNull();
				nxt_mop.de("AMT").setDouble(0.0);
				// Cleared before the target is written, so the emptied row is already blank when
				// the target's change events fire.
				nxt_mop.changeOriginalContent();
				
				/* Set values to the treated record. */
				mop.de("COD").setString(mopCod);
				mop.de("NAM").setString(mopNam);
				mop.de("REF").setString(mopRef);
				mop.de("BNK").setString(mopBnk);
				mop.de("TAX").tryToSetContent(mopTax);
				mop.de("AMT").setDouble(amt);
				mop.changeOriginalContent();
			}
		} else if (!subdoc.de("COD").getString("").equals("") && subdoc.de("AMT").getDouble(0.0) != 0.0) {
		    /* We are here when a record has been added in the data set. We store the record at the top free 
		       position. */
			KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
			
			// Only positions above the edited row are searched, so a filled row only ever moves
			// upward into the first empty slot.
			for (int i = 1; i <= mop_sds.countDocuments() && i < subdoc.getRankOfDocument(); i++) {
				DS_creditMop mop = (DS_creditMop)mop_sds.at(i);
				
				/* Search a top free position to store the added record. */
				if (mop.de("COD").getString("").equals("") && mop.de("REF").getString("").equals("") &&
						mop.de("BNK").getString("").equals("") && mop.de("AMT").getDouble(0.0) == 0.0) {
					String mopCod = subdoc.de("COD").getString("");
					String mopNam = subdoc.de("NAM").getString("");
					String mopRef = subdoc.de("REF").getString("");
					String mopBnk = subdoc.de("BNK").getString("");
					Object mopTax = subdoc.de("TAX").getContent();
					double amt = subdoc.de("AMT").getDouble(0.0);
					
					subdoc.de("COD").setString("");
					subdoc.de("NAM").setString("");
					subdoc.de("REF").setString("");
					subdoc.de("BNK").setString("");
					subdoc.de("TAX").tryToSetContentNull();
					subdoc.de("AMT").setDouble(0.0);
					subdoc.changeOriginalContent();
					
					mop.de("COD").setString(mopCod);
					mop.de("NAM").setString(mopNam);
					mop.de("REF").setString(mopRef);
					mop.de("BNK").setString(mopBnk);
					mop.de("TAX").tryToSetContent(mopTax);
					mop.de("AMT").setDouble(amt);
					mop.changeOriginalContent();
					
					return;
				}
			}
		}
	}
}

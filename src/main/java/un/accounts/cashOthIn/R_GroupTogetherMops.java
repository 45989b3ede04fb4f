package un.accounts.cashOthIn;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Keeps filled payment lines packed at the top with no empty lines between them.
 */
public class R_GroupTogetherMops extends Rule implements C_cashOthIn
	{
	// Order the entered mode of payments
	public synchronized void apply(KernelEvent event)
		{
		// --------------------
		// Declaration of local constants and variables

		D_cashOthIn doc;
		
		doc = (D_cashOthIn) event.getDataField().getDocument();
		if (doc == null) return;
		
		// The document flag stops re-entry, since the field writes in apply1 can fire this rule
		// again.
		if (doc.alreadyInRule2) return;

		// Lines are not reordered while data is being imported.
		if (EventStack.isImporting()) return;
			
		// --------------------
		// Pass working activity to a new method
		// while a flag on the document keeps this rule
		// from being re-entered
		
		if (!event.getDataField().isEnabled())
			{
			return;
			}

		// The finally block clears the flag even if apply1 throws, so later edits are not blocked.
		try
			{
			doc.alreadyInRule2 = true;
			
			apply1(event, doc);
			}
		finally
			{
			doc.alreadyInRule2 = false;
			}
		}
		

	public void apply1(KernelEvent event, D_cashOthIn doc)
		{
		// --------------------
		// Declaration of local constants and variables

		DS_cashMop mop;
		DS_cashMop subdoc;
		int i;
		int rnk;
		KNumberedSubDataSet mop_sds;
		String mopCod;
		String mopNam;
		String mopRef;
		String mopBnk;
		double amt;
		double ten; 
		
		// --------------------
		// Access the subdoc that we edited last
		
		subdoc = (DS_cashMop) event.getDataField().getSubDocument();
		if (subdoc == null) return;
		
		rnk = subdoc.getRankOfDocument();
		
		// A cleared line pulls each following line up one place until the first empty one, closing
		// the gap.
		if (subdoc.de("COD").getString("").equals("") && subdoc.de("REF").getString("").equals("") &&
			subdoc.de("BNK").getString("").equals("") && subdoc.de("AMT").getDouble(0.0) == 0.0)
			{
			mop_sds = (KNumberedSubDataSet) doc.ds("MOP");
			// Reads line i+1, so it stops at countDocuments()-1; for lines 1..4 and rank 2, lines
			// 3 and 4 move to 2 and 3.
			for (i=rnk; i<mop_sds.countDocuments(); i++)
				{
				mop = (DS_cashMop) mop_sds.getDocument(i);
				DS_cashMop nxt_mop = (DS_cashMop) mop_sds.getDocument(i+1);
				//Read the next subdoc's values
				mopCod = nxt_mop.de("COD").getString("");
				mopNam = nxt_mop.de("NAM").getString("");
				mopRef = nxt_mop.de("REF").getString("");
				mopBnk = nxt_mop.de("BNK").getString("");
				amt = nxt_mop.de("AMT").getDouble(0.0);
				ten = nxt_mop.de("TEN").getDouble(0.0);
				// A blank next line means the rest is blank too, so shifting ends there.
				if (("".equals(mopCod.trim())) && ("".equals(mopRef.trim())) && ("".equals(mopBnk.trim())) && (amt == 0.0))
					{
					break;
					}
				
				// Zero out the next subdoc's values
				nxt_mop.de("COD").setString("");
				nxt_mop.de("NAM").setString("");
				nxt_mop.de("REF").setString("");
				nxt_mop.de("BNK").setString("");
				nxt_mop.de("AMT").setDouble(0.0);
				nxt_mop.de("TEN").setDouble(0.0);
			
				//Write the values from the next subdoc to the current one
				mop.de("COD").setString(mopCod);
				mop.de("NAM").setString(mopNam);
				mop.de("REF").setString(mopRef);
				mop.de("BNK").setString(mopBnk);
				mop.de("AMT").setDouble(amt);
				mop.de("TEN").setDouble(ten);
				}
			}
		else if (!subdoc.de("COD").getString("").equals("") && subdoc.de("AMT").getDouble(0.0) != 0.0)
			{
			mop_sds = (KNumberedSubDataSet) doc.ds("MOP");
			// Only lines above the edited one are checked, so a line never moves down.
			for (i=1; i<=mop_sds.countDocuments() && i<subdoc.getRankOfDocument(); i++)
				{
				mop = (DS_cashMop) mop_sds.at(i);
				if (mop.de("COD").getString("").equals("") && mop.de("REF").getString("").equals("") &&
					mop.de("BNK").getString("").equals("") && mop.de("AMT").getDouble(0.0) == 0.0)
					{
					//Read the values of the last edited subdoc into local variables
					mopCod = subdoc.de("COD").getString("");
					mopNam = subdoc.de("NAM").getString("");
					mopRef = subdoc.de("REF").getString("");
					mopBnk = subdoc.de("BNK").getString("");
					amt = subdoc.de("AMT").getDouble(0.0);
					ten = subdoc.de("TEN").getDouble(0.0); 
					
					//Zero out the values of the last edited subdoc
					subdoc.de("COD").setString("");
					subdoc.de("NAM").setString("");
					subdoc.de("REF").setString("");
					subdoc.de("BNK").setString("");
					subdoc.de("AMT").setDouble(0.0);
					subdoc.de("TEN").setDouble(0.0);
				
					//Write the values recently read to the first empty earlier subdoc
					mop.de("COD").setString(mopCod);
					mop.de("NAM").setString(mopNam);
					mop.de("REF").setString(mopRef);
					mop.de("BNK").setString(mopBnk);
					mop.de("AMT").setDouble(amt);
					mop.de("TEN").setDouble(ten);
					return;
					}
				} // For loop for earlier mops
			} // Edited mop has data, look for an empty earlier one
		}
	}

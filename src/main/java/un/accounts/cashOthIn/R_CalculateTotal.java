/*
 * Adds up the AMT field over every row of one repeating section and writes the sum into the
 * matching field of the AMT group. The section number given to the constructor picks which
 * section: 1 gives MOP rows to AMT.MOP, and 2 gives OTH rows to AMT.OTH.
 */
package un.accounts.cashOthIn;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CalculateTotal extends Rule implements C_cashOthIn
	{
	/**
	 * Values other than 1 or 2 make apply do nothing after it resets a blank field, because the
	 * switch has no default case.
	 */
	public R_CalculateTotal(int inSectionNbr)
		{
		sectionNbr = inSectionNbr;
		}

	public void apply(KernelEvent event)
		{
		// --------------------
		// Declaration of local constants and variables
		
		DataField fld;
		D_cashOthIn doc;
		KNumberedSubDataSet mop_sds;
		DS_cashMop mop;
		DS_cashOth oth;
		KNumberedSubDataSet oth_sds;
		int i;
		double total;
			
		// --------------------
		// Determine data field upon which we are working
		
		fld = event.getDataField();
		
		// --------------------
		// Determine document upon which we are working
		
		doc = (D_cashOthIn) fld.getDocument();
		if (doc == null) return;
			
		// A field that has been emptied is set to 0.0, so it shows a number and counts as zero.
		if (fld.getString("").equals(""))
			{
			fld.setDouble(0.0);
			}
			
		total = 0.0;

		switch (sectionNbr)
			{
			case 1:
				mop_sds = (KNumberedSubDataSet) doc.ds("MOP");
				// Rows are numbered from 1 up to and including the count. For example, amounts of
				// 10, blank and 25.5 add up to 35.5.
				for (i=1; i<=mop_sds.countDocuments(); i++)
					{
					mop = (DS_cashMop) mop_sds.at(i);
					total += mop.de("AMT").getDouble(0.0);
					}
				doc.ds("AMT").de("MOP").setDouble(total);
				break;
			case 2:
				oth_sds = (KNumberedSubDataSet) doc.ds("OTH");
				for (i=1; i<=oth_sds.countDocuments(); i++)
					{
					oth = (DS_cashOth) oth_sds.at(i);
					total += oth.de("AMT").getDouble(0.0);
					}
				doc.ds("AMT").de("OTH").setDouble(total);
				break;
			}
		}
		
	private int sectionNbr = 0;
	}

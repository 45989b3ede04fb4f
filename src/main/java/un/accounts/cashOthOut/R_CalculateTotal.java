/*
 * Re-sums one item list into its header total each time an item amount is verified. The section
 * number given to the constructor picks the list. Section 1 sums every DS_cashMop amount into
 * AMT/MOP. Section 2 sums every DS_cashOth amount into AMT/OTH. Any other number only turns a
 * blank amount into zero.
 */
package un.accounts.cashOthOut;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CalculateTotal extends Rule implements C_cashOthOut 
{  	
	/**
	 * 1 selects payment lines and 2 selects other duties and taxes.
	 */
	private int sectionNbr = 0;
	
	public R_CalculateTotal(int nbr)
	{
		sectionNbr = nbr;
	}
	
	public void apply (KernelEvent e) 
	{
		DataField d = e.getDataField ();							  
		D_cashOthOut doc = (D_cashOthOut) d.getDocument ();
		
		if (doc == null)
			return;
		
		if (d.getString ("").equals (""))
		{
			// A blank amount becomes 0.0 before summing, so a cleared field counts as zero.
			d.setDouble(0.0);
		}
	
		double total = 0.0;
		
		switch (sectionNbr)
		{
		case 1:
			/*Mop Payments*/
				KNumberedSubDataSet mop_sds = (KNumberedSubDataSet) doc.ds(MOP); 
				// Items are numbered from 1 to countDocuments(), both ends included.
				for (int i=1;i<=mop_sds.countDocuments();i++)
				{
					DS_cashMop mop = (DS_cashMop)mop_sds.at(i);
					total += mop.de(AMT).getDouble (0.0);
				}
		
				doc.ds(AMT).de(MOP).setDouble(total);
				// The new total becomes the field's original content, so it is not treated as a
				// user edit.
				doc.ds(AMT).de(MOP).changeOriginalContent();
			break;
		case 2:
			/*Other duties and taxes*/
				KNumberedSubDataSet oth_sds = (KNumberedSubDataSet) doc.ds(OTH); 
				for (int i=1;i<=oth_sds.countDocuments();i++)
				{
					DS_cashOth oth = (DS_cashOth)oth_sds.at(i);
					total += oth.de(AMT).getDouble (0.0);
				}
		
				doc.ds(AMT).de(OTH).setDouble(total);
				doc.ds(AMT).de(OTH).changeOriginalContent();
			
		}

	}
}

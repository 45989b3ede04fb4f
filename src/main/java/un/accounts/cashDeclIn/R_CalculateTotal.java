/*
 * Recomputes one of the AMT totals, chosen by the section number fixed at construction. Sections 1
 * to 3 sum the AMT of every item in the SAD, MOP and OTH lists, and section 4 adds AMT.SAD and
 * AMT.OTH into AMT.TOT.
 */
package un.accounts.cashDeclIn;

import java.math.BigDecimal;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;

public class R_CalculateTotal extends Rule
{
	/**
	 * Section 1 is declarations, 2 is means of payment, 3 is other duties and 4 is the grand
	 * total. Any other number makes apply do nothing.
	 */
	private int sectionNbr = 0;
	private D_cashDeclIn doc;
	
	public R_CalculateTotal(int aSectionNbr, D_cashDeclIn aDoc)
	{
		sectionNbr = aSectionNbr;
		doc = aDoc;
	}
	
	public void apply(KernelEvent anEvent)
	{
		BigDecimal total = BigDecimal.ZERO;
		int totalItem = 0;

		switch (sectionNbr) {

		case 1:
			KNumberedSubDataSet decl_sds = (KNumberedSubDataSet) doc.ds("SAD");
			totalItem = decl_sds.countDocuments();
			// Numbered sub-documents are 1-based, so the loop runs from 1 to the count. An empty
			// list gives total 0.
			for (int i = 1; i <= totalItem; i++) {
				DS_cashDecl decl = (DS_cashDecl) decl_sds.at(i);
				// Amounts are read with the NMU format as BigDecimal, and a blank or unreadable
				// value counts as zero.
				total = total.add(GlobalConfigUtilities.getBigDecimal(decl.de("AMT"), "NMU", BigDecimal.ZERO));
			}
			// The sum is added up exactly in BigDecimal and turned into a double only when it is
			// stored.
			doc.ds("AMT").de("SAD").setDouble(total.doubleValue());
			break;
			
		case 2:
			KNumberedSubDataSet mop_sds = (KNumberedSubDataSet) doc.ds("MOP");
			totalItem = mop_sds.countDocuments();
			for (int i = 1; i <= totalItem; i++) {
				DS_cashMop mop = (DS_cashMop) mop_sds.at(i);
				total = total.add(GlobalConfigUtilities.getBigDecimal(mop.de("AMT"), "NMU", BigDecimal.ZERO));
			}
			doc.ds("AMT").de("MOP").setDouble(total.doubleValue());
			break;
			
		case 3:
			KNumberedSubDataSet oth_sds = (KNumberedSubDataSet) doc.ds("OTH");
			totalItem = oth_sds.countDocuments();
			for (int i = 1; i <= totalItem; i++) {
				DS_cashOth oth = (DS_cashOth) oth_sds.at(i);
				total = total.add(GlobalConfigUtilities.getBigDecimal(oth.de("AMT"), "NMU", BigDecimal.ZERO));
			}
			doc.ds("AMT").de("OTH").setDouble(total.doubleValue());
			break;
			
		case 4:
			// Contruction de SAD + OTH = ALL
			DataSet amt = doc.ds("AMT");
			total = GlobalConfigUtilities.getBigDecimal(amt.de("SAD"), "NMU", BigDecimal.ZERO).add(
					GlobalConfigUtilities.getBigDecimal(amt.de("OTH"), "NMU", BigDecimal.ZERO));
			// TOT is built only from the stored SAD and OTH totals, so it is current only once
			// sections 1 and 3 have run.
			amt.de("TOT").setDouble(total.doubleValue());
			break;
			
		default:
			break;
		}

	}
}

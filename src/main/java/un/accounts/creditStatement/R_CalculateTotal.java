/*
 * Rule that recomputes one total of the statement, chosen by the section number given to the
 * constructor. Sections 1, 2 and 3 add up the AMT field of each SAD, MOP or OTH item into AMT.SAD,
 * AMT.MOP or AMT.OTH. Section 4 sets AMT.TOT to AMT.SAD plus AMT.OTH. Sums are built as BigDecimal
 * from the fields' strings and stored back as double.
 */
package un.accounts.creditStatement;

import java.math.BigDecimal;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CalculateTotal extends Rule implements C_creditStatement
{
	public R_CalculateTotal(int sectionNbr) {
		this.sectionNbr = sectionNbr;
	}

	public void apply(KernelEvent e) {

		DataField d = e.getDataField();

		D_creditStatement doc = (D_creditStatement)d.getDocument();
		if (doc == null) return;



		// A blank triggering field is set to 0 before any totalling.
		if (d.getString("").equals("")) {
			d.setDouble(0);
		}

		java.math.BigDecimal total = new java.math.BigDecimal("0.0");

		switch (sectionNbr) {
			case 1:
				KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds("SAD");
				// Numbered items are indexed from 1 up to countDocuments() inclusive; an empty
				// collection gives a total of 0.
				for (int i=1 ;i<decl_sds.countDocuments()+1 ;i++ ) {
					DS_creditDecl decl = (DS_creditDecl)decl_sds.at(i);
					// A blank item amount counts as "0.0"; adding decimal strings keeps 0.1 + 0.2
					// exactly 0.3 until the final doubleValue(), while a non-numeric string makes
					// the BigDecimal constructor throw NumberFormatException.
					total = total.add(new java.math.BigDecimal("" + decl.de("AMT").getString("0.0")));
				}
				doc.ds("AMT").de("SAD").setDouble(total.doubleValue());
				break;
			case 2:
				KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
				for (int i=1; i<mop_sds.countDocuments() +1 ; i++ ) {
					DS_creditMop mop = (DS_creditMop)mop_sds.at(i);
					total = total.add(new java.math.BigDecimal("" + mop.de("AMT").getString("0.0")));
				}
				doc.ds("AMT").de("MOP").setDouble(total.doubleValue());
				break;
			case 3:
				KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds("OTH");
				for (int i=1; i<oth_sds.countDocuments() +1;i++) {
					DS_creditOth oth = (DS_creditOth)oth_sds.at(i);
					total = total.add(new java.math.BigDecimal("" + oth.de("AMT").getString("0.0")));
				}
				doc.ds("AMT").de("OTH").setDouble(total.doubleValue());
				break;
			case 4:

				DataSet amt = doc.ds("AMT");
				java.math.BigDecimal totSad = new java.math.BigDecimal(amt.de("SAD").getString("0.0"));
				java.math.BigDecimal totOth = new java.math.BigDecimal(amt.de("OTH").getString("0.0"));
				amt.de("TOT").setDouble(totSad.add(totOth).doubleValue());
				break;
		} //switch
	}//apply


	/**
	 * Only 1 to 4 select a case; any other value makes apply() compute and write nothing.
	 */
	private int sectionNbr = 0;
}

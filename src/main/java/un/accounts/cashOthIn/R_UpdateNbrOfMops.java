/*
 * Recounts the means-of-payment rows each time the rule fires and stores the total in IDE TOT MOP
 * as original content.
 */
package un.accounts.cashOthIn;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_UpdateNbrOfMops extends Rule implements C_cashOthIn
{
	public void apply(KernelEvent e)
	{
		DataField d = e.getDataField();
		D_cashOthIn doc = (D_cashOthIn) d.getDocument();
		if (doc == null)
			return;
		KNumberedSubDataSet  mop_sds = (KNumberedSubDataSet)  doc.ds("MOP");
		int counter = 0;
		for(int i=1; i<=mop_sds.countDocuments(); i++) {
			DS_cashMop mop = (DS_cashMop)  mop_sds.at(i);
			// A row counts only with both a non-empty code and a non-zero amount; an empty set
			// gives 0.
			if( !mop.de("COD").getString("").equals("") && ! (mop.de("AMT").getDouble(0.0) == 0.0) )
				counter++;
		}
		doc.ds("IDE").ds("TOT").de("MOP").setInteger( counter );
		doc.ds("IDE").ds("TOT").de("MOP").changeOriginalContent();
	}
}

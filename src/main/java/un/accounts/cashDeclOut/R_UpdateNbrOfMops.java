/*
 * Rule that recounts the filled payment lines each time it fires and writes the total into
 * IDE/TOT/MOP, replacing any earlier count; it does nothing when the triggering field has no
 * document.
 */
package un.accounts.cashDeclOut;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * R_UpdateNbrOfMops
 * 
 */
public class R_UpdateNbrOfMops extends Rule implements C_cashDeclOut
{

	/**
	 * Constructor
	 */
	public R_UpdateNbrOfMops() {
		super();
	}


	public void apply(KernelEvent e)
	{
		DataField d = e.getDataField();
		D_cashDeclOut doc = (D_cashDeclOut)d.getDocument();
		if (doc == null) return;
		KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds(MOP);
		// count the payment lines that have a code and a non-zero amount
		int counter = 0;
		// Lines are indexed from 1, so the bound is inclusive; for example, lines (A,5), (blank,3)
		// and (B,0) give a count of 1.
		for (int i=1;i<=mop_sds.countDocuments();i++)
		{
			DS_cashMop mop = (DS_cashMop)mop_sds.at(i);
			if ( (!mop.de(COD).getString("").equals("")) &&
			     (!(mop.de(AMT).getDouble(0d)==0d)) )
			{
				counter++;
			}
		}
		doc.ds(IDE).ds(TOT).de(MOP).setInteger(counter);
		doc.ds(IDE).ds(TOT).de(MOP).changeOriginalContent();
	}

}

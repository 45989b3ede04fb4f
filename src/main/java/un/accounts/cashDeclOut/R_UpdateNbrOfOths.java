/*
 * Rule that recounts the filled duty lines each time it fires and writes the total into
 * IDE/TOT/OTH, replacing any earlier count; it does nothing when the triggering field has no
 * document.
 */
package un.accounts.cashDeclOut;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * R_UpdateNbrOfOths
 * 
 */
public class R_UpdateNbrOfOths extends Rule implements C_cashDeclOut
{

	/**
	 * Constructor
	 */
	public R_UpdateNbrOfOths() {
		super();
	}


	public void apply(KernelEvent e)
	{
		DataField d = e.getDataField();
		D_cashDeclOut doc = (D_cashDeclOut)d.getDocument();
		if (doc == null) return;

		KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds(OTH);
		// count the duty lines that have a code and a non-zero amount
		int counter = 0;
		// Lines are indexed from 1, so the bound is inclusive; for example, lines (A,5), (blank,3)
		// and (B,0) give a count of 1.
		for (int i=1;i<=oth_sds.countDocuments();i++)
		{
			DS_cashOth oth = (DS_cashOth)oth_sds.at(i);
			if ( (!oth.de(COD).getString("").equals("")) &&
			     (!(oth.de(AMT).getDouble(0d)==0d)) )
			{
				counter++;
			}
		}
		doc.ds(IDE).ds(TOT).de(OTH).setInteger(counter);
		doc.ds(IDE).ds(TOT).de(OTH).changeOriginalContent();
	}

}

/*
 * Verification rule for the declaration reference. Once office, year and number are filled, it
 * sends a copy of the reference with transaction CHK_SAD. It then copies the returned guarantee
 * amount into the withdrawn amount and the returned date into the reference date, or marks the
 * withdrawn amount in error.
 */
package un.accounts.DebitingCmpGua;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

public class R_ChkSAD extends Rule 
	implements C_DebitingCmpGua {
	private D_DebitingCmpGua doc;

	public R_ChkSAD(D_DebitingCmpGua doc) {
		this.doc = doc;
	}
	
	// this rule gets the declaration details and copies them to the document
	protected void apply(KernelEvent e) {
		System.out.println("-->-- R_ChkSAD");
		
		DataSet ds = doc.ds(SAD).ds(REG);
		
		// The series field is not checked, so a reference with an empty series is still sent.
		if ("".equals(ds.ds(CUO).de(COD).getString(""))
			||"".equals(ds.de(YER).getString(""))
			||"".equals(ds.de(NBR).getString(""))
		) {
			// reg ref not complete yet
			System.out.println("incomplete reg ref...");
			System.out.println("--<-- R_ChkSAD");
			return;
		};
		
		DataSet source = new DataSet();

		source.copyFrom(ds);

    TransactionEvent te = doc.applyMiddleEvent(CHK_SAD, source);
    DataSet result = te.getResult();

		if ((result!=null)
			&&(result.ds(GUA)!=null)
			&&(result.ds(GUA).de(AMT)!=null)
			&&(result.ds(GUA).de(AMT).getContent()!=null)
		) {
			doc.ds(AMT).de(WTD).copyFrom(result.ds(GUA).de(AMT));				
			doc.ds(SAD).ds(REG).de(DAT).copyFrom(result.ds(REG).de(DAT));				
		} else {
	    	setError(doc.ds(AMT).de(WTD), "Can't get guarantee amount from SAD");
		}

		System.out.println("--<-- R_ChkSAD");
	}
}

/*
 * Checks the referenced T1 transit declaration when the T1/REG segment is verified. Once the
 * office code, year and number are filled, it copies REG and sends it to the server with CHK_T1. A
 * reply holding GUA.AMT sets the document's withdrawn amount and REG date; otherwise an error is
 * put on the withdrawn amount.
 */
package un.accounts.DebitingTrsGua;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

public class R_ChkT1 extends Rule  implements C_DebitingTrsGua {
	private D_DebitingTrsGua doc;

	public R_ChkT1(D_DebitingTrsGua doc) {
		this.doc=doc;
	}

	protected void apply(final KernelEvent e) {

		System.out.println("-->-- R_chkT1");
		
		// Reads the segment from the document passed to the constructor, not from the event.
		final DataSet reg = doc.ds(T1).ds(REG);
		// An empty office code, year or number ends the rule without a server call or an error.
		if ("".equals(reg.ds(CUO).de(COD).getString(""))
				|| "".equals(reg.de(YER).getString(""))
				|| "".equals(reg.de(NBR).getString(""))) {
			System.out.println("incomplete reg ref...");
			System.out.println("--<-- R_chkT1");
			return;
		}
		final DataSet source = new DataSet();
		source.copyFrom(reg);
		final TransactionEvent te = doc.applyMiddleEvent(CHK_T1,source);
		final  DataSet result=te.getResult();
		
		// Success needs the result, its GUA segment and GUA.AMT with non-null content. Only then
		// are WTD and DAT copied over.
		if (result != null && result.ds(GUA) != null
				&&  result.ds(GUA).de(AMT) != null && result.ds(GUA).de(AMT).getContent() != null){
			doc.ds(AMT).de(WTD).copyFrom(result.ds(GUA).de(AMT));
			doc.ds(T1).ds(REG).de(DAT).copyFrom(result.ds(REG).de(DAT));
		}
		else {
			setError(doc.ds(AMT).de(WTD),"Can't get garanty amount from T1");
		}
		System.out.println("--<-- R_chkT1");
	}


}

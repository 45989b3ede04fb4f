/*
 * Suggests an amount for another charge: when TMP.OTH.COD is verified, the code is looked up in
 * UN_ATI_TAB at the WDE date and the first row's ATI_AMT is put into TMP.OTH.AMT.
 */
package un.accounts.paymentorder;

import java.util.Date;
import java.util.Iterator;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.ArefHTRow;
import un.kernel.core.VerifierDelegator;

public class R_CheckOthSuggestedAmount extends Rule {
	
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		D_PaymentOrder doc = (D_PaymentOrder)d.getDocument();
		String othCode = d.getString("").trim();
		// The amount field is re-enabled before any check, so a lock left by an earlier code is
		// lifted even when the code is now empty.
		doc.ds("TMP").ds("OTH").de("AMT").setEnabled(true);
		if("".equals(othCode)) return;
		ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
		Date wde = (Date)doc.de("WDE").getContent();
		Iterator<?> it = verifier.find("UN_ATI_TAB", wde, new String[] { "ATI_COD" }, new Object[] { othCode });
		if (it != null) {
			if(it.hasNext()) {
				ArefHTRow row = VerifierDelegator.getRow(it.next());
				Object object = row.get("ATI_AMT");
				// suggest the charge amount; a fixed amount type locks the field
				if (Number.class.isInstance(object)) {
					doc.ds("TMP").ds("OTH").de("AMT").tryToSetContent(((Number) object).doubleValue());
					// An amount type of "0" locks the suggested amount against editing.
					if("0".equals(row.get("ATI_AMT_TYP")))
						doc.ds("TMP").ds("OTH").de("AMT").setEnabled(false);
				}
			}
			// The iterator is closed whenever one was returned, whether or not a row was found.
			verifier.closeIterator(it);
		}
	}
	
}

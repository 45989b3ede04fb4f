/*
 * Checks a code field against the server and, for the company code, fills the trader from the
 * result. The code and working date go out as a CHK_CMP middle event; a result carrying both NAM
 * and ADD counts as found. A found company sets and locks the trader name and address and disables
 * the declarant segment; a missing one gives an error, and a failed call gives a system error.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

/**
 * this rule checks that the company code is valid and fills in the trader name and address from it
 *
 */
public class R_ChkCmp extends Rule {
	@Override
	protected void apply(KernelEvent e) {
		DataField dataField = e.getDataField();
		D_PaymentOrder doc = (D_PaymentOrder )dataField.getDocument();
		// With no payment order document behind the field, the rule does nothing.
		if(doc == null) return;
		
		String companyCode = dataField.getString("").trim();
		
		// An empty code skips the server call and raises no error.
		if("".equals(companyCode)) return;

		// read the company
		DataSet source = new DataSet();
		source.add("COD").tryToSetContent(companyCode);
		source.add("DAT").tryToSetContent(doc.de("WDE").getContent());
		
		// Goes through D_PaymentOrder.applyMiddleEvent, which adds the document's LNG and LCT to
		// this new set, since it has none.
		TransactionEvent te = doc.applyMiddleEvent(C_PaymentOrder.CHK_CMP, source);
		if(te.getException() == null &&
				te.getResult() != null){
			DataSet tra = doc.ds("TRA");
			if(te.getResult().de("NAM") != null && te.getResult().de("ADD") != null){
				// company found!
				if(dataField == doc.ds("TRA").ds("CMP").de("COD")){
					// set trader name and address
					DataSet result = te.getResult();
					tra.de("NAM").tryToSetContent(result.de("NAM").getString(""));
					tra.de("NAM").changeOriginalContent();
					tra.de("NAM").setEnabled(false);
					tra.de("ADD").tryToSetContent(result.de("ADD").getString(""));
					tra.de("ADD").changeOriginalContent();
					tra.de("ADD").setEnabled(false);
					// Once a company has filled the trader, the declarant segment is disabled.
					tra.ds("DEC").setEnabled(false);
				}

			} else {
				// The error is set on whichever field triggered the rule, but trader name and
				// address are cleared only for the company field.
				setError(dataField, lng("Company code incorrect"), KernelEventConstants.DATA_VERIFY);
				if(dataField == doc.ds("TRA").ds("CMP").de("COD")){
					tra.de("NAM").tryToSetContent("");
					tra.de("ADD").tryToSetContent("");
				}
			}

		} else {
			setError(e.getDataField(), "System error: Server exception in rule un.accounts.cashDeclIn.client.rules.R_ChkCmp", e);
		}
	}

	public static String lng(String property){ return IntlObj.createMessage("un.asyacc", property); }
}

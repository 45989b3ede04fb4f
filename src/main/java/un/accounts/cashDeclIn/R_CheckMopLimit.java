/*
 * Validates one means-of-payment line. When the line has a code, it looks up that code's limit in
 * UN_MOP_TAB as of the document's WDE date. If the line's amount is above the limit, it attaches
 * an error to both the code and the amount fields.
 */
package un.accounts.cashDeclIn;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckMopLimit extends Rule implements C_cashDeclIn {

	public void apply(KernelEvent e) {

		DataField d = e.getDataField();
		D_cashDeclIn doc = (D_cashDeclIn) d.getDocument();
		DS_cashMop mop = (DS_cashMop) d.getSubDocument();
		String fld_cod = mop.de("COD").getString("");
		double fld_amt = mop.de("AMT").getDouble(0);
		// An empty code means the line is not filled in, so no lookup is made and no error is
		// raised.
		if (fld_cod.equals("")) {
			return;
		}

		ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
		Date wde = (Date) doc.de("WDE").getContent();
		Iterator it = verifier.find("UN_MOP_TAB", wde, "MOP_VAL", "MOP_COD",
				fld_cod.trim());
		// Only the first matching row is compared, and a code with no row has no limit. For
		// example, with a limit of 500, an amount of 500.01 is flagged but 500 is not.
		if (it.hasNext() && (fld_amt > (Double) it.next())) {
			setError(
					getList(new MessageDestination[] { mop.de("COD"),
							mop.de("AMT") }),
					lng("Means of payment limit exceeded"));
		}
		// The lookup iterator is released whether or not a row was found.
		if (it != null)
			verifier.closeIterator(it);
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

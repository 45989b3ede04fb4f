/*
 * Checks the amount of a means-of-payment item against the limit for its code. The limit is the
 * MOP_VAL column of UN_MOP_TAB, read as of the server date. No check is made when the code is
 * blank or no row is found, and the iterator from the lookup is closed afterwards.
 */
package un.accounts.creditStatement;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckMopLimit extends Rule implements C_creditStatement {


	public void apply (KernelEvent e) {
		DataField d = e.getDataField();

		D_creditStatement doc = (D_creditStatement)d.getDocument();
		DS_creditMop mop = (DS_creditMop)d.getSubDocument();

		String fld_cod = mop.de("COD").getString("");
		double fld_amt = mop.de("AMT").getDouble(0);

		//exit with no check if one of the codes is not inserted
		if (fld_cod.equals(""))
			return;

		ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);

		// The lookup is dated by the server date built from the document and event, not by the
		// client clock.
		ServerDate s_date = new ServerDate();
		s_date.initServerDate(doc, e);

		//extracting the max value of the admissible amount for the means of payment
		Date now = (Date)s_date;
		// Only the first MOP_VAL returned for the trimmed code is compared.
		Iterator it = verifier.find(
									"UN_MOP_TAB",
									now,
									"MOP_VAL",
									"MOP_COD",
									fld_cod.trim());

		// The comparison is strict: with a limit of 500, an amount of 500 passes and 500.01 raises
		// the error on both COD and AMT.
		if (it.hasNext() && (fld_amt > ((Double) it.next()).doubleValue())) {
			setError(getList(new MessageDestination[] {mop.de("COD"), mop.de("AMT")}),
				lng("Means of payment limit exceeded"));
		}

		if (it != null)
			verifier.closeIterator(it);

	} //apply

	static private String lng(String key) {
		return IntlObj.createMessage("un.asyacc", key);
	} //lng(key)
//--------------------------------------------------------------------------------------------------------------------------------------

} //class R_CheckMopLimit

/*
 * Checks that the bank code of a means-of-payment item exists in UN_BNK_TAB as of the server date.
 * A blank code is not checked, and a code that is not found raises an error on BNK.
 */
package un.accounts.creditStatement;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckValidBankCode extends Rule implements C_creditStatement{

	public void apply (KernelEvent e) {
		DataField d = e.getDataField();

		D_creditStatement doc = (D_creditStatement)d.getDocument();
		DS_creditMop mop = (DS_creditMop)d.getSubDocument();

		String fld_cod = mop.de("BNK").getString("");

		//exit with no check if can't be verified
		if (fld_cod.equals(""))
			return;

		ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);

		ServerDate s_date = new ServerDate();
		s_date.initServerDate(doc, e);

		Date now = (Date)s_date;
		// contains() tests whether a BNK_COD row matches the code on the given date.
		boolean found = verifier.contains(
								"UN_BNK_TAB",
								now,
								"BNK_COD",
								fld_cod
								);

		// Only a code that is present passes, so an error is set on BNK whenever the lookup does
		// not find it.
		if (found) return;
		setError( mop.de("BNK"), lng("Bank code does not exist") );
	} //apply


	static private String lng(String key) {
		return IntlObj.createMessage("un.asyacc", key);
	} //lng(key)

} //class R_CheckValidBankCode

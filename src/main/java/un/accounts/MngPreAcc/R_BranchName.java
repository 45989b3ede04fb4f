/*
 * Checks that the account's bank and branch codes form a pair known to the historized branch table
 * as of the server date. Any error is reported on both code fields. The rule is attached to both
 * codes, so it runs when either changes.
 */
package un.accounts.MngPreAcc;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_BranchName extends Rule implements C_MngPreAcc {

	public void apply(KernelEvent e) {

		DataField d = e.getDataField();

		D_MngPreAcc doc = (D_MngPreAcc)d.getDocument();

		// With no document there is nothing to compare.
		if (doc == null) {
			return;
		}

		// The error goes to both code fields, so either can be corrected.
		MessageDestination md = getList(new MessageDestination[] {doc.ds(ACC).ds(BNK).ds(BRA).de(C_MngPreAcc.COD),doc.ds(ACC).ds(BNK).de(C_MngPreAcc.COD)});

		// A branch code without a bank code is an error
		if (!"".equals(doc.ds(ACC).ds(BNK).ds(BRA).de(C_MngPreAcc.COD).getString("").trim()) && "".equals(doc.ds(ACC).ds(BNK).de(C_MngPreAcc.COD).getString("").trim())) {
				setError(md, lng("Bank code and branch code incompatible"), KernelEventConstants.DATA_VERIFY);
				return;
		}
		// An empty branch code needs no lookup; a bank code on its own is accepted.
		if ("".equals(doc.ds(ACC).ds(BNK).ds(BRA).de(C_MngPreAcc.COD).getString("").trim())) {
			return;
		}
		
		// The verifier comes from the document and performs the historized-table lookup.
		ArefHTCompatible anArefHTCompatible = VerifierDelegator.getVerifier(doc);

		// Use the server date
		ServerDate s_date = new ServerDate();
		s_date.initServerDate(doc,e); 
				
		// ServerDate is a Date, so the server's current date is the lookup date.
		Date now = s_date;

		// Both codes are trimmed and searched together; e.g. a bank "B1" with a branch that exists
		// only under another bank code gives found false.
		boolean found = anArefHTCompatible.contains(
				UN_BRA_TAB, 
				now, 
				new String[] { BNK_COD, BRA_COD },
				new Object[] { 
					doc.ds(ACC).ds(BNK).de(C_MngPreAcc.COD).getString("").trim(), 
					doc.ds(ACC).ds(BNK).ds(BRA).de(C_MngPreAcc.COD).getString("").trim(), 
				});

		if (!found) {	
			setError(md, lng("Bank code and branch code incompatible"), KernelEventConstants.DATA_VERIFY);
		}
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

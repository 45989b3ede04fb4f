/*
 * Checks the assessment reference of one SAD item, made of YEA, SER and NBR in its ASS segment.
 * The three must be all filled or all empty, and a partial reference raises an error on all three
 * fields.
 */
package un.accounts.creditStatement;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckAssData extends Rule implements C_creditStatement {

	public void apply (KernelEvent e) {
		DataField d = e.getDataField();
		D_creditStatement doc = (D_creditStatement)d.getDocument();
		DS_creditDecl decl = (DS_creditDecl)d.getSubDocument();

		// The user has to either enter 3 or 0 for assessment reference fields
		MessageDestination md = getList(new MessageDestination[] {decl.ds("ASS").de("YEA"),
																  decl.ds("ASS").de("SER"),
																  decl.ds("ASS").de("NBR")});
		// True when at least one field is filled and at least one is empty, e.g. YEA and SER
		// filled with NBR blank gives an error, while all three blank or all three filled pass.
		if ((!decl.ds("ASS").de("YEA").getString("").equals("") ||
			!decl.ds("ASS").de("SER").getString("").equals("") ||
			!decl.ds("ASS").de("NBR").getString("").equals("")) &&
			(decl.ds("ASS").de("YEA").getString("").equals("") ||
			decl.ds("ASS").de("SER").getString("").equals("") ||
			decl.ds("ASS").de("NBR").getString("").equals("")))
			setError(md,
				lng("Assessment reference is incomplete"));
	} //apply

	static private String lng(String key) {
		return IntlObj.createMessage("un.asyacc", key);
	} //lng(key)
//--------------------------------------------------------------------------------------------------------------------------------------

} //class R_CheckAssData

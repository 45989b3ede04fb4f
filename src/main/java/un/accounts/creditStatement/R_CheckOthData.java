/*
 * Checks that a transaction line of the OTH items has its code, reference and amount all given or
 * all absent; an amount of 0 counts as absent. Any partial line raises one error shown on all
 * three fields.
 */
package un.accounts.creditStatement;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckOthData extends Rule implements C_creditStatement {


	public void apply (KernelEvent e) {
		DataField d = e.getDataField();

		DS_creditOth oth = (DS_creditOth)d.getSubDocument();
		DataField codField = oth.de("COD");
		DataField refField = oth.de("REF");
		DataField amtField = oth.de("AMT");

		// e.g. COD and REF filled with AMT 0 gives an error, as does AMT 10 alone; all three empty
		// or all three filled pass.
		if (
			( !codField.getString("").equals("") ||
				!refField.getString("").equals("") ||
				(amtField.getDouble(0)!=0) )
			&&
			( codField.getString("").equals("") ||
				refField.getString("").equals("") ||
				(amtField.getDouble(0)==0) )
			) {
			setError( getList(new MessageDestination[] {codField, refField, amtField}),
					lng("Transaction code, reference and amount mandatory") );
		}
	} //apply

	static private String lng(String key) {
		return IntlObj.createMessage("un.asyacc", key);
	} //lng(key)
//--------------------------------------------------------------------------------------------------------------------------------------

} //class R_CheckOthData

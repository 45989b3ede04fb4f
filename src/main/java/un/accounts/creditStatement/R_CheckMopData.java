/*
 * Checks that a means-of-payment item has both a code and a non-zero amount whenever either is
 * given; a zero amount counts as missing. When only REF is filled, the error is raised with an
 * extra field list and the DATA_VERIFY event.
 */
package un.accounts.creditStatement;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckMopData extends Rule implements C_creditStatement {

	public void apply (KernelEvent e) {
		DataField d = e.getDataField();

		D_creditStatement doc = (D_creditStatement)d.getDocument();
		DS_creditMop mop = (DS_creditMop)d.getSubDocument();
		DataField codField = mop.de("COD");
		DataField refField = mop.de("REF");
		DataField bnkField = mop.de("BNK");
		DataField amtField = mop.de("AMT");
		
		// REF filled, with COD empty and AMT 0, takes this branch; if REF is empty as well,
		// neither branch fires and nothing is reported.
		if (refField.getString("").equals("") == false && codField.getString("").equals("") && amtField.getDouble(0)==0) {
			setError( getList(new MessageDestination[] {codField, amtField}),
					lng("Means of payment code and amount mandatory"),
					getList(new MessageDestination[] {codField, refField, amtField}),
					KernelEventConstants.DATA_VERIFY );
		}
		else if (((codField.getString("").equals("")) == false || (amtField.getDouble(0) != 0)) &&
				((codField.getString("").equals("")) || (amtField.getDouble(0) == 0)) ) {
			// Fires when exactly one of COD and a non-zero AMT is present, e.g. COD filled and AMT
			// 0, or AMT 50 with COD empty.
			setError( getList(new MessageDestination[] {codField, amtField}),
					lng("Means of payment code and amount mandatory") );
		}

	} //apply

//-------------------
	static private String lng(String key) {
		return IntlObj.createMessage("un.asyacc", key);
	} //lng(key)
//--------------------------------------------------------------------------------------------------------------------------------------

} //class R_CheckMopData

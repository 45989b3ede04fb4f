/*
 * Copies a verified serial start into the sibling CUR field of the same segment and marks that
 * value as original.
 */
package un.accounts.serial.numbering;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_SetBase extends Rule implements C_Numbering { 

	public void apply(KernelEvent e){
		DataField dataField=e.getDataField();		

		dataField.getParent().de(CUR).tryToSetContent(dataField.getContent());
		dataField.getParent().de(CUR).changeOriginalContent();
	}

}

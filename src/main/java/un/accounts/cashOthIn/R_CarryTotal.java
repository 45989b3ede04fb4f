/*
 * Copies the changed field's number, with blank read as 0.0, into the TOT field of the same parent
 * group.
 */
package un.accounts.cashOthIn;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CarryTotal extends Rule implements C_cashOthIn
	{
	public void apply(KernelEvent event)
		{
		DataField fld;
		fld = event.getDataField();
		DataSet grp;
		grp = fld.getParent();
		grp.de("TOT").setDouble(fld.getDouble(0.0));
		}
	}

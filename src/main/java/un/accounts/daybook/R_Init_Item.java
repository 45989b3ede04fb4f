package un.accounts.daybook;

import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.interfaces.KDocumentInterface;

/**
 * Initialize a shift: disables it and updates the number of shifts
 * of the day book.
 */
public class R_Init_Item extends Rule implements C_Daybook {
	
	/**
	 * The parent daybook whose shift count is kept up to date.
	 */
	private KDocumentInterface doc;

	public R_Init_Item(KDocumentInterface d)	{
		doc= d;
	}

	public void apply(KernelEvent e) {

		// The rule ignores events that do not carry a shift.
		if (e.getData() instanceof DS_Shift) {
			DS_Shift itm = (DS_Shift) e.getData();
			itm.setEnabled(false);
			
			// Rewrites the count after every shift init. A shift created by position access is
			// counted at that moment.
			doc.ds(NBR).de(SHF).setInteger(((KNumberedSubDataSet) doc.ds(ITM)).countDocuments());

		}
	}

}

/*
 * Sets an attached finder's begin-date and end-date criteria from a given data field's content
 * when the finder is being prepared. The end-date criterion also gets an OR branch that uses
 * operation code 7.
 */
package un.accounts.MngDecAcc;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

public class R_Init_Finder_Historized implements RuleInterface, C_MngDecAcc {

	/**
	 * Field whose content is read at each preparation event, so later edits to it reach the next
	 * search.
	 */
	private DataField df;

	public R_Init_Finder_Historized(DataField df) {
		super();
		this.df = df;
	}

	public void execute(KernelEvent kernelevent) {
		// Only finder preparation events are handled; any other event leaves the finder untouched.
		if (kernelevent instanceof PrepareAttachedFinderEvent) {
			PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent) kernelevent;
			FinderInfo fi = pafe.getFinderInfo();

			// The begin-date criterion gets the field's content as its value, with operation code
			// 1.
			FinderInfo.SearchableInfo si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("BEG"));

			si.getFindItemStructure().setFirstValue(df.getContent());
			si.getFindItemStructure().setOperation(1);

			// The end-date criterion gets the same value but operation code 3.
			si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("END"));

			si.getFindItemStructure().setFirstValue(df.getContent());
			si.getFindItemStructure().setOperation(3);

			// The end date criterion also accepts entries matched by operation 7
			FindItemStructure fis = new FindItemStructure(si.getFindItemStructure());
			// The alternative is built from the end criterion's own structure, so it carries the
			// same value and differs only in its operation.
			fis.setOperation(7);
			si.getFindItemStructure().setOrStatement(fis);
		}
	}
}

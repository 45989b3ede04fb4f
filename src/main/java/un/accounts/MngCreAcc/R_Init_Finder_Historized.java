/*
 * Fills the begin and end date criteria of an attached finder from a given data field each time
 * that finder is being prepared; other event types are ignored.
 */
package un.accounts.MngCreAcc;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

public class R_Init_Finder_Historized implements RuleInterface, C_MngCreAcc {
	private DataField df;

/**
 * The field whose current content is read each time the finder is prepared.
 */
public R_Init_Finder_Historized(DataField df) {
	this.df = df;
}

/**
 * Restricts the attached finder's begin and end date criteria
 * to the date held by the data field.
 */
public void execute(KernelEvent kernelevent) {
	if(kernelevent instanceof PrepareAttachedFinderEvent){
		PrepareAttachedFinderEvent pafe =(PrepareAttachedFinderEvent)kernelevent;
		FinderInfo fi = pafe.getFinderInfo();
		FinderInfo.SearchableInfo si;
		si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("BEG"));
		si.getFindItemStructure().setFirstValue(df.getContent());
		si.getFindItemStructure().setOperation(1);
		// END is given operation 3 on the same value, plus an OR alternative built from a copy of
		// that criterion with operation 7, so a record can match END under either operation.
		si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("END"));
		si.getFindItemStructure().setFirstValue(df.getContent());
		si.getFindItemStructure().setOperation(3);
		FindItemStructure fis = new FindItemStructure(si.getFindItemStructure());
		fis.setOperation(7);
		si.getFindItemStructure().setOrStatement(fis);
	}
}
}

/*
 * Presets the search criteria of a finder attached to a date field, using that field's content as
 * the value for both the DAT BEG and DAT END criteria. BEG gets operation 1 and END gets operation
 * 3, and a copy of END's criterion with operation 7 is attached to END as an OR alternative.
 */
package un.accounts.cashOthIn;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

public class R_Init_Finder_Historized  implements RuleInterface, C_cashOthIn
{
 private DataField df;
  public R_Init_Finder_Historized(DataField df)
  {  this.df = df;
  }
  public void execute(KernelEvent kernelevent)
  {
    // Other event kinds are ignored.
    if(kernelevent instanceof PrepareAttachedFinderEvent)
    {
      PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent)kernelevent;
      FinderInfo fi = pafe.getFinderInfo();
      FinderInfo.SearchableInfo si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("BEG"));
      si.getFindItemStructure().setFirstValue(df.getContent());
      si.getFindItemStructure().setOperation(1);
      si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("END"));
      si.getFindItemStructure().setFirstValue(df.getContent());
      si.getFindItemStructure().setOperation(3);
      FindItemStructure fis = new FindItemStructure(si.getFindItemStructure());
      fis.setOperation(7);
      si.getFindItemStructure().setOrStatement(fis);
    }
  }
}

/*
 * Fills the date criteria of the finder attached to the field df while that finder is being
 * prepared, and ignores every other event kind. Both the begin and end dates are compared against
 * df's current content.
 */
package un.accounts.cashDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

/**
 * Sets the date criteria of the attached finder from the field's content.
 **/

public class R_Init_Finder_Historized implements RuleInterface, C_cashDeclIn {

  private DataField df;

  public R_Init_Finder_Historized(DataField df) {
    this.df = df;
  }

  public void execute(KernelEvent kernelevent) {
    if(kernelevent instanceof PrepareAttachedFinderEvent) {
      PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent)kernelevent;
      FinderInfo fi = pafe.getFinderInfo();

      FinderInfo.SearchableInfo si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("BEG"));
      si.getFindItemStructure().setFirstValue(df.getContent());
      si.getFindItemStructure().setOperation(1);

      si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("END"));
      si.getFindItemStructure().setFirstValue(df.getContent());
      si.getFindItemStructure().setOperation(3);

      // Alternative criterion on the end date
      FindItemStructure fis = new FindItemStructure(si.getFindItemStructure());
      fis.setOperation(7);
      si.getFindItemStructure().setOrStatement(fis);
    }
  }
}

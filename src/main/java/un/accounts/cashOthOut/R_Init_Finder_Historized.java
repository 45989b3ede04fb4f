/*
 * When an attached finder is being prepared, fills its date search with the content of the field
 * given at construction. That value becomes the first value of both the DAT begin criterion and
 * the DAT end criterion. The end criterion also gets an OR alternative built from itself.
 */
package un.accounts.cashOthOut;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

public class R_Init_Finder_Historized implements RuleInterface, C_cashOthOut
{
 /**
  * This field is read each time a finder is prepared, so the search uses its current content.
  */
 private DataField df;

 public R_Init_Finder_Historized (DataField d)
 {
  df = d;
 }

 public void execute (KernelEvent ke)
 {
  // Events of any other type are ignored.
  if( ke instanceof PrepareAttachedFinderEvent)
  {
    PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent) ke;
    FinderInfo fi =  pafe.getFinderInfo();

    FinderInfo.SearchableInfo si;
    si = fi.getSearchFldInfo (FinderInfo.ds(DAT).de(BEG));
    si.getFindItemStructure().setFirstValue(df.getContent());
    si.getFindItemStructure().setOperation(1);
     
    si = fi.getSearchFldInfo (FinderInfo.ds(DAT).de(END));
    si.getFindItemStructure().setFirstValue(df.getContent());
    si.getFindItemStructure().setOperation(3);
 
    // end date matches as well when it is not set
    FindItemStructure fis= new FindItemStructure (si.getFindItemStructure ());
    fis.setOperation (7);
    si.getFindItemStructure().setOrStatement(fis); 
  }
 }
}

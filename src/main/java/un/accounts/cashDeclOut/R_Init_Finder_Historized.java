package un.accounts.cashDeclOut;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

/**
 * This Rule inits the finder for the historized documents.
 */
public class R_Init_Finder_Historized implements RuleInterface, C_cashDeclOut {

  private DataField df;

  // *********************CONSTRUCTORS******************
  public R_Init_Finder_Historized(DataField df) {
    this.df = df;
  }

  // *********************RULE IMPLEMENTATION******************  
  @Override
  public void execute(KernelEvent kernelevent) {
    // Limits the finder to versions valid on the field's date: BEG is compared with operation 1,
    // and END with operation 3, or else operation 7 through the OR copy.
    if (kernelevent instanceof PrepareAttachedFinderEvent) {
      PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent) kernelevent;
      FinderInfo fi = pafe.getFinderInfo();
      FinderInfo.SearchableInfo si;
      //set BEG df:
      si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("BEG"));
      //compare the starting date with the field's content (operation 1):
      si.getFindItemStructure().setFirstValue(df.getContent());
      si.getFindItemStructure().setOperation(1);

      //set ENDformula:
      si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("END"));
      si.getFindItemStructure().setFirstValue(df.getContent());
      //compare the ending date with the field's content (operation 3):
      si.getFindItemStructure().setOperation(3);

      //copy of the END condition, used as alternative condition
      FindItemStructure fis = new FindItemStructure(si.getFindItemStructure());

      //change this statement's operation to 7
      fis.setOperation(7);

      //add it as OR statement to the ENDformula
      si.getFindItemStructure().setOrStatement(fis);
    }
  }
}

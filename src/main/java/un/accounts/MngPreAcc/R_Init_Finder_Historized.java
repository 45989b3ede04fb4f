/*
 * Presets an attached finder's validity-date criteria from one data field's content. The field is
 * fixed at construction; execute acts only on a PrepareAttachedFinderEvent, writing that content
 * into the BEG and END search criteria of the event's FinderInfo, and ignores every other event.
 */
package un.accounts.MngPreAcc;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

/**
 * This class defines initial properties for prepayment account finder -link=C_MngPreAcc
 */
public class R_Init_Finder_Historized implements RuleInterface, C_MngPreAcc
{
    /**
     * Field whose content becomes the search value; it is read each time the event arrives, not
     * when the rule is built.
     */
    private DataField df;
    
    public R_Init_Finder_Historized(DataField df)
    {
        this.df = df;
    }
    
    public void execute(KernelEvent kernelevent)
    {
        if(kernelevent instanceof PrepareAttachedFinderEvent)
        {
            PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent)kernelevent;
            FinderInfo fi = pafe.getFinderInfo();
         
            // the value of the DataField is taken as criterion for the validity dates
            FinderInfo.SearchableInfo si = fi.getSearchFldInfo(fi.ds("DAT").de("BEG"));
            si.getFindItemStructure().setFirstValue(df.getContent());
            si.getFindItemStructure().setOperation(1);
            
            si = fi.getSearchFldInfo(fi.ds("DAT").de("END"));
            si.getFindItemStructure().setFirstValue(df.getContent());
            si.getFindItemStructure().setOperation(3);
            // A second END condition is built from the END criterion, given operation 7 and
            // chained as its OR statement, so END can match under either operation.
            FindItemStructure fis = new FindItemStructure(si.getFindItemStructure());
            fis.setOperation(7);
            si.getFindItemStructure().setOrStatement(fis);
        }
    }
}

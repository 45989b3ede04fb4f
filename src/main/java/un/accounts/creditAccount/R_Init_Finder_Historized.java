/*
 * Fills the attached finder's search criteria from a data field when a PrepareAttachedFinderEvent
 * arrives; other events are ignored. The field's content becomes the value for ACC.DAT.BEG with
 * operation 1 and for ACC.DAT.END with operation 3. An OR alternative on END uses operation 7.
 */
package un.accounts.creditAccount;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

public class R_Init_Finder_Historized implements RuleInterface,C_creditAccount {
// Reference on the datafield
	private DataField df;
	public R_Init_Finder_Historized( DataField df ){
		this.df = df;
	}
	public void execute(KernelEvent event ){
        if ( event instanceof PrepareAttachedFinderEvent ){
        	PrepareAttachedFinderEvent pafe =(PrepareAttachedFinderEvent)event;
    		FinderInfo fi = pafe.getFinderInfo();
    		
    		FinderInfo.SearchableInfo si = fi.getSearchFldInfo( FinderInfo.ds("ACC").ds("DAT").de("BEG"));
    		si.getFindItemStructure().setFirstValue( df.getContent()); 
    		si.getFindItemStructure().setOperation( 1 );

    		si = fi.getSearchFldInfo( FinderInfo.ds("ACC").ds("DAT").de("END") );

    		si.getFindItemStructure().setFirstValue( df.getContent());  
    		si.getFindItemStructure().setOperation( 3 );
    		// The copy starts from END's already-filled structure, so only its operation differs
    		// before it is chained as the OR branch.
    		FindItemStructure fis = new FindItemStructure( si.getFindItemStructure());
    		fis.setOperation( 7 );
    		si.getFindItemStructure().setOrStatement( fis );
        }
	}
}

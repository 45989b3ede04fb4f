/*
 * Keeps the TYP and MEA flags of the NBR segment mutually exclusive. When the field being verified
 * is true, the other flag is set to false and that new value becomes its original content.
 */
package un.accounts.printouts.ShiftSummary;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CheckBoxGroup extends Rule implements
		C_ShiftSummary {
	
	public void apply(KernelEvent event) {

		Document doc = event.getData().getDocument();

		// Any event whose field is not TYP is treated as coming from MEA.
		if (event.getDataField() == doc.ds(NBR).de(TYP)) {
			
			if(doc.ds(NBR).de(TYP).getBoolean(false)) {
				
				doc.ds(NBR).de(MEA).tryToSetContent(false);
				doc.ds(NBR).de(MEA).changeOriginalContent();
						
			}
					
		} else {
			
			if(doc.ds(NBR).de(MEA).getBoolean(false)) {
				
				doc.ds(NBR).de(TYP).tryToSetContent(false);
				doc.ds(NBR).de(TYP).changeOriginalContent();
						
			}
		}

	}
	
}

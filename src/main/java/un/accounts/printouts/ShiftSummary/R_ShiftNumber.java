/*
 * Checks SFT on verify. Blank or whitespace-only input passes here, otherwise the trimmed text
 * must be an int above zero.
 */
package un.accounts.printouts.ShiftSummary;

import so.i18n.IntlObj;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_ShiftNumber extends Rule implements C_ShiftSummary {
	
	public void apply(KernelEvent event) {
		
		int sft_nbr;
		Document doc = event.getData().getDocument();
		if(doc == null) return;
	
		
		if (doc.de(SFT).getString("").trim() != null &&
		   !"".equals((doc.de(SFT).getString("").trim())) ){
			
			try {
				sft_nbr = Integer.parseInt(doc.de(SFT).getString("").trim());
			} catch (NumberFormatException ex) {
				// non-numeric input is reported like a non-positive one
				sft_nbr = 0;
			}
			// For example, " 2 " trims to 2 and passes, while "0", "-3" and "abc" all reach this
			// error.
			if( sft_nbr <= 0 ){
				setError(doc.de(SFT), lng("Shift number must be integer greater than 0"), KernelEventConstants.DATA_VERIFY);
			}
			else
				return;
		}
		else
			return;
	}
	
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
	
}

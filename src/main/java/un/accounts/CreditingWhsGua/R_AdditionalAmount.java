package un.accounts.CreditingWhsGua;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

/**
 * This rule defines if the additional amount alteration is correct
 *
 */
public class R_AdditionalAmount extends Rule implements C_CreditingWhsGua {

	/**
	 * Clears the error after running on DATA_VERIFY for the additional amount field.
	 */
	public void apply(KernelEvent e) {
		// KernelEvent definition
        DataField d = e.getDataField();
        
        if (d==null) {
            // The rule can run after its field has been removed; without this return, the calls
            // below would fail on null.
            return; // Field destroyed since the rule launching
        }		
		
        // Check if field is blank
		if (d.getString("").trim().equals("")){
			// A blank value is turned into 0.0, so it then fails the positivity check below and is
			// not left empty.
			d.setDouble(0.0);
		}
		
		// Check if additional amount is a positive figure
		if (d.getDouble (0.0) <= 0.0) {
            setError(d, lng("Additional amount cannot be zero or negative"), KernelEventConstants.DATA_VERIFY);
		}
	}
	
	/* get the localized label from Property Resource Bundle */
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

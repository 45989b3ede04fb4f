package un.accounts.creditStatement;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**	List of taxes payed by this entry
 */

public class R_TaxesPayed extends Rule implements C_creditStatement {

	/**
	 * Does nothing on its own; the check is in compareTaxes.
	 */
	public void apply(KernelEvent e) {
	}


	/**
	 * Verifies if the tax payed num k by this entry is included in the list of taxes
	 */
	public void compareTaxes(DataField dt[],DataField dti[],KernelEvent e,String message1,String message2,int k) {
		
		DataField d = e.getDataField();
		
		// Copies the first k entries of dti; a k larger than dti would throw.
		DataField dt_[] = new DataField[k];
		for (int i=0;i<k;i++){
			dt_[i] = dti[i];
		}
		// Only k of zero raises the error, listing all fields in dt.
		if(k==0){
			setError(d,message1,getList(dt),e);
		}
	}
	
	
	private static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
	
}

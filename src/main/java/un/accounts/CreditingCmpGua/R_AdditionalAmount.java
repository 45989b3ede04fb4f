/*
 * Verifies the additional guarantee amount AMT.ADT. A blank entry counts as 0, and any value that
 * is zero or negative is reported as an error. The amount is also rejected if adding it to the
 * previous balance would make the company account balance positive.
 */
package un.accounts.CreditingCmpGua;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_AdditionalAmount extends Rule implements C_CreditingCmpGua {
	private D_CreditingCmpGua doc = null;
	
	public R_AdditionalAmount(D_CreditingCmpGua doc){
		this.doc = doc;
	}
	
    public void apply(KernelEvent e){
        DataField d=e.getDataField();
        if(d==null) return;
        double addi=0.0;
        // Blank input is stored as 0.0, so the next check reports a zero amount instead of failing
        // to read a number.
        if(d.getString("").trim().equals("")) d.setDouble(addi);
        double additiD=d.getDouble(addi);
        if(additiD<=0){
            setError(d,lng("Additional amount cannot be zero or negative"), KernelEventConstants.DATA_VERIFY);
        }
        // The previous balance is read through ds("normal").ds("BAL").de("PRE") and is used only
        // when the field exists and has content.
        DataField prevBal = doc.ds("normal").ds("BAL").de("PRE");
        if ( prevBal!=null && prevBal.getContent()!=null ){
        	double prevBalD=prevBal.getDouble();
        	// With PRE at -500, an ADT of 300 gives -200 and passes, while an ADT of 600 gives 100
        	// and is rejected.
        	if ( (additiD+prevBalD)>0 ){
        		setError(d,lng("The balance of a company account cannot be more than 0"));
        	}        
        }
    }

    public static String lng(String property) { //translate Language
        return IntlObj.createMessage("un.asyacc", property);
    }
}

/*
 * Verify rule for the additional guarantee amount. A blank amount is read as zero, and zero or
 * negative amounts are flagged. When both the guarantee amount and the previous balance have
 * content, the debit is also flagged if it exceeds the balance by more than that amount.
 */
package un.accounts.DebitingCreAcc;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_AdditionalAmount extends Rule implements C_DebitingCreAcc
{	
	private D_DebitingCreAcc doc = null;
	
	public R_AdditionalAmount(D_DebitingCreAcc doc) 
	{
		this.doc = doc ;
	}
	
   public void apply (KernelEvent e)
   {
   		DataField d = e.getDataField();	
		
		if( d == null ) return ;
		
		// Blank text becomes 0.0, which then fails the positive check below.
		if (d.getString("").trim().equals("")){
			d.setDouble(0.0);
		}
		
		double additiD = d.getDouble(0.0);
		if (additiD <= 0.0){
			 setError(d,lng("Additional amount cannot be zero or negative"),KernelEventConstants.DATA_VERIFY);
		}
		DataField accLimit  = doc.ds("normal").ds(AMT).de(PRE);		
		DataField prevBal = doc.ds("normal").ds(BAL).de(PRE);
		if (!(accLimit==null) && !(accLimit.getContent()==null) && !(prevBal==null) && !(prevBal.getContent()==null)){
			double prevBalD = prevBal.getDouble();
			double accLimitD = accLimit.getDouble();			
			// Example: with a limit of 1000 and a previous balance of 200, a debit of 1300 gives
			// 1100 > 1000 and an error; a debit of 1200 gives exactly 1000 and passes.
			if ((additiD - prevBalD) > accLimitD) {
				setError(d,lng("You are trying to debit more than the account limit"));
			}
		}
   }
   
  /***** Transducer Zone *****/
  
 
	public static String lng(String property) 
	{
		return IntlObj.createMessage("un.asyacc", property);
	}

}

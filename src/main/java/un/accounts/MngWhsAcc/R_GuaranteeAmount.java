/*
 * Checks that the guarantee amount in the verified field lies between 0 and 999,999,999,999.99
 * inclusive, and leaves a blank value to the mandatory rule.
 */
package un.accounts.MngWhsAcc;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_GuaranteeAmount extends Rule implements C_MngWhsAcc {
  public void apply(KernelEvent e) {
    DataField d=e.getDataField();
    if (d==null)
      return;
    // A blank value passes, so the range check applies only once something has been entered.
    if (d.getString("").trim().equals(""))
      return;
    // Both bounds read the value as a double with 0 as the fallback, so a value that cannot be
    // read as a number counts as 0 and passes.
    if (d.getDouble(0D)<0D) {
      if (d.getHumanName()==null)
        setError(d,lng("Maximum guarantee amount cannot be negative"),KernelEventConstants.DATA_VERIFY);
      else
        setError(d,d.getHumanName()+" "+lng("cannot be negative"),KernelEventConstants.DATA_VERIFY);
    }
    else if (d.getDouble(0D)>999999999999.99D) {
      // Where the field has a human name, the message is that name plus the translated suffix,
      // e.g. "Maximum guarantee amount cannot be greater than 999,999,999,999.99" for
      // 1,000,000,000,000.
      if (d.getHumanName()==null)
        setError(d,lng("Maximum guarantee amount cannot be greater than 999,999,999,999.99"),KernelEventConstants.DATA_VERIFY);
      else
        setError(d,d.getHumanName()+" "+lng("cannot be greater than 999,999,999,999.99"),KernelEventConstants.DATA_VERIFY);
    }
  }

  public static String lng(String attr) {
    return IntlObj.createMessage("un.asyacc",attr);
  }
}

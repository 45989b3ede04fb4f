/*
 * Validates an amount field, rejecting values below zero and values above 999,999,999,999.99;
 * blank content is accepted without checks.
 */
package un.accounts.MngCreAcc;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_OverdraftAmount extends Rule implements C_MngCreAcc{

  public void apply(KernelEvent e) {
    DataField d = e.getDataField();

    // Do nothing if there is no data field
    //
    if( d == null )
      return;

    // Do nothing if amount is blank
    //
    if( d.getString("").trim().equals("") )
      return;

    // Check negative values
    //
    if( d.getDouble(0) < 0 ) {
        // Messages are prefixed with the field's human name when it has one, otherwise a full
        // default sentence is used.
        if( d.getHumanName() == null )
          this.setError(d,lng("Maximum guarantee amount cannot be negative"),KernelEventConstants.DATA_VERIFY);
        else
          this.setError(d,d.getHumanName()+" "+lng("cannot be negative"),KernelEventConstants.DATA_VERIFY);
    } else if( d.getDouble(0) > 999999999999.99 ) {
        // The upper bound is strict: 999999999999.99 passes, while 1000000000000 fails.
        if( d.getHumanName() == null )
          this.setError(d,lng("Maximum guarantee amount cannot be greater than 999,999,999,999.99"),KernelEventConstants.DATA_VERIFY);
        else
          this.setError(d,d.getHumanName()+" "+lng("cannot be greater than 999,999,999,999.99"),KernelEventConstants.DATA_VERIFY);
    }
  }

  //Get Resources for the specified property
  public static String lng(String property) {
    return IntlObj.createMessage("un.asyacc", property);
  }
}

package un.accounts.MngCreAcc;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_Delay extends Rule implements C_MngCreAcc{

  /**
   * A blank delay is accepted. Anything else must parse as an int above zero. Integer.parseInt
   * rejects decimals such as "1.5" and values past int range such as "3000000000", and both get
   * the same error as zero or negatives.
   */
  public void apply(KernelEvent e) {
    int val = 0;
    DataField d = e.getDataField();

    // Do nothing if there is no data field
    //
    if( d == null )
      return;

    // Do nothing if delay is blank
    //
    if( d.getString("").trim().equals("") )
      return;

    // If Delay text does not parse into a number OR is not greater than 0, then
    // give error event.
    //
    try {
        // Try to obtain an integral value
        //
        val = Integer.parseInt(d.getString("").trim());
    } catch (Exception ex) {
        // Give the error
        //
        if( d.getHumanName() == null )
          this.setError(d,lng("Delay must be a number greater than zero"),KernelEventConstants.DATA_VERIFY);
        else
          this.setError(d,d.getHumanName()+" "+lng("must be a number greater than zero"),KernelEventConstants.DATA_VERIFY);
        return;
    }
    if( val <= 0 ) {
        // Give the error
        //
        if( d.getHumanName() == null )
          this.setError(d,lng("Delay must be a number greater than zero"),KernelEventConstants.DATA_VERIFY);
        else
          this.setError(d,d.getHumanName()+" "+lng("must be a number greater than zero"),KernelEventConstants.DATA_VERIFY);
        return;
    }
  }

  //Get Resources for the specified property
  public static String lng(String property) {
    return IntlObj.createMessage("un.asyacc", property);
  }
}

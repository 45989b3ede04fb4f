/*
 * Requires at least one account owner, DEC or CMP, to be non-blank after trimming.
 */
package un.accounts.MngCreAcc;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_OwnerMandatory extends Rule implements C_MngCreAcc{

  public void apply(KernelEvent e) {
    // The document comes from the event source rather than from a single data field, so both owner
    // fields are checked together.
    D_MngCreAcc doc = (D_MngCreAcc)e.getSource();

    // Do nothing if doc is null
    //
    if( doc == null )
      return;

    // At least one account owner is mandatory
    //
    if( doc.ds("ACC").ds("OWN").de("DEC").getString("").trim().equals("") &&
        doc.ds("ACC").ds("OWN").de("CMP").getString("").trim().equals("") ) {
      // The error is attached to both owner fields at once, since filling either one clears the
      // condition.
      setError(getList(new MessageDestination[]{doc.ds("ACC").ds("OWN").de("DEC"),
                       doc.ds("ACC").ds("OWN").de("CMP")}),
               lng("Account owner is mandatory"),
               KernelEventConstants.DATA_VERIFY);
    }
  }

  //Get Resources for the specified property
  public static String lng(String property) {
    return IntlObj.createMessage("un.asyacc", property);
  }
}

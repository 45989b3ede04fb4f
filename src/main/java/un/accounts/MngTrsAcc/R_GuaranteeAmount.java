package un.accounts.MngTrsAcc;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_GuaranteeAmount extends Rule implements C_MngTrsAcc
{
  /**
   * Performs the corresponding actions to this rule
   *
   * This rule makes sure that the entered amount is not negative or greater
   * than the given limit.
   *
   * @param  e  KernelEvent that signals the need to start the rule
   */
  public void apply(KernelEvent e)
  {
    DataField       d = e.getDataField();
    if (d == null) return;
    if (d.getString("").trim().equals("")) return;
    // An empty field gives no error; getDouble falls back to 0.0 only when the value cannot be
    // read.
    if (d.getDouble(0.0) < 0)
    {
      // Without a human name the message names the maximum guarantee amount; otherwise it is built
      // from the field's own name.
      if (d.getHumanName() == null)
        setError(d,lng("Maximum guarantee amount cannot be negative"),KernelEventConstants.DATA_VERIFY);
      else setError(d,d.getHumanName() + " " + lng("cannot be negative"),KernelEventConstants.DATA_VERIFY);
    }
    else if (d.getDouble(0.0) > 999999999999.99)
    {
      if (d.getHumanName() == null)
        setError(d,lng("Maximum guarantee amount cannot be greater than 999,999,999,999.99"),KernelEventConstants.DATA_VERIFY);
      else setError(d,d.getHumanName() + " " + lng("cannot be greater than 999,999,999,999.99"),KernelEventConstants.DATA_VERIFY);
    }
  }

    public static String lng(String property)
  {
    return IntlObj.createMessage("un.asyacc", property);
  }
}

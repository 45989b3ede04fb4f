/*
 * Range-checks a numeric field: a blank value passes, while a negative value or one above
 * 999,999,999,999.99 sets a DATA_VERIFY error. The message starts with the field's human name when
 * it has one; otherwise a fixed text about the maximum guarantee amount is used.
 */
package un.accounts.MngCmpAcc;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_GuaranteeAmount extends Rule implements C_MngCmpAcc
{
    public void apply(KernelEvent e)
    {
        DataField d = e.getDataField();
        // There is nothing to check without a triggering field.
        if (d == null)
          return;
        if (d.getString("").trim().equals("")) return;
        // For example, 1,000,000,000,000 exceeds the upper bound and -0.01 fails the lower one.
        if (d.getDouble(0)<0)
        {
           if (d.getHumanName() == null)
                setError(d, lng("Maximum guarantee amount cannot be negative"), KernelEventConstants.DATA_VERIFY);
              else
                setError(d , d.getHumanName() + lng (" cannot be negative"), KernelEventConstants.DATA_VERIFY);
        }
           else if (d.getDouble(0)>999999999999.99)
           {
              if (d.getHumanName() == null)
                setError(d, lng("Maximum guarantee amount cannot be greater than 999,999,999,999.99"), KernelEventConstants.DATA_VERIFY);
              else
                setError(d , d.getHumanName() + lng (" cannot be greater than 999,999,999,999.99"), KernelEventConstants.DATA_VERIFY);
           }
    }
    public static String lng(String property)
    {
        return IntlObj.createMessage("un.asyacc", property);
    }
}

/*
 * Checks an "other transaction" row so that code, reference and amount are all filled in or all
 * left empty. A partly filled row raises one error on all three fields.
 */
package un.accounts.cashDeclOut;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckOthData extends Rule implements C_cashDeclOut
{

  public R_CheckOthData()
  {
    //nothing to do
  }

  public void apply(KernelEvent e)
  {
    DataField d = e.getDataField();
    D_cashDeclOut doc = (D_cashDeclOut)d.getDocument();
    DS_cashOth oth = (DS_cashOth)d.getSubDocument();
    DataField d1 = oth.de("COD");
    DataField d2 = oth.de("REF");
    DataField d3 = oth.de("AMT");

    // The first group is true when at least one value is given and the second when at least one is
    // missing. For example, a code with amount 75 but no reference meets both and raises the
    // error.
    if ((!d1.getString("").equals("") || !d2.getString("").equals("") || d3.getDouble(0.0) != 0.0) && (d1.getString("").equals("") || d2.getString("").equals("") || d3.getDouble(0.0) == 0.0))
    {
      setError(getList(new MessageDestination[] {d1,d2,d3}),lng("Transaction code, reference and amount mandatory"));
    }
  }

  static public String lng(String property) {return IntlObj.createMessage("un.asyacc",property);}

}

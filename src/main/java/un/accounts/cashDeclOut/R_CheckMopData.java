/*
 * Checks a means-of-payment row so that code and amount are either both given or both absent. A
 * reference entered alone also counts as incomplete. The BNK field is read, but this rule does not
 * test it.
 */
package un.accounts.cashDeclOut;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckMopData extends Rule implements C_cashDeclOut
{

  public R_CheckMopData()
  {
    //nothing to do
  }

  public void apply(KernelEvent e)
  {
    DataField d = e.getDataField();
    D_cashDeclOut doc = (D_cashDeclOut)d.getDocument();
    DS_cashMop mop = (DS_cashMop)d.getSubDocument();
    DataField d1 = mop.de("COD");
    DataField d2 = mop.de("REF");
    DataField d3 = mop.de("BNK");
    DataField d4 = mop.de("AMT");

    // If a reference is entered with no code and a zero amount, this branch flags the code and
    // amount. It uses the longer setError form, which adds a list that includes the reference and
    // the DATA_VERIFY constant. Otherwise the else branch flags a row where exactly one of code
    // and amount is given, such as a code with amount 0 or amount 50 with no code.
    if (!d2.getString("").equals("") && d1.getString("").equals("") && d4.getDouble(0.0) == 0.0) {
         setError(getList(new MessageDestination[]{d1,d4}),
                  lng("Means of payment code and amount mandatory"),
                  getList(new MessageDestination[]{d1,d2,d4}),
                  KernelEventConstants.DATA_VERIFY);
    }
    else if (!(d1.getString("").equals("") && d4.getDouble(0.0) == 0.0) && !(!d1.getString("").equals("") && d4.getDouble(0.0) != 0.0))
          setError(getList(new MessageDestination[]{d1, d4}),lng("Means of payment code and amount mandatory"));
  }

  static public String lng(String property) {return IntlObj.createMessage("un.asyacc",property);}

}

/*
 * Proposes an amount for a means-of-payment row. When the row's triggering field has a value and
 * the row has no amount yet, the rule fills in the unpaid balance: the document's AMT.TOT minus
 * its AMT.MOP subtotal.
 */
package un.accounts.cashDeclOut;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CalculateRemainder extends Rule implements C_cashDeclOut
{

  public R_CalculateRemainder()
  {
    //nothing to do
  }

  public void apply(KernelEvent e)
  {
    DataField d = e.getDataField();
    // An empty triggering field means nothing was entered, so no amount is proposed.
    if (d.getString("").equals("")) { //do nothing for undefined value
        return;
    }
    D_cashDeclOut doc = (D_cashDeclOut)d.getDocument();
    if (doc == null) {
      return;
    }
    DS_cashMop mop = (DS_cashMop)d.getSubDocument();
    // A non-zero amount already on the row is kept, so the rule never overwrites an entered
    // amount.
    if (mop.de("AMT").getDouble(0.0) != 0.0) { //do nothing if amount filled
        return;
    }
    // Example: a TOT of 500 and a MOP subtotal of 300 give 200 for this row. With MOP at 500 or
    // more the balance is zero or negative, and the row amount is left unchanged.
    double balanceToBePaid = (doc.ds("AMT").de("TOT").getDouble(0.0) - doc.ds("AMT").de("MOP").getDouble(0.0));
    if (balanceToBePaid > 0) {
    	mop.de("AMT").setDouble(balanceToBePaid);
    }
    
  }

}

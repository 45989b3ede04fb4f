/*
 * Fills a means-of-payment line's amount with what is still unpaid when a value is entered on that
 * line and its amount is still zero. The unpaid value is the document's total minus the payments
 * already summed.
 */
package un.accounts.creditDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CalculateRemainder extends Rule implements C_creditDeclIn {

   public void apply(KernelEvent event) {
      DataField df = event.getDataField();
      
      if (df.getString("").equals("")) {
         return;
      }
      
      D_creditDeclIn doc = (D_creditDeclIn) df.getDocument();
      if (doc == null) {
         return;
      }
      DS_creditMop mop = (DS_creditMop) df.getSubDocument();
      
      // An amount the user has already typed is never overwritten.
      if (mop.de("AMT").getDouble(0) != 0) {
         return;
      }
      
      double totSadAmount = doc.ds("AMT").de("TOT").getDouble(0);
      double totMopAmount = doc.ds("AMT").de("MOP").getDouble(0);
      
      // Example: total 500 with payments of 300 gives 200; a zero or negative remainder leaves the
      // amount at zero.
      final double remaining = totSadAmount - totMopAmount;
      if (remaining > 0) {
         mop.de("AMT").setDouble(remaining);
      }
   }

}

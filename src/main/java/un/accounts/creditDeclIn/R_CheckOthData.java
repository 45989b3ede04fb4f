/*
 * Enforces all-or-nothing entry on an other-transaction line: a code, a reference and a non-zero
 * amount go together.
 */
package un.accounts.creditDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckOthData extends Rule 
   implements C_creditDeclIn
{
   public void apply(KernelEvent event) {
      final DataField df = event.getDataField();
      final D_creditDeclIn doc = (D_creditDeclIn) df.getDocument();
      final DS_creditOth sd = (DS_creditOth) df.getSubDocument();
      
      final DataField transCode = sd.de("COD");
      final DataField transReference = sd.de("REF");
      final DataField amt = sd.de("AMT");  
      // The error fires when at least one of the three is given and at least one is missing. For
      // example, a code with amount 40 and no reference flags all three fields, while a fully
      // blank line with amount 0 passes.
      if ( (   !transCode.getString("").equals("")
            || !transReference.getString("").equals("")
            || amt.getDouble(0) != 0.0
         ) &&
         ( 
            transCode.getString("").equals("")
            || transReference.getString("").equals("")
            || amt.getDouble(0) == 0.0
         )) {
         // Listing all three fields shows the error on each of them at once.
         setError(
            this.getList(new MessageDestination[] { transCode, transReference, amt }),
            lng("Transaction code, reference and amount mandatory")
         );
      }
   }

   private static String lng(String prop) {
      return IntlObj.createMessage("un.asyacc", prop);
   }
}

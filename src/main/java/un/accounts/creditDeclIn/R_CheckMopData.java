/*
 * Checks that a means-of-payment line holds a code and a non-zero amount together, or neither of
 * them.
 */
package un.accounts.creditDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckMopData extends Rule 
   implements C_creditDeclIn
{
   public void apply(KernelEvent event) {
      final DataField df = event.getDataField();
      final D_creditDeclIn doc = (D_creditDeclIn) df.getDocument();
      final DS_creditMop sd = (DS_creditMop) df.getSubDocument();
      
      final DataField mopCode = sd.de("COD");
      final DataField mopReference = sd.de("REF");
      final DataField bankCode = sd.de("BNK");
      final DataField amt = sd.de("AMT");     

      // A reference typed with no code and no amount is reported on code and amount, with code,
      // reference and amount passed as a second destination list together with the DATA_VERIFY
      // constant.
      if ( !mopReference.getString("").equals("")
         && mopCode.getString("").equals("")
         && amt.getDouble(0) == 0.0 ) {
         setError(
            getList(new MessageDestination[] { mopCode, amt }), lng("Means of payment code and amount mandatory"),
            getList(new MessageDestination[] { mopCode, mopReference, amt }), KernelEventConstants.DATA_VERIFY
         );
      }

      else if ( !( (mopCode.getString("").equals("") && amt.getDouble(0) == 0.0) ||
         (!mopCode.getString("").equals("") && amt.getDouble(0) != 0.0 ) )) {
         // Otherwise the line passes only when code and amount are both present or both absent.
         // For example, a code with amount 0, or an amount of 120 with no code, both raise the
         // error.
         setError(
            getList(new MessageDestination[] { mopCode, amt }), lng("Means of payment code and amount mandatory")
         );
      }
   }

   private static String lng(String prop) {
      return IntlObj.createMessage("un.asyacc", prop);
   }
}

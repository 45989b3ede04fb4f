package un.accounts.creditDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckAssData extends Rule 
   implements C_creditDeclIn 
{
   /**
    * An assessment reference is all or nothing: year, serial and number must be all blank, or all
    * filled together with the office code. A partial reference is flagged on year, serial and
    * number, not on the office code.
    */
   public void apply(KernelEvent event) {
      final DataField df = event.getDataField();
      final DS_creditDecl sd = (DS_creditDecl) df.getSubDocument();
      final MessageDestination msgDest = getList(
         new MessageDestination[] {
            sd.ds("ASS").de("YEA"),
            sd.ds("ASS").de("SER"),
            sd.ds("ASS").de("NBR")
         }
      );
      
      if ( 
         (   !sd.ds("ASS").de("YEA").getString("").equals("")
            || !sd.ds("ASS").de("SER").getString("").equals("")
            || !sd.ds("ASS").de("NBR").getString("").equals("")
         ) &&
         (
            sd.ds("CUO").de("COD").getString("").equals("")
            || sd.ds("ASS").de("YEA").getString("").equals("")
            || sd.ds("ASS").de("SER").getString("").equals("")
            || sd.ds("ASS").de("NBR").getString("").equals("")
         )
      ) {
         setError(msgDest, lng("Assessment reference is incomplete"));
      }
   }

   private static String lng(String prop) {
      return IntlObj.createMessage("un.asyacc", prop);
   }
}

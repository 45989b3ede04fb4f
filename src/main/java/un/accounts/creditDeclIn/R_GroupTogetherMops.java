/*
 * Keeps the means-of-payment lines in the MOP list packed at the top. apply sets the document's
 * alreadyInRule2 flag around apply1, so calls made while the flag is set return at once and the
 * field moves inside apply1 cannot start the rule again on the same document. A line counts as
 * empty when COD, REF and BNK are empty and AMT is 0. NAM and TEN are moved along with the line
 * but are never checked.
 */
package un.accounts.creditDeclIn;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherMops extends Rule 
   implements C_creditDeclIn{
   
   public synchronized void apply (KernelEvent event) {
      D_creditDeclIn doc = (D_creditDeclIn) event.getDataField().getDocument();
      if (doc == null) return;

      // Nested calls made while this document is being regrouped return here, and the rule also
      // does nothing during an import or for a disabled field.
      if (doc.alreadyInRule2) return;
      if (EventStack.isImporting()) return;
      if(!event.getDataField().isEnabled()) return;

      // finally resets the flag even when apply1 throws, so a failure cannot leave grouping
      // switched off for this document.
      try {
         doc.alreadyInRule2 = true;   
         apply1(event,doc);

      } 
     finally {
         doc.alreadyInRule2 = false;
      }
   }


   /**
    * Has two branches: an emptied line pulls the lines below it up one place, and a line with a
    * code and a non-zero amount moves up into the first empty line above it.
    */
   public void apply1(KernelEvent event,D_creditDeclIn doc) {
      final DS_creditMop sd = (DS_creditMop)event.getDataField().getSubDocument();

      if (sd==null) return;

      final int rank = sd.getRankOfDocument();

      if ((sd.de("COD").getString("").equals("")) &&
           (sd.de("REF").getString("").equals("")) &&
           (sd.de("BNK").getString("").equals("")) &&
           (sd.de("AMT").getDouble(0) == 0)){

         final KNumberedSubDataSet sds = (KNumberedSubDataSet) doc.ds("MOP");
         
         for(int i = rank; i < sds.countDocuments(); i++){

            final DS_creditMop currentMop = (DS_creditMop)sds.getDocument(i);
            final DS_creditMop nextMop = (DS_creditMop)sds.getDocument(i+1);

            final String cod = nextMop.de("COD").getString("");
            final String nam = nextMop.de("NAM").getString("");
            final String ref = nextMop.de("REF").getString("");
            final String bnk = nextMop.de("BNK").getString("");
            final String ten = nextMop.de("TEN").getString("");
            final double amt = nextMop.de("AMT").getDouble(0);

            // This check trims the three text fields, so a line holding only spaces also ends the
            // shift.
            if (("".equals(cod.trim())) && ("".equals(ref.trim())) && ("".equals(bnk.trim())) && (amt == 0.0)) {
               break;
            }

            nextMop.de("COD").setString("");
            nextMop.de("NAM").setString("");
            nextMop.de("REF").setString("");
            nextMop.de("BNK").setString("");
            nextMop.de("TEN").setString("");
            nextMop.de("AMT").setDouble(0);
            // changeOriginalContent is called on both lines after their six fields are written.
            nextMop.changeOriginalContent();

            currentMop.de("COD").setString(cod);
            currentMop.de("NAM").setString(nam);
            currentMop.de("REF").setString(ref);
            currentMop.de("BNK").setString(bnk);
            currentMop.de("TEN").setString(ten);
            currentMop.de("AMT").setDouble(amt);
            currentMop.changeOriginalContent();
         }
      }

      else if (!sd.de("COD").getString("").equals("") &&
                  sd.de("AMT").getDouble(0) != 0.0){

         // Reached only when the line has both a code and a non-zero amount; a code with amount 0
         // stays where it is.
         final KNumberedSubDataSet sds = (KNumberedSubDataSet) doc.ds("MOP");

         for(int i = 1; i <= sds.countDocuments(); i++){
            // Only lines above the changed one are candidates; reaching its rank without finding
            // an empty line leaves everything in place.
            if(i >= sd.getRankOfDocument())return;
            final DS_creditMop currentMop = (DS_creditMop)sds.at(i);
            
            if ((currentMop.de("COD").getString("").equals("")) &&
                 (currentMop.de("REF").getString("").equals("")) &&
                 (currentMop.de("BNK").getString("").equals("")) &&
                 (currentMop.de("AMT").getDouble(0) == 0)){

               final String cod = sd.de("COD").getString("");
               final String nam = sd.de("NAM").getString("");
               final String ref = sd.de("REF").getString("");
               final String bnk = sd.de("BNK").getString("");
               final String ten = sd.de("TEN").getString("");
               final double amt = sd.de("AMT").getDouble(0);

               sd.de("COD").setString("");
               sd.de("NAM").setString("");
               sd.de("REF").setString("");
               sd.de("BNK").setString("");
               sd.de("TEN").setString("");
               sd.de("AMT").setDouble(0);
               sd.changeOriginalContent();

               currentMop.de("COD").setString(cod);
               currentMop.de("NAM").setString(nam);
               currentMop.de("REF").setString(ref);
               currentMop.de("BNK").setString(bnk);
               currentMop.de("TEN").setString(ten);
               currentMop.de("AMT").setDouble(amt);
               currentMop.changeOriginalContent();
               // Returns after the first move, so exactly one empty line above is filled.
               return;
            }   
         }
      }
   }
}

/*
 * Recomputes one of the credit document's totals under AMT whenever a watched field changes, and
 * the section number given at construction picks which one. Sections 1 to 3 add up the AMT of
 * every line in SAD, MOP or OTH. Section 4 adds the SAD and OTH totals into TOT.
 */
package un.accounts.creditDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CalculateTotal
   extends Rule
   implements C_creditDeclIn {

   public R_CalculateTotal(int sectionNbr) {
      this.sectionNbr = sectionNbr;
   }

   public void apply(KernelEvent event) {
      DataField df = event.getDataField();
      D_creditDeclIn doc = (D_creditDeclIn) df.getDocument();
      if (doc == null) return;

      // An emptied triggering field is set to zero, so it counts as 0 in the sums below.
      if(df.getString("").equals("")) {
         df.setDouble(0);
      }


      double total = 0;
      KNumberedSubDataSet sds;
      switch (sectionNbr) {
         case 1: //SAD total
            sds = (KNumberedSubDataSet) doc.ds("SAD");
            // Line ranks run from 1 to countDocuments inclusive, and a blank amount counts as 0.
            for (int i = 1; i <= sds.countDocuments(); i++) {
               DS_creditDecl sd = (DS_creditDecl) sds.at(i);
               total += sd.de("AMT").getDouble(0);
            }
            doc.ds("AMT").de("SAD").setDouble(total);
            break;
         case 2: //MOP total
            sds = (KNumberedSubDataSet) doc.ds("MOP");
            for (int i = 1; i <= sds.countDocuments(); i++) {
               DS_creditMop sd = (DS_creditMop) sds.at(i);
               total += sd.de("AMT").getDouble(0);
            }
            doc.ds("AMT").de("MOP").setDouble(total);
            break;
         case 3: //Other total
            sds = (KNumberedSubDataSet) doc.ds("OTH");
            for (int i = 1; i <= sds.countDocuments(); i++) {
               DS_creditOth sd = (DS_creditOth) sds.at(i);
               total += sd.de("AMT").getDouble(0);
            }
            doc.ds("AMT").de("OTH").setDouble(total);
            break;
         // Example: SAD 700 and OTH 50 give TOT 750; the MOP total is not part of this sum.
         case 4: //Grand total
            DataSet sd = doc.ds("AMT");
            total = sd.de("SAD").getDouble(0);
            total += sd.de("OTH").getDouble(0);
            sd.de("TOT").setDouble(total);
            break;
      }
   }

   /**
    * Any value outside 1 to 4 leaves every total unchanged.
    */
   private int sectionNbr = 0;
}

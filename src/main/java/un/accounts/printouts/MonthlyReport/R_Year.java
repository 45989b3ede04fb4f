/*
 * Rejects a year of 1900 or earlier, or text that is not a whole number, when the field is
 * verified; an empty field passes here and is left to the mandatory rule.
 */
package un.accounts.printouts.MonthlyReport;

import so.i18n.IntlObj;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_Year extends Rule implements C_MonthlyReport
{
    public void apply(KernelEvent e)
    {
        Document doc = e.getData().getDocument();
       
        if (doc == null) return;
           
        if (doc.de(YEA).getString("").trim() == null ||
            "".equals(doc.de(YEA).getString("").trim())) return;
               
        // Non-numeric text counts as year 0, so it gets the same error as an out-of-range year.
        int year = 0;
        try { year = Integer.parseInt(doc.de(YEA).getString("").trim()); }
        catch (NumberFormatException ex) { }
        
        // Example: 1900 fails and 1901 passes; there is no upper bound, so 9999 passes.
        if (year <= 1900)
        {
            setError(doc.de(YEA), lng("Invalid year"), KernelEventConstants.DATA_VERIFY);  
        }
    }
   
   private static String lng(String aProp)
   {
       return IntlObj.createMessage("un.asyacc",aProp);
   }
}

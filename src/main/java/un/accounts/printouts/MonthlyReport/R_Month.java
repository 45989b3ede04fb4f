package un.accounts.printouts.MonthlyReport;

import so.i18n.IntlObj;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_Month extends Rule implements C_MonthlyReport
{
    public void apply(KernelEvent e)
    {
        Document doc = e.getData().getDocument();
       
        if (doc == null) return;
           
        // A blank month is left alone; the mandatory rule reports the missing value.
        if (doc.de(MTH).getString("").trim() == null ||
            "".equals(doc.de(MTH).getString("").trim())) return;
               
        // Text that is not a whole number counts as month 0, so it gets the same error as an
        // out-of-range month.
        int month = 0;
        try { month = Integer.parseInt(doc.de(MTH).getString("").trim()); }
        catch (NumberFormatException ex) { }
        
        // Only 1 to 12 is accepted; e.g. 0 and 13 both raise "Invalid month".
        if (month <= 0 || month > 12)
        {
            setError(doc.de(MTH), lng("Invalid month"), KernelEventConstants.DATA_VERIFY);  
        }
    }
   
   private static String lng(String aProp)
   {
       return IntlObj.createMessage("un.asyacc",aProp);
   }
}

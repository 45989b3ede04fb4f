/*
 * On document init, sets the working date from the server date and, for the new-report operation,
 * ticks the TYP report type.
 */
package un.accounts.printouts.MonthlyReport;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Document extends Rule implements C_MonthlyReport
{
    public void apply(KernelEvent e)
    {
        D_MonthlyReport doc = (D_MonthlyReport) e.getSource();
        if (!"".equals(doc.getOperationClassName()))
        {
            try
            {
                // Formatting to dd/MM/yyyy and parsing back drops the time of day, leaving
                // midnight of the server date.
                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                ServerDate s_date = new ServerDate();
                s_date.initServerDate(doc,e);
                doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
                doc.de(WDE).changeOriginalContent();

            }
            catch (Exception exc)
            {
                // A failure is only logged to standard output; init goes on to the report-type
                // default with WDE left unset.
                System.out.println("Exception occur when setting the working date.");
                exc.printStackTrace(System.out);
            }
        }
       
        if (doc.getOperationClassName().equals(OC_NEW))
        {
             doc.ds(RPT).de(TYP).tryToSetContent(true);
             doc.ds(RPT).de(TYP).changeOriginalContent();
        }
     
    }
}

/*
 * On document start, sets WDE to the server date from ServerDate and makes it the original
 * content, so it does not count as a user change.
 */
package un.accounts.prepaid;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Doc extends Rule implements C_Prepaid
{
    public void apply(KernelEvent e)
    {
        D_Prepaid doc = (D_Prepaid) e.getSource();
        
        ServerDate s_date = new ServerDate();
	    s_date.initServerDate(doc, e);

        doc.de(C_Prepaid.WDE).tryToSetContent(s_date);
        doc.de(C_Prepaid.WDE).changeOriginalContent();
    }
}

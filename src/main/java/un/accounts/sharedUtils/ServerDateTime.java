/*
 * Sets this Date to the server's time, taken from the DAT field of a REC_DAT_TIM middle event sent
 * through the document's transaction, and falls back to the local clock when there is no
 * transaction or no usable reply.
 */
package un.accounts.sharedUtils;

import java.util.Calendar;
import java.util.Date;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.TransactionEvent;

/*
 * ServerDateTime fournit la date et l'heure du serveur de n'importe quel classe.
 * Sans transaction ou sans reponse valide, la date locale est utilisee.
 */
public class ServerDateTime extends Date implements C_Common 
{

    public void initServerDateTime( Document doc, KernelEvent e)
    {
        if(e==null)
        {
            e = new KernelEvent(REC_DAT_TIM);
        }
      
        if(doc.getTransaction()==null)
        {
            Calendar cal = Calendar.getInstance();
            super.setTime(cal.getTime().getTime());
            return;
        }
                
        TransactionEvent te_date = doc.applyMiddleEvent(REC_DAT_TIM, new DataSet());

        // An exception, a null result or a missing DAT field all fall back to local time.
        if(te_date.getException()!=null || te_date.getResult()==null || te_date.getResult().de("DAT")==null)
        {
            Calendar cal = Calendar.getInstance();
            super.setTime(cal.getTime().getTime());
            return;
        }
            else
        {
            // A DAT value that is not a Date raises ClassCastException here.
            Date server_Date_ = (Date) te_date.getResult().de("DAT").getContent();
            super.setTime(server_Date_.getTime());
        }
    }


    
}

/*
 * Fills the public tz field at construction; every path through the constructor, with or without a
 * document, event or transaction, sets it to GMT+0.
 */
package un.accounts.sharedUtils;

import java.util.TimeZone;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;

//ServerTimeZone fournit la TimeZone utilisee cote serveur (GMT+0 dans tous les cas).
public class ServerTimeZone implements C_Common
{
    public TimeZone tz;
    
    public ServerTimeZone(Document doc, KernelEvent e)
    {
        if(e==null)
        {
            e = new KernelEvent(REC_TMZ);
            // valeur par defaut
            tz = TimeZone.getTimeZone("GMT+0");
        }
      
        // Testing doc for null first keeps getTransaction from being called on a null document.
        if(doc==null || doc.getTransaction()==null)
        {
            tz = TimeZone.getTimeZone("GMT+0");
            return;
        }
                
        
        if(doc==null)
        {
            tz = TimeZone.getTimeZone("GMT+0");
        }
        else
        {
            tz = TimeZone.getTimeZone("GMT+0");
        }

    }

}

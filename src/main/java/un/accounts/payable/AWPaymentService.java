/*
 * Process-wide lookup that finds a PayableDocumentProcessor for a given code among the
 * implementations found by the standard ServiceLoader. The single instance keeps one loader.
 */
package un.accounts.payable;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public class AWPaymentService {

    private static AWPaymentService instance;
    private ServiceLoader<PayableDocumentProcessor> loader;

    private AWPaymentService() {
        loader = ServiceLoader.load(PayableDocumentProcessor.class);
    }

    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized AWPaymentService getInstance() {
        if (instance == null) {
            instance = new AWPaymentService();
        }
        return instance;
    }

    /**
     * Returns the first provider, in load order, whose supportProcessor accepts the code. Returns
     * null when none accepts it, or when loading a provider or the check throws; in that case the
     * error is printed and the search stops.
     */
    public PayableDocumentProcessor getPayableProcessor(String processorCode) {
        try {
            Iterator<PayableDocumentProcessor> processors = loader.iterator();
            while (processors.hasNext()) {
                PayableDocumentProcessor d = processors.next();
                if (d.supportProcessor(processorCode)) {
                    return d;
                }
            }
        } catch (Exception | ServiceConfigurationError ex) {
            ex.printStackTrace();
        }
        return null;
    }

}

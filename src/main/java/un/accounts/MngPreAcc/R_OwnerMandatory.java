package un.accounts.MngPreAcc;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

/**
 * This class checks that owner is mandatory and that one of two items is filled by the user -link=C_MngPreAcc
 */
public class R_OwnerMandatory extends Rule implements C_MngPreAcc {

    /**
     * Either the decoded owner or the company must be filled. Whitespace counts as empty, and when
     * both are empty the error is placed on both fields.
     */
    public void apply(KernelEvent e) {

		D_MngPreAcc doc = (D_MngPreAcc) e.getSource();

		if ( doc == null ) {

		    // if doc is null we can not check anything
            return;
		}

		//check if both DECODED_OWNER and COMPANY are empty
        if (doc.ds("ACC").ds("OWN").de("DEC").getString("").trim().equals("") &&
			doc.ds("ACC").ds("OWN").de("CMP").getString("").trim().equals("")){
            
            //if they are both empty, add error to both of them
            setError(getList(new MessageDestination[] {doc.ds("ACC").ds("OWN").de("DEC"),
                                                       doc.ds("ACC").ds("OWN").de("CMP")}),
				        lng("Account owner is mandatory"), KernelEventConstants.DATA_VERIFY);
            
		}

    }

	public static String lng(String text) { return IntlObj.createMessage("un.asyacc", text); }

}

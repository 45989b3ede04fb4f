/*
 * Writes the machine's MAC and IP address, as returned by NetworkInfo, into the NETWORK segment of
 * the event's source document. It first creates the segment and either field if missing, so the
 * two set calls never hit a null.
 */
package un.accounts.sharedUtils;

import so.i18n.IntlObj;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_SetHardwareFingerprint extends Rule {
	
	public void apply(KernelEvent e){
		Document document = (Document)e.getSource();
		if(document.ds(C_Common.NETWORK) == null){
			document.seg(C_Common.NETWORK);
		}
		if(document.ds(C_Common.NETWORK).de(C_Common.MAC) == null){
			document.ds(C_Common.NETWORK).add(C_Common.MAC);
		}
		if(document.ds(C_Common.NETWORK).de(C_Common.IP) == null){
			document.ds(C_Common.NETWORK).add(C_Common.IP);
		}
		
		//find and set mac and ip address
		document.ds(C_Common.NETWORK).de(C_Common.MAC).tryToSetContent(NetworkInfo.getMacAddress());
		document.ds(C_Common.NETWORK).de(C_Common.IP).tryToSetContent(NetworkInfo.getIpAddress());
	}
	
	public static String lng(String property)
    {
       return IntlObj.createMessage("un.asyacc",property);
    }

}

/* Stand-in for the absent host framework, written from the project's callers. */
package un.asyref.sharedUtils;

import java.util.Date;

public class AWTimeUtil {

	/** The stand-in server runs on this machine's clock. */
	public static Date getServerTime() {
		return new Date();
	}
}

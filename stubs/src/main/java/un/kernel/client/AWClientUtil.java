/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.client;

import so.kernel.core.Kernel;

public class AWClientUtil {

	public static void showMessage(String message) {
		Kernel.say("MESSAGE: " + message);
	}
}

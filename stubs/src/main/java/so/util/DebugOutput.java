/* Stand-in for the absent host framework, written from the project's callers. */
package so.util;

import so.kernel.core.Kernel;

public class DebugOutput {

	public static void print(String message) {
		Kernel.say("DEBUG: " + message);
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.core;

/** The console is not the web client. */
public class SOWebPropertyLoader {

	public static boolean isSOWeb() {
		return false;
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel;

/** Run mode: the console is a client, never an applet. */
public class Global {

	public static boolean isApplet() {
		return false;
	}

	public static boolean isClient() {
		return true;
	}
}

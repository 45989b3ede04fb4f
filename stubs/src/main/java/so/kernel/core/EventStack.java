/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

public class EventStack {

	/** True while a stored document is being loaded: no rule fires then. */
	public static boolean isImporting() {
		return Kernel.importing;
	}
}

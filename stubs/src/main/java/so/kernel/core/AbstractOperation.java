/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

/** The operation a document was opened in. */
public abstract class AbstractOperation {

	public abstract String getName();
}

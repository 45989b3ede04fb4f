/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.core;

/** One row of a reference table. */
public interface ArefHTRow {

	Object get(String column);
}

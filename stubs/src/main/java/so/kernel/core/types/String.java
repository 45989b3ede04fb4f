/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core.types;

/** Value type of a finder criterion, named by the finders as a string. */
public class String {
}

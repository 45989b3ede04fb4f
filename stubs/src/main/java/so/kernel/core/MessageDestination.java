/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

/** Where an error is shown: a field, or a group of fields made by Rule.getList. */
public interface MessageDestination {
}

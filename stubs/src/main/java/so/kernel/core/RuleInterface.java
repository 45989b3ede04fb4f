/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

public interface RuleInterface {

	void execute(KernelEvent event);
}

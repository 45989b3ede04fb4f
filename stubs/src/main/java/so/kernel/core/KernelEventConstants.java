/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

public interface KernelEventConstants {

	int DATA_CHANGED = 1;
	int DATA_VERIFY = 2;
	int DOCUMENT_INIT = 3;
	int DOCUMENT_VERIFY = 4;
	int DOCUMENT_ALWAYS_VERIFY = 5;
	int SUB_DOCUMENT_INIT = 6;
}

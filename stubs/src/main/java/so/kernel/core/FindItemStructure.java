/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

/** One criterion of a search: its value, its operation and an alternative joined by OR. */
public class FindItemStructure {

	Object value;
	int operation;
	FindItemStructure or;
	int[] allowed;

	FindItemStructure() {
	}

	public FindItemStructure(FindItemStructure other) {
		value = other.value;
		operation = other.operation;
		allowed = other.allowed;
	}

	public void setAllowed(int[] allowed) {
		this.allowed = allowed;
	}

	public void setFirstValue(Object value) {
		this.value = value;
	}

	public void setOperation(int op) {
		operation = op;
	}

	public void setOrStatement(FindItemStructure or) {
		this.or = or;
	}
}

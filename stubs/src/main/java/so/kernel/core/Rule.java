/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

/** A business rule, run when the event it was attached for fires on its element. */
public abstract class Rule {

	public Rule() {
	}

	protected abstract void apply(KernelEvent event);

	protected MessageDestination getList(MessageDestination[] dests) {
		return new Kernel.Group(dests);
	}

	protected void setError(MessageDestination dest, String message) {
		Kernel.error(this, dest, message, null);
	}

	protected void setError(MessageDestination dest, String message, KernelEvent event) {
		Kernel.error(this, dest, message, null);
	}

	protected void setError(MessageDestination dest, String message, MessageDestination clearOn) {
		Kernel.error(this, dest, message, clearOn);
	}

	protected void setError(MessageDestination dest, String message, MessageDestination clearOn, KernelEvent event) {
		Kernel.error(this, dest, message, clearOn);
	}

	protected void setError(MessageDestination dest, String message, MessageDestination clearOn, int eventId) {
		Kernel.error(this, dest, message, clearOn);
	}

	protected void setError(MessageDestination dest, String message, int eventId) {
		Kernel.error(this, dest, message, null);
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core.events;

import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;

/** Sent to an attached finder's rules before it searches. */
public class PrepareAttachedFinderEvent extends KernelEvent {

	private final FinderInfo finder;

	public PrepareAttachedFinderEvent(FinderInfo finder) {
		super(0);
		this.finder = finder;
	}

	public FinderInfo getFinderInfo() {
		return finder;
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core.events;

import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;

/** Fired on a document, it asks the host to open a document class in an operation, on the keys given. */
public class StartOperationEvent extends KernelEvent {

	public final String documentClassName;
	public final String operation;
	public final DataSet keys;

	public StartOperationEvent(KDocument doc, String documentClassName, String operation) {
		this(doc, documentClassName, operation, null);
	}

	public StartOperationEvent(KDocument doc, String documentClassName, String operation, DataSet keys) {
		super(0);
		this.documentClassName = documentClassName;
		this.operation = operation;
		this.keys = keys;
	}
}

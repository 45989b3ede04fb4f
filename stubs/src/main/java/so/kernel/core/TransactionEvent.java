/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

/** The server's answer to a request: a result data set, or the exception that stopped it. */
public class TransactionEvent extends KernelEvent {

	private final DataSet result;
	private final Exception exception;

	public TransactionEvent(int id, DataSet result, Exception exception) {
		super(id);
		this.result = result;
		this.exception = exception;
	}

	public Exception getException() {
		return exception;
	}

	public DataSet getResult() {
		return result;
	}
}

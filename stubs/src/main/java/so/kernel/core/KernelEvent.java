/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

/** An event fired on an element of a document: its id, its source and the field (or line) it is about. */
public class KernelEvent {

	final int id;
	final Object source;
	final Data data;
	boolean consumed;

	KernelEvent(Object source, Data data, int id) {
		this.source = source;
		this.data = data;
		this.id = id;
	}

	public KernelEvent(DataField source, int id) {
		this(source, source, id);
	}

	public KernelEvent(int id) {
		this(null, null, id);
	}

	public void consume() {
		consumed = true;
	}

	public Data getData() {
		return data;
	}

	public DataField getDataField() {
		return data instanceof DataField ? (DataField) data : null;
	}

	public Object getSource() {
		return source;
	}
}

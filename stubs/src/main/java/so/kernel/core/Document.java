/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import un.kernel.server.ServerStandIn;

/** A document: the root of a tree, with the host's state for it (operation, errors, table dates, transaction). */
public abstract class Document extends DataSet {

	Object transaction;
	String operationClass = "";
	AbstractOperation started;
	FinderInfo finder;
	boolean committed;
	String key;
	final List<Kernel.Err> errors = new ArrayList<Kernel.Err>();
	final Map<String, Date> tableDates = new HashMap<String, Date>();

	public TransactionEvent applyMiddleEvent(int eventId, DataSet data) {
		return ServerStandIn.answer(this, eventId, data);
	}

	public static String getClientProperty(String name) {
		return Kernel.property(name);
	}

	public Object getTransaction() {
		Document root = getDocument();
		return root == null ? null : root.transaction;
	}
}

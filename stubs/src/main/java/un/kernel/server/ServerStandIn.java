/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.server;

import java.util.Calendar;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.Kernel;
import so.kernel.core.TransactionEvent;
import so.util.calendar.DateValue;

/**
 * Stand-in for the absent application server, written from the project's callers: each answer is
 * computed from the request and the stand-in's data, by document name and event id.
 */
public class ServerStandIn {

	public static TransactionEvent answer(Document doc, int id, DataSet data) {
		DataSet result = new DataSet();
		switch (id) {
		case 9846: // the server's date
			Calendar day = Calendar.getInstance();
			day.set(Calendar.HOUR_OF_DAY, 0);
			day.set(Calendar.MINUTE, 0);
			day.set(Calendar.SECOND, 0);
			day.set(Calendar.MILLISECOND, 0);
			result.add("DAT").tryToSetContent(new DateValue(day.getTimeInMillis()));
			break;
		case 9848: // the server's date and time
			result.add("DAT").tryToSetContent(new DateValue(System.currentTimeMillis()));
			break;
		default:
			return new TransactionEvent(id, null,
					new UnsupportedOperationException("the server stand-in has no service " + id + " for " + Kernel.nameOf(doc)));
		}
		return new TransactionEvent(id, result, null);
	}
}

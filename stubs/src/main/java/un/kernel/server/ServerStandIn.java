/* Stand-in for the absent application server, written from the project's callers. */
package un.kernel.server;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.Kernel;
import so.kernel.core.TransactionEvent;
import so.util.calendar.DateValue;
import un.kernel.core.HTables;

/**
 * Answers the documents' requests (applyMiddleEvent), by document name and event id, each answer
 * computed from the request, the settings, the data folder's rows and the stored documents. A request
 * with no service gets an exception that names it.
 */
public class ServerStandIn {

	public static TransactionEvent answer(Document doc, int id, DataSet data) {
		String name = Kernel.nameOf(doc);
		DataSet result;
		try {
			result = serve(name, id, data);
		} catch (RuntimeException e) {
			return new TransactionEvent(id, null, e);
		}
		if (result == null)
			return new TransactionEvent(id, null,
					new UnsupportedOperationException("the server stand-in has no service " + id + " for " + name));
		return new TransactionEvent(id, result, null);
	}

	/** The first service that answers; null when none does. */
	private static DataSet serve(String doc, int id, DataSet data) {
		DataSet r = shared(doc, id, data);
		// each group of documents answers its own requests
		if (r == null) r = CreditServices.serve(doc, id, data);
		if (r == null) r = MiscServices.serve(doc, id, data);
		if (r == null) r = CreditingServices.serve(doc, id, data);
		if (r == null) r = AccountServices.serve(doc, id, data);
		return r;
	}

	/** The requests that serve every group: dates, the user's offices, tax breakdowns. */
	private static DataSet shared(String doc, int id, DataSet data) {
		DataSet result = new DataSet();
		if (id == 9846 || id == 9848) { // the server's date, and its date and time
			Calendar now = Calendar.getInstance();
			if (id == 9846)
				for (int f : new int[] { Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND })
					now.set(f, 0);
			result.add("DAT").tryToSetContent(new DateValue(now.getTimeInMillis()));
		} else if (id == 3054 || id == 1077 && doc.equals("cashDeclIn") || id == 1078 && doc.equals("cashOthIn")
				|| id == 1036 && doc.equals("creditAccount") || id == 2047 && doc.equals("Daybook"))
			result.add("User authorized customs offices").tryToSetContent(Kernel.property("user.offices"));
		else if (id == 1177 && (doc.equals("cashDeclIn") || doc.equals("creditDeclIn")) || id == 1225 && doc.equals("cashDeclOut")
				|| id == 1041 && doc.equals("paymentOrder") || id == 1031 && doc.equals("prepaid"))
			result.add("TAXES").tryToSetContent(taxes((Object[][]) data.de("IDS").getContent(), id == 1177 || id == 1225 ? data.de("CUO").getContent() : null));
		else
			return null;
		return result;
	}

	/**
	 * The tax breakdown of declarations, each {year, series, number[, office]}, a declaration with no
	 * office of its own taken at the request's office when it names one: the amounts of
	 * declaration_taxes.csv summed by tax code, each {name, amount}.
	 */
	static HashMap<String, Object[]> taxes(Object[][] ids, Object office) {
		HashMap<String, Object[]> taxes = new HashMap<String, Object[]>();
		for (Object[] id : ids)
			for (Map<String, String> row : declarationRows("declaration_taxes.csv", id.length > 3 && id[3] != null
					&& id[3].toString().trim().length() > 0 ? id : new Object[] { id[0], id[1], id[2], office })) {
				Object[] t = taxes.get(row.get("TAX_COD"));
				BigDecimal amount = new BigDecimal(row.get("TAX_AMT"));
				taxes.put(row.get("TAX_COD"), new Object[] { row.get("TAX_NAM"), t == null ? amount : amount.add((BigDecimal) t[1]) });
			}
		return taxes;
	}

	/** The rows of a declarations file for {year, series, number[, office]}; an office left null matches any. */
	static List<Map<String, String>> declarationRows(String file, Object[] id) {
		boolean office = id.length > 3 && id[3] != null && id[3].toString().trim().length() > 0;
		String[] columns = office ? new String[] { "YER", "SER", "NBR", "CUO_COD" } : new String[] { "YER", "SER", "NBR" };
		return HTables.select(HTables.file(file), columns, Arrays.copyOf(id, columns.length));
	}
}

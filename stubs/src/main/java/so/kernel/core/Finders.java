/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.events.PrepareAttachedFinderEvent;
import un.kernel.core.HTables;

/**
 * The host's searches. A finder matches rows (stored documents, or the rows of an attached finder's
 * view), each a map of field path to content, on its search fields' criteria, and lists its view fields
 * in its default sort. Criteria operations: 0 equal, 1 on or before, 3 on or after, 7 empty; an OR
 * alternative may follow.
 */
public final class Finders {

	/** A finder attached to a field, over a view of the reference tables or of stored accounts. */
	static class Attached extends FinderInfo {
		final String view;
		final String keyColumn;
		final String title;

		Attached(String view, String keyColumn, String title) {
			this.view = view;
			this.keyColumn = keyColumn;
			this.title = title;
		}

		/** A table's rows have their name and validity as name and DAT; an account's its ACC part. */
		protected void define_FinderModel() {
			boolean table = view.startsWith("AsyRef");
			DataSet dat = table ? ds("DAT") : ds("ACC").ds("DAT");
			addFinder_SearchFld(de(keyColumn), title, "so.kernel.core.types.String");
			addFinder_SearchFld(dat.de("BEG"), "Valid from", "so.kernel.core.types.Date");
			addFinder_SearchFld(dat.de("END"), "Valid to", "so.kernel.core.types.Date");
			addFinder_ViewFld(de(keyColumn), title);
			addFinder_ViewFld(table ? de("name") : ds("ACC").de("STA"), table ? "Name" : "Status");
			addFinder_ViewFld(dat.de("BEG"), "Valid from");
			addFinder_ViewFld(dat.de("END"), "Valid to");
			setDefaultSort(getList(de(keyColumn), dat.de("BEG")), 2);
		}

		/** The declarant or company table, or the stored credit or prepayment accounts but the deleted ones. */
		List<Map<String, Object>> rows() {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			String t = view.equals("AsyRefUNDECTABView") ? "DEC" : view.equals("AsyRefUNCMPTABView") ? "CMP" : null;
			if (t != null)
				for (Map<String, String> r : HTables.file("tables/UN_" + t + "_TAB.csv")) {
					Map<String, Object> row = new HashMap<String, Object>();
					row.put(keyColumn, r.get(t + "_COD"));
					row.put("name", r.get(t + "_NAM"));
					row.put("DAT.BEG", date(r.get("VALID_FROM")));
					row.put("DAT.END", date(r.get("VALID_TO")));
					rows.add(row);
				}
			else
				for (Map<String, Object> account : Kernel.stored(view.equals("CreditAccount")
						? "un.accounts.MngCreAcc.D_MngCreAcc" : "un.accounts.MngPreAcc.D_MngPreAcc").values()) {
					if ("Deleted".equals(account.get("ACC.STA")))
						continue;
					Map<String, Object> row = new HashMap<String, Object>(account);
					row.put(keyColumn, account.get("ACC.COD"));
					rows.add(row);
				}
			return rows;
		}
	}

	private Finders() {
	}

	/**
	 * Searches the stored documents of a document class (through the finder it registers) or of a
	 * finder class (the documents of its package), on "path=value" criteria; one line a row.
	 */
	public static List<String> find(String className, List<String> criteria) throws Exception {
		Class<?> c = Kernel.resolve(className);
		FinderInfo finder;
		if (Document.class.isAssignableFrom(c)) {
			Document doc = (Document) c.newInstance();
			((un.kernel.core.KDocument) doc).define_FinderModel();
			finder = doc.finder;
			if (finder == null)
				throw new IllegalArgumentException(c.getSimpleName() + " registers no finder");
		} else {
			Field f = null;
			for (Field x : c.getFields())
				if (x.getName().equals("finder"))
					f = x;
			finder = (FinderInfo) (f != null ? f.get(null) : c.newInstance());
		}
		finder.prepare();
		for (String crit : criteria)
			criterion(finder, crit);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		String pkg = c.getName().substring(0, c.getName().lastIndexOf('.') + 1);
		for (Map.Entry<String, Map<String, Map<String, Object>>> e : Kernel.storedClasses().entrySet())
			if (Document.class.isAssignableFrom(c) ? e.getKey().equals(c.getName())
					: e.getKey().startsWith(pkg) && e.getKey().indexOf('.', pkg.length()) < 0)
				rows.addAll(e.getValue().values());
		return list(finder, search(finder, rows));
	}

	/**
	 * The attached finder of a field: its rules prepare it, then it lists its rows; with a row number,
	 * that row's key is entered into the field.
	 */
	public static List<String> pick(DataField field, List<String> criteria, int n) {
		Attached finder = (Attached) field.attachedFinder;
		if (finder == null)
			throw new IllegalArgumentException(field.path() + " has no attached finder");
		finder.prepare();
		PrepareAttachedFinderEvent e = new PrepareAttachedFinderEvent(finder);
		for (RuleInterface r : finder.rules)
			r.execute(e);
		for (String crit : criteria)
			criterion(finder, crit);
		List<Map<String, Object>> rows = search(finder, finder.rows());
		if (n <= 0)
			return list(finder, rows);
		if (n > rows.size())
			throw new IllegalArgumentException("no row " + n);
		Kernel.enter(field, rows.get(n - 1).get(finder.keyColumn));
		return Kernel.show(field);
	}

	private static void criterion(FinderInfo finder, String crit) {
		int eq = crit.indexOf('=');
		FinderInfo.SearchableInfo s = eq < 0 ? null : finder.getSearchFldInfo(crit.substring(0, eq));
		if (s == null)
			throw new IllegalArgumentException(crit + ": not path=value on a search field of " + finder.getClass().getSimpleName());
		String v = crit.substring(eq + 1);
		s.item.value = s.type.endsWith(".Date") ? date(v) : v;
		s.item.operation = 0;
	}

	static List<Map<String, Object>> search(FinderInfo finder, List<Map<String, Object>> rows) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		rows: for (Map<String, Object> row : rows) {
			for (FinderInfo.SearchableInfo s : finder.search)
				if ((s.item.value != null || s.item.operation == 7) && !matches(s.item, row.get(s.path)))
					continue rows;
			out.add(row);
		}
		if (finder.sort != null)
			Collections.sort(out, new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> a, Map<String, Object> b) {
					for (String p : finder.sort.paths) {
						int c = empty(a.get(p)) ? (empty(b.get(p)) ? 0 : -1) : empty(b.get(p)) ? 1 : Finders.compare(a.get(p), b.get(p));
						if (c != 0)
							return c;
					}
					return 0;
				}
			});
		return out;
	}

	private static boolean matches(FindItemStructure i, Object v) {
		boolean m = i.operation == 7 ? empty(v) : !empty(v) && i.value != null && test(i.operation, compare(v, i.value));
		return m || i.or != null && matches(i.or, v);
	}

	private static boolean test(int operation, int c) {
		return operation == 1 ? c <= 0 : operation == 3 ? c >= 0 : c == 0;
	}

	/** Dates by day, numbers by value, else text. */
	private static int compare(Object a, Object b) {
		if (a instanceof Date || b instanceof Date)
			return day(a).compareTo(day(b));
		String x = text(a), y = text(b);
		try {
			return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
		} catch (NumberFormatException e) {
			return x.compareTo(y);
		}
	}

	private static String day(Object o) {
		Date d = o instanceof Date ? (Date) o : date(text(o));
		return new SimpleDateFormat("yyyyMMdd").format(d);
	}

	private static boolean empty(Object o) {
		return o == null || o.toString().trim().length() == 0;
	}

	private static String text(Object o) {
		return o == null ? "" : o instanceof Date ? new SimpleDateFormat("dd/MM/yyyy").format((Date) o) : o.toString().trim();
	}

	private static Date date(String s) {
		if (s == null || s.trim().length() == 0)
			return null;
		try {
			SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
			f.setLenient(false);
			return f.parse(s.trim());
		} catch (ParseException e) {
			throw new IllegalArgumentException("not a date (dd/MM/yyyy): " + s);
		}
	}

	/** A header of the view fields' labels, then one numbered line a row. */
	private static List<String> list(FinderInfo finder, List<Map<String, Object>> rows) {
		List<String> out = new ArrayList<String>();
		List<String> cells = new ArrayList<String>();
		for (String[] v : finder.view)
			cells.add(v[1]);
		out.add(join(cells));
		for (int i = 0; i < rows.size(); i++) {
			cells.clear();
			for (String[] v : finder.view)
				cells.add(text(rows.get(i).get(v[0])));
			out.add((i + 1) + ". " + join(cells));
		}
		out.add(rows.size() + " found");
		return out;
	}

	private static String join(List<String> cells) {
		return String.join(" | ", cells);
	}
}

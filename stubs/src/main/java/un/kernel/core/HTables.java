/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.Kernel;

/**
 * The reference tables of the stand-in server: stubs/data/tables/TABLE.csv, first row the column names,
 * optional VALID_FROM and VALID_TO columns (dd/MM/yyyy, empty = open).
 */
public class HTables implements ArefHTCompatible {

	private static final Map<String, List<Map<String, String>>> cache = new HashMap<String, List<Map<String, String>>>();

	/** The rows of a table valid at a date (today when null) whose key columns hold the key values. */
	public static List<Map<String, String>> rows(String table, Date date, String[] keyColumns, Object[] keyValues) {
		String day = new SimpleDateFormat("yyyyMMdd").format(date == null ? new Date() : date);
		List<Map<String, String>> valid = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : table(table))
			if (within(row.get("VALID_FROM"), day, true) && within(row.get("VALID_TO"), day, false))
				valid.add(row);
		return select(valid, keyColumns, keyValues);
	}

	/** The rows whose columns hold the values (compared as trimmed text). */
	public static List<Map<String, String>> select(List<Map<String, String>> rows, String[] columns, Object[] values) {
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		rows: for (Map<String, String> row : rows) {
			for (int i = 0; i < columns.length; i++)
				if (values[i] == null || !values[i].toString().trim().equals(row.get(columns[i])))
					continue rows;
			out.add(row);
		}
		return out;
	}

	private static boolean within(String bound, String day, boolean from) {
		if (bound == null || bound.length() == 0)
			return true;
		try {
			String b = new SimpleDateFormat("yyyyMMdd").format(new SimpleDateFormat("dd/MM/yyyy").parse(bound));
			return from ? b.compareTo(day) <= 0 : b.compareTo(day) >= 0;
		} catch (ParseException e) {
			throw new IllegalStateException("bad validity date " + bound);
		}
	}

	private static List<Map<String, String>> table(String table) {
		return file("tables/" + table + ".csv");
	}

	/** The rows of a CSV file of the data folder (none when it is missing), each a map of column to cell. */
	public static synchronized List<Map<String, String>> file(String name) {
		File file = new File(Kernel.dataDir(), name);
		List<Map<String, String>> rows = cache.get(file.getPath());
		if (rows != null)
			return rows;
		rows = new ArrayList<Map<String, String>>();
		if (file.exists())
			try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
				List<String> header = split(in.readLine());
				for (String line; (line = in.readLine()) != null;) {
					if (line.trim().length() == 0)
						continue;
					List<String> cells = split(line);
					Map<String, String> row = new LinkedHashMap<String, String>();
					for (int i = 0; i < header.size(); i++)
						row.put(header.get(i), i < cells.size() ? cells.get(i) : "");
					rows.add(row);
				}
			} catch (IOException e) {
				throw new IllegalStateException("cannot read " + file, e);
			}
		cache.put(file.getPath(), rows);
		return rows;
	}

	/** Comma-separated cells; a cell in double quotes may hold commas. */
	private static List<String> split(String line) {
		List<String> cells = new ArrayList<String>();
		StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (char c : line.toCharArray()) {
			if (c == '"')
				quoted = !quoted;
			else if (c == ',' && !quoted) {
				cells.add(cell.toString().trim());
				cell.setLength(0);
			} else
				cell.append(c);
		}
		cells.add(cell.toString().trim());
		return cells;
	}

	public void closeIterator(Iterator it) {
	}

	public boolean contains(String table, Date date, String keyColumn, String keyValue) {
		return contains(table, date, new String[] { keyColumn }, new Object[] { keyValue });
	}

	public boolean contains(String table, Date date, String[] keyColumns, Object[] keyValues) {
		return !rows(table, date, keyColumns, keyValues).isEmpty();
	}

	public Iterator find(String table, Date date, String resultColumn, String keyColumn, String keyValue) {
		List<Object> values = new ArrayList<Object>();
		for (Map<String, String> row : rows(table, date, new String[] { keyColumn }, new Object[] { keyValue }))
			values.add(cell(row.get(resultColumn)));
		return values.iterator();
	}

	/** A cell as the server types it: a number written with a decimal point (10000.00) is a Double, any other cell is text. */
	public static Object cell(String text) {
		return text != null && text.matches("-?\\d+\\.\\d+") ? (Object) Double.valueOf(text) : text;
	}

	public Iterator find(String table, Date date, String[] keyColumns, Object[] keyValues) {
		return rows(table, date, keyColumns, keyValues).iterator();
	}
}

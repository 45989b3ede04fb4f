/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.core;

import java.util.Date;
import java.util.Iterator;

/** Reads the historized reference tables: the rows valid at a date. */
public interface ArefHTCompatible {

	void closeIterator(Iterator it);

	boolean contains(String table, Date date, String keyColumn, String keyValue);

	boolean contains(String table, Date date, String[] keyColumns, Object[] keyValues);

	Iterator find(String table, Date date, String resultColumn, String keyColumn, String keyValue);

	Iterator find(String table, Date date, String[] keyColumns, Object[] keyValues);
}

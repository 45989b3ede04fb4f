/* Stand-in for the absent host framework, written from the project's callers. */
package un.globalConfig.util;

import java.math.BigDecimal;

import so.kernel.core.DataField;
import so.kernel.core.Kernel;

public class GlobalConfigUtilities {

	/** The field's number, or the default when it is empty or not a number. */
	public static BigDecimal getBigDecimal(DataField field, String format, BigDecimal defaultValue) {
		String s = field == null ? "" : field.getString("").trim();
		try {
			return s.length() == 0 ? defaultValue : new BigDecimal(s);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static String getGlobalProperty(String name) {
		return Kernel.property(name);
	}

	public static String getProperty(String name) {
		return Kernel.property(name);
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.util;

import java.math.BigDecimal;

public class AWUtil {

	/** A decimal text rounded to two decimals. */
	public static String formatDouble(String value) {
		return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}

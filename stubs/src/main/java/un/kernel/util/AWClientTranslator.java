/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.util;

import so.kernel.core.Kernel;
import un.kernel.core.KDocument;

public class AWClientTranslator {

	/** Gives the document the client's language (LNG) and locale (LCT) from the settings. */
	public static void setLocale(KDocument doc) {
		doc.add("LNG").tryToSetContent(Kernel.property("client.language"));
		doc.add("LCT").tryToSetContent(Kernel.property("client.locale"));
	}
}

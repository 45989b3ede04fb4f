/* Stand-in for the absent host framework, written from the project's callers. */
package so.i18n;

/** A localizable text. The project ships no bundle and its keys are the English texts, so a text is its key. */
public class IntlObj {

	private final String key;

	public IntlObj(String bundle, String key) {
		this.key = key;
	}

	public static String createMessage(String bundle, String key) {
		return key;
	}

	public String toString() {
		return key;
	}
}

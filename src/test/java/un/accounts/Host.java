/*
 * Thin static wrappers over Kernel that the tests use to open documents, make and read entries by
 * dotted field path, list errors and apply.
 */
package un.accounts;

import java.util.List;

import so.kernel.core.DataField;
import so.kernel.core.Document;
import so.kernel.core.Kernel;

/** Drives documents through the stand-in host as the console does. */
public final class Host {

	private Host() {
	}

	/**
	 * Opens without a key, as a new document is opened.
	 */
	public static Document open(String documentClass, String operation, String operationClass) throws Exception {
		return Kernel.open(documentClass, operation, operationClass, null);
	}

	public static Document open(String documentClass, String operation, String operationClass, String key) throws Exception {
		return Kernel.open(documentClass, operation, operationClass, key);
	}

	/** A person's entry; "" clears the field. */
	public static void set(Document doc, String path, String value) {
		// An empty string is passed to Kernel as null, so set(d, path, "") empties the field.
		Kernel.enter(field(doc, path), value.length() == 0 ? null : value);
	}

	public static String get(Document doc, String path) {
		// An empty field reads as "", which the tests compare against directly.
		return field(doc, path).getString("");
	}

	public static DataField field(Document doc, String path) {
		// The cast requires the path to name a data field.
		return (DataField) Kernel.find(doc, path, true);
	}

	public static List<String> errors(Document doc) {
		return Kernel.errors(doc);
	}

	public static String apply(Document doc) {
		// The tests treat the result as the stored document's key, null when errors block storing.
		return Kernel.apply(doc);
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

/** A sub document of a document: a single part (itm) or, as KNumberedSubDocument, a line of a list. */
public abstract class KSubDocument extends KDocument {

	public KSubDocument() {
	}

	/** True when no field holds a value. */
	public boolean isEmpty() {
		for (Data d : children.values())
			if (d instanceof DataField && !((DataField) d).isEmpty() && !"RNK".equals(d.name))
				return false;
		return true;
	}
}

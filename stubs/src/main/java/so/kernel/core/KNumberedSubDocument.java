/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

import so.kernel.core.interfaces.KDocumentInterface;

/** A line of a numbered list. Made with its no-argument constructor; its rank is in RNK. */
public abstract class KNumberedSubDocument extends KSubDocument {

	public KNumberedSubDocument() {
		key("RNK");
	}

	public DataSet getNormal() {
		return this;
	}

	public int getRankOfDocument() {
		return ((SubDataSet) parent).lines.indexOf(this) + 1;
	}

	public void define_DocumentRules(KDocumentInterface doc) {
	}
}

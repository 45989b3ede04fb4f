/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core.interfaces;

import so.kernel.core.DataSet;

/** The enclosing document, as handed to a line's define_DocumentRules. */
public interface KDocumentInterface {

	DataSet ds(String name);
}

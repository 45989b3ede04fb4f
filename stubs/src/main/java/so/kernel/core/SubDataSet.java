/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/** A container of sub documents. */
public class SubDataSet extends DataSet {

	final List<KNumberedSubDocument> lines = new ArrayList<KNumberedSubDocument>();

	public Enumeration getAllElements() {
		return Collections.enumeration(new ArrayList<KNumberedSubDocument>(lines));
	}
}

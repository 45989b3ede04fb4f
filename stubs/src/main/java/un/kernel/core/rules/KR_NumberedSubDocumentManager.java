/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.core.rules;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.Kernel;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/** The "new line" action adds a line to the list; the "delete line" action removes its last line. */
public class KR_NumberedSubDocumentManager extends Rule {

	private final KNumberedSubDataSet list;
	private final int newActionId;
	private final int deleteActionId;

	public KR_NumberedSubDocumentManager(DataSet list, int newActionId, int deleteActionId) {
		this.list = (KNumberedSubDataSet) list;
		this.newActionId = newActionId;
		this.deleteActionId = deleteActionId;
	}

	protected void apply(KernelEvent event) {
		if (Kernel.idOf(event) == newActionId)
			list.addDocument();
		else if (Kernel.idOf(event) == deleteActionId && list.countDocuments() > 0)
			list.deleteDocument(list.countDocuments());
	}
}

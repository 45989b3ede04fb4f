/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.core;

import so.kernel.core.AbstractOperation;
import so.kernel.core.FinderInfo;
import so.kernel.core.Kernel;

/** A document of the project: named, opened by the host in an operation. */
public abstract class KDocument extends so.kernel.core.KDocument {

	public KDocument(String name) {
		Kernel.setName(this, name);
	}

	/** The stand-in reads every table from its data folder, so a declaration needs no loading. */
	protected void defineHistorizedTable(String table, String eventName) {
	}

	protected void define_Finder(FinderInfo finder) {
		Kernel.setFinder(this, finder);
	}

	protected void setFinderInfo(FinderInfo finder) {
		Kernel.setFinder(this, finder);
	}

	/** The console asks no confirmation question. */
	public void donotAskUser(boolean b) {
	}

	public String getOperationClassName() {
		return Kernel.operationClass(this);
	}

	public AbstractOperation getStartedOperation() {
		return Kernel.started(this);
	}

	public void define_AttachedFinderRule() {
	}

	public void define_CrossImplHTModel() {
	}

	public void define_FinderModel() {
	}

	public void define_ReferenceModel() {
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

import so.kernel.core.interfaces.KDocumentInterface;

/** A declarative document or sub document: the host calls its define_ hooks to build it. */
public abstract class KDocument extends Document implements KDocumentInterface {

	public boolean isDocumentCommited() {
		return getDocument().committed;
	}

	protected void key(DataField field) {
		keys.add(field);
	}

	protected void key(String name) {
		keys.add(add(name));
	}

	public void define_ClientBusinessRule() {
	}

	public void define_DataInformation() {
	}

	public void define_DataModel() {
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import so.i18n.IntlObj;
import so.kernel.core.events.StartOperationEvent;

/** A node of a document's tree: a field, a set, a list or a line. Rules are attached to it by event id. */
public abstract class Data implements MessageDestination, Serializable {

	String name;
	DataSet parent;
	private String humanName;
	boolean enabled = true;
	/** The attached rules, each {Rule, event id, priority}. */
	final List<Object[]> rules = new ArrayList<Object[]>();

	public void addRule(Rule rule, int eventId) {
		addRule(rule, eventId, 0);
	}

	public void addRule(Rule rule, int eventId, int priority) {
		rules.add(new Object[] { rule, eventId, priority });
	}

	public abstract void changeOriginalContent();

	public void fire(KernelEvent event) {
		if (event instanceof StartOperationEvent)
			Kernel.start((StartOperationEvent) event);
		else if (event.id == KernelEventConstants.DATA_VERIFY && this instanceof DataField)
			Kernel.verify((DataField) this);
		else
			Kernel.run(this, event);
	}

	public Object getContent() {
		return null;
	}

	public Document getDocument() {
		Data d = this;
		while (d.parent != null)
			d = d.parent;
		return d instanceof Document ? (Document) d : null;
	}

	public String getHumanName() {
		return humanName;
	}

	public DataSet getParent() {
		return parent;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setHumanName(IntlObj name) {
		humanName = name == null ? null : name.toString();
	}

	public void setHumanName(String name) {
		humanName = name;
	}

	/** Dot-separated path from the document, lines by rank. */
	String path() {
		if (parent == null)
			return this instanceof Document || name == null ? "" : name;
		String p = parent.path();
		return p.length() == 0 ? name : p + "." + name;
	}
}

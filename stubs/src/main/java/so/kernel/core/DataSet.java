/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** A segment: named fields, segments and lists, in the order they were declared. */
public class DataSet extends Data {

	final LinkedHashMap<String, Data> children = new LinkedHashMap<String, Data>();
	final List<DataField> keys = new ArrayList<DataField>();

	public DataSet() {
	}

	public DataField add(String name) {
		DataField f = de(name);
		return f != null ? f : put(name, new DataField());
	}

	public void copyFrom(DataSet other) {
		for (Data d : other.children.values()) {
			if (d instanceof DataField)
				add(d.name).tryToSetContent(d.getContent());
			else if (d instanceof KNumberedSubDataSet) {
				if (ds(d.name) instanceof KNumberedSubDataSet)
					for (int i = 1; i <= ((KNumberedSubDataSet) d).countDocuments(); i++)
						((KNumberedSubDataSet) ds(d.name)).at(i).copyFrom(((KNumberedSubDataSet) d).at(i));
			} else
				seg(d.name).copyFrom((DataSet) d);
		}
	}

	public DataField de(String name) {
		Data d = children.get(name);
		return d instanceof DataField ? (DataField) d : null;
	}

	public DataSet ds(String name) {
		Data d = children.get(name);
		if (d instanceof DataSet)
			return (DataSet) d;
		if ("normal".equals(name))
			return this;
		if ("keys".equals(name)) {
			DataSet k = new DataSet();
			for (DataField f : keys)
				k.children.put(f.name, f);
			return k;
		}
		return null;
	}

	public Object getDataPos(int pos) {
		return new ArrayList<Data>(children.values()).get(pos);
	}

	public DataSet getDataSet(String name) {
		return "all".equals(name) ? this : ds(name);
	}

	public void itm(String name, KSubDocument model) {
		put(name, model);
		Kernel.build(model);
	}

	public void numberedItm(String name, KNumberedSubDocument model) {
		put(name, new KNumberedSubDataSet(model.getClass()));
	}

	public DataSet seg(String name) {
		DataSet s = ds(name);
		return s != null && s.parent == this ? s : put(name, new DataSet());
	}

	public int sizePos() {
		return children.size();
	}

	public void tmp(String name) {
		add(name).temporary = true;
	}

	public void changeOriginalContent() {
		for (Data d : children.values())
			d.changeOriginalContent();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (Data d : children.values())
			d.setEnabled(enabled);
	}

	<T extends Data> T put(String name, T d) {
		d.name = name;
		d.parent = this;
		children.put(name, d);
		return d;
	}
}

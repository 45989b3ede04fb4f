/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import so.i18n.IntlObj;

/** A finder's definition: its search fields, view fields, default sort and rules. */
public abstract class FinderInfo implements Serializable {

	public static class SearchableInfo implements Serializable {
		final String path;
		final String label;
		final String type;
		final FindItemStructure item = new FindItemStructure();

		SearchableInfo(String path, String label, String type) {
			this.path = path;
			this.label = label;
			this.type = type;
		}

		public FindItemStructure getFindItemStructure() {
			return item;
		}
	}

	public static class ListViewableFields implements Serializable {
		final List<String> paths = new ArrayList<String>();
	}

	/** A path of the searched document: its parts are made as they are named. */
	private static class PathSet extends DataSet {
		public DataField de(String name) {
			Data d = children.get(name);
			return d instanceof DataField ? (DataField) d : put(name, new DataField());
		}

		public DataSet ds(String name) {
			Data d = children.get(name);
			return d instanceof DataSet ? (DataSet) d : put(name, new PathSet());
		}
	}

	final List<SearchableInfo> search = new ArrayList<SearchableInfo>();
	final List<String[]> view = new ArrayList<String[]>();
	final List<RuleInterface> rules = new ArrayList<RuleInterface>();
	ListViewableFields sort;
	String[] statusOr;
	boolean defined;

	public FinderInfo() {
	}

	protected abstract void define_FinderModel();

	public boolean isMaximizable() {
		return false;
	}

	protected void addFinder_SearchFld(DataField field, IntlObj label, String typeClassName) {
		addFinder_SearchFld(field, String.valueOf(label), typeClassName);
	}

	protected void addFinder_SearchFld(DataField field, IntlObj label, String typeClassName, String format) {
		addFinder_SearchFld(field, String.valueOf(label), typeClassName);
	}

	protected void addFinder_SearchFld(DataField field, IntlObj label, String typeClassName, int width) {
		addFinder_SearchFld(field, String.valueOf(label), typeClassName);
	}

	protected void addFinder_SearchFld(DataField field, String label, String typeClassName) {
		search.add(new SearchableInfo(field.path(), label, typeClassName));
	}

	protected void addFinder_SearchFld(DataField field, String label, String typeClassName, String format) {
		addFinder_SearchFld(field, label, typeClassName);
	}

	protected void addFinder_SearchFld(DataField field, String label, String typeClassName, int width) {
		addFinder_SearchFld(field, label, typeClassName);
	}

	protected void addFinder_ViewFld(DataField field, IntlObj label) {
		addFinder_ViewFld(field, String.valueOf(label));
	}

	protected void addFinder_ViewFld(DataField field, IntlObj label, String format) {
		addFinder_ViewFld(field, String.valueOf(label));
	}

	protected void addFinder_ViewFld(DataField field, String label) {
		view.add(new String[] { field.path(), label });
	}

	protected void addFinder_ViewFld(DataField field, String label, String format) {
		addFinder_ViewFld(field, label);
	}

	protected void addFinder_ViewFld(DataField field, String label, String format, int width) {
		addFinder_ViewFld(field, label);
	}

	protected void addFinder_ViewFld(DataField field, String label, int a, int b, int c) {
		addFinder_ViewFld(field, label);
	}

	public void addRule(RuleInterface rule) {
		rules.add(rule);
	}

	public static DataField de(String name) {
		return new PathSet().de(name);
	}

	public static DataSet ds(String name) {
		return new PathSet().ds(name);
	}

	protected void finderResultSelectedSetColor(String status, Color background, Color foreground) {
	}

	protected void finderResultSetColor(String status, Color background, Color foreground) {
	}

	protected ListViewableFields getList(DataField first, DataField second) {
		return getList(getList((ListViewableFields) null, first), second);
	}

	protected ListViewableFields getList(ListViewableFields list, DataField next) {
		ListViewableFields l = new ListViewableFields();
		if (list != null)
			l.paths.addAll(list.paths);
		l.paths.add(next.path());
		return l;
	}

	public SearchableInfo getSearchFldInfo(DataField field) {
		return getSearchFldInfo(field.path());
	}

	protected SearchableInfo getSearchFldInfo(String name) {
		for (SearchableInfo s : search)
			if (s.path.equals(name))
				return s;
		return null;
	}

	protected void setDefaultCriteriaSize(int width, int height) {
	}

	protected void setDefaultSize(int width, int height) {
	}

	protected void setDefaultSort(ListViewableFields list, int n) {
		sort = list;
	}

	protected void setDefaultStatusOr(String[] statuses) {
		statusOr = statuses;
	}

	protected void setMaximizable(boolean b) {
	}

	protected void setResultBackground(Color c) {
	}

	protected void setResultGridColor(Color c) {
	}

	protected void setRowMargin(int m) {
	}

	protected void setShowGrid(boolean b) {
	}

	protected void setShowHorizontalLines(boolean b) {
	}

	protected void setShowVerticalLines(boolean b) {
	}

	protected void setStatusSearching(boolean b) {
	}

	/** Calls define_FinderModel once, then clears the criteria of the last search. */
	void prepare() {
		if (!defined) {
			defined = true;
			define_FinderModel();
		}
		for (SearchableInfo s : search) {
			s.item.value = null;
			s.item.operation = 0;
			s.item.or = null;
		}
	}
}

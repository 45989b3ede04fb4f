/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

/** A numbered list of lines of one class, ranks from 1. */
public class KNumberedSubDataSet extends SubDataSet {

	private final Class<? extends KNumberedSubDocument> lineClass;

	KNumberedSubDataSet(Class<? extends KNumberedSubDocument> lineClass) {
		this.lineClass = lineClass;
	}

	public KNumberedSubDocument addDocument() {
		KNumberedSubDocument line;
		try {
			line = lineClass.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("cannot make a line of " + lineClass.getName(), e);
		}
		line.parent = this;
		lines.add(line);
		renumber();
		Kernel.build(line);
		return line;
	}

	public KNumberedSubDocument at(int rank) {
		while (lines.size() < rank)
			addDocument();
		return lines.get(rank - 1);
	}

	public int countDocuments() {
		return lines.size();
	}

	public void deleteDocument(KNumberedSubDocument doc) {
		Kernel.dropErrors(doc);
		lines.remove(doc);
		renumber();
	}

	public void deleteDocument(int rank) {
		deleteDocument(lines.get(rank - 1));
	}

	public KNumberedSubDocument getDocument(int rank) {
		return rank >= 1 && rank <= lines.size() ? lines.get(rank - 1) : null;
	}

	public Object getDataPos(int pos) {
		return lines.get(pos);
	}

	public int sizePos() {
		return lines.size();
	}

	public void changeOriginalContent() {
		for (KNumberedSubDocument l : lines)
			l.changeOriginalContent();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (KNumberedSubDocument l : lines)
			l.setEnabled(enabled);
	}

	private void renumber() {
		for (int i = 0; i < lines.size(); i++) {
			lines.get(i).name = String.valueOf(i + 1);
			lines.get(i).de("RNK").content = i + 1;
		}
	}
}

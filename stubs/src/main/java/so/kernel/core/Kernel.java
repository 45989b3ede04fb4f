/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import so.kernel.core.events.StartOperationEvent;
import so.kernel.core.interfaces.KDocumentInterface;

/**
 * The host's part: opens documents and builds their lines, fires the rules, keeps the errors they set,
 * applies operations and keeps the stored documents for the run, and reads the settings.
 */
public final class Kernel {

	/** A group of destinations made by Rule.getList. */
	static final class Group implements MessageDestination {
		final MessageDestination[] parts;

		Group(MessageDestination[] parts) {
			this.parts = parts;
		}
	}

	/** An error: set by a rule run on an owner, shown on its destinations, cleared through clearOn. */
	static final class Err {
		Rule rule;
		Data owner;
		List<Data> dests;
		List<Data> clearOn;
		String message;
	}

	static boolean importing;
	private static final Object TRANSACTION = new Object();
	private static final List<String> messages = new ArrayList<String>();
	private static final Deque<Object[]> context = new ArrayDeque<Object[]>();
	private static final Map<String, Map<String, Map<String, Object>>> store = new HashMap<String, Map<String, Map<String, Object>>>();
	private static int lastKey;
	private static Document current;
	private static Properties properties;
	private static String propertiesDir;

	private Kernel() {
	}

	// ---------------------------------------------------------------- settings and messages

	/** The stand-in's data folder: -Dhost.data, else stubs/data. */
	public static File dataDir() {
		return new File(System.getProperty("host.data", "stubs/data"));
	}

	public static String property(String name) {
		String dir = dataDir().getPath();
		if (properties == null || !dir.equals(propertiesDir)) {
			properties = new Properties();
			propertiesDir = dir;
			try (InputStream in = new FileInputStream(new File(dir, "host.properties"))) {
				properties.load(in);
			} catch (IOException e) {
				say("no settings: " + e.getMessage());
			}
		}
		return properties.getProperty(name);
	}

	public static void say(String message) {
		messages.add(message);
	}

	public static List<String> takeMessages() {
		List<String> l = new ArrayList<String>(messages);
		messages.clear();
		return l;
	}

	// ---------------------------------------------------------------- opening

	/** Opens a document class (simple or full name) in an operation; with a key, on its stored content. */
	public static Document open(String className, String operation, String operationClass, String key) throws Exception {
		un.kernel.core.KDocument doc = (un.kernel.core.KDocument) resolve(className).newInstance();
		Document d = doc;
		d.transaction = TRANSACTION;
		d.operationClass = operationClass == null ? "" : operationClass;
		final String op = operation;
		d.started = op == null ? null : new AbstractOperation() {
			public String getName() {
				return op;
			}
		};
		doc.define_DataModel();
		doc.define_CrossImplHTModel();
		doc.define_FinderModel();
		doc.define_ReferenceModel();
		doc.define_ClientBusinessRule();
		boolean named = false, finders = false;
		for (Data e : walk(doc, new ArrayList<Data>())) {
			named |= e.getHumanName() != null;
			finders |= e instanceof DataField && ((DataField) e).attachedFinder != null;
		}
		if (!named)
			doc.define_DataInformation();
		if (!finders)
			doc.define_AttachedFinderRule();
		if (key != null)
			load(doc, key);
		current = doc;
		runAll(doc, KernelEventConstants.DOCUMENT_INIT);
		return doc;
	}

	/** The document opened last (by the console or by a StartOperationEvent). */
	public static Document current() {
		return current;
	}

	static void build(KSubDocument sub) {
		sub.define_DataModel();
		if (sub.getHumanName() == null)
			sub.define_DataInformation();
		sub.define_ClientBusinessRule();
		if (sub instanceof KNumberedSubDocument) {
			((KNumberedSubDocument) sub).define_DocumentRules((KDocumentInterface) sub.getDocument());
			if (!importing)
				run(sub, new KernelEvent(sub, sub, KernelEventConstants.SUB_DOCUMENT_INIT));
		}
	}

	static void start(StartOperationEvent e) {
		String key = null;
		if (e.keys != null)
			for (Data d : e.keys.children.values())
				key = ((DataField) d).getString(null);
		try {
			open(e.documentClassName, e.operation, e.operation, key);
			say("started " + e.documentClassName + " in " + e.operation + (key == null ? "" : " on key " + key));
		} catch (Exception x) {
			say("cannot start " + e.documentClassName + ": " + x);
		}
	}

	static Class<?> resolve(String name) throws ClassNotFoundException, IOException {
		if (name.indexOf('.') >= 0)
			return Class.forName(name);
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			final Path root = new File(entry).toPath();
			if (!Files.isDirectory(root))
				continue;
			try (Stream<Path> s = Files.walk(root)) {
				Iterator<Path> it = s.filter(p -> p.getFileName().toString().equals(name + ".class")).iterator();
				if (it.hasNext()) {
					String rel = root.relativize(it.next()).toString();
					return Class.forName(rel.substring(0, rel.length() - 6).replace(File.separatorChar, '.'));
				}
			}
		}
		throw new ClassNotFoundException(name);
	}

	// ---------------------------------------------------------------- firing

	/** A rule or the host changed a field's content: DATA_CHANGED, then the verification. */
	static void written(DataField f) {
		if (importing)
			return;
		changed(f);
		verify(f);
	}

	/** DATA_CHANGED of the field, then of each set, line and list that encloses it (a rule on ds(ASS) waits for it). */
	static void changed(DataField f) {
		KernelEvent e = new KernelEvent(f, f, KernelEventConstants.DATA_CHANGED);
		for (Data d = f; d != null && !e.consumed; d = d.parent)
			run(d, e);
	}

	/** A person's entry: the field is written and always verified. */
	public static void enter(DataField f, Object value) {
		if (!f.isEnabled())
			throw new IllegalStateException(f.path() + " is disabled");
		Object v = f.normalize(value);
		if (!(v == null ? f.content == null : v.equals(f.content))) {
			f.content = v;
			changed(f);
		}
		verify(f);
	}

	/** DATA_VERIFY of the field, then of each set, line and list that encloses it, up to the document. */
	static void verify(DataField f) {
		if (importing)
			return;
		Document doc = f.getDocument();
		if (doc != null)
			for (Iterator<Err> it = doc.errors.iterator(); it.hasNext();) {
				Err err = it.next();
				if (err.clearOn != null && err.clearOn.contains(f))
					it.remove();
			}
		KernelEvent e = new KernelEvent(f, f, KernelEventConstants.DATA_VERIFY);
		run(f, e);
		for (DataSet p = f.parent; p != null && !e.consumed; p = p.parent)
			run(p, e);
	}

	static void run(Data owner, KernelEvent e) {
		List<Object[]> list = new ArrayList<Object[]>();
		for (Object[] r : owner.rules)
			if ((Integer) r[1] == e.id)
				list.add(r);
		Collections.sort(list, BY_PRIORITY);
		for (Object[] r : list) {
			if (e.consumed)
				return;
			apply((Rule) r[0], owner, e);
		}
	}

	/** Fires an event id on the whole document: every rule attached for it, anywhere, by priority. */
	static void runAll(Document doc, int id) {
		List<Object[]> list = new ArrayList<Object[]>();
		for (Data d : walk(doc, new ArrayList<Data>()))
			for (Object[] r : d.rules)
				if ((Integer) r[1] == id)
					list.add(new Object[] { r[0], d, r[2] });
		Collections.sort(list, BY_PRIORITY);
		for (Object[] r : list) {
			KernelEvent e = new KernelEvent(doc, (Data) r[1], id);
			apply((Rule) r[0], (Data) r[1], e);
			if (e.consumed)
				return;
		}
	}

	/** An action of the document (a button): the rules added for that id. */
	public static void action(Document doc, int id) {
		runAll(doc, id);
	}

	private static final Comparator<Object[]> BY_PRIORITY = new Comparator<Object[]>() {
		public int compare(Object[] a, Object[] b) {
			return Integer.compare((Integer) a[2], (Integer) b[2]);
		}
	};

	private static void apply(Rule rule, Data owner, KernelEvent e) {
		Document doc = owner.getDocument();
		if (doc != null)
			for (Iterator<Err> it = doc.errors.iterator(); it.hasNext();) {
				Err err = it.next();
				if (err.rule == rule && err.owner == owner)
					it.remove();
			}
		context.push(new Object[] { rule, owner });
		try {
			rule.apply(e);
		} finally {
			context.pop();
		}
	}

	public static int idOf(KernelEvent e) {
		return e.id;
	}

	// ---------------------------------------------------------------- errors

	static void error(Rule rule, MessageDestination dest, String message, MessageDestination clearOn) {
		Err err = new Err();
		Object[] top = context.peek();
		err.rule = top == null ? rule : (Rule) top[0];
		err.owner = top == null ? null : (Data) top[1];
		err.dests = flatten(dest, new ArrayList<Data>());
		err.clearOn = clearOn == null ? null : flatten(clearOn, new ArrayList<Data>());
		err.message = message;
		Document doc = err.owner != null ? err.owner.getDocument() : null;
		if (doc == null && !err.dests.isEmpty())
			doc = err.dests.get(0).getDocument();
		if (doc == null)
			say("ERROR: " + message);
		else
			doc.errors.add(err);
	}

	private static List<Data> flatten(MessageDestination d, List<Data> out) {
		if (d instanceof Group)
			for (MessageDestination p : ((Group) d).parts)
				flatten(p, out);
		else if (d instanceof Data)
			out.add((Data) d);
		return out;
	}

	/** The errors on anything inside a deleted line go with it. */
	static void dropErrors(Data within) {
		Document doc = within.getDocument();
		if (doc == null)
			return;
		for (Iterator<Err> it = doc.errors.iterator(); it.hasNext();)
			for (Data d : it.next().dests)
				if (inside(d, within)) {
					it.remove();
					break;
				}
	}

	private static boolean inside(Data d, Data within) {
		for (; d != null; d = d.parent)
			if (d == within)
				return true;
		return false;
	}

	/** The standing errors, "path: message", the document's own with no path; the same text on a field once. */
	public static List<String> errors(Data within) {
		List<String> out = new ArrayList<String>();
		Document doc = within.getDocument();
		if (doc != null)
			for (Err err : doc.errors) {
				if (err.dests.isEmpty() && within == doc && !out.contains(": " + err.message))
					out.add(": " + err.message);
				for (Data d : err.dests)
					if (inside(d, within) && !out.contains(d.path() + ": " + err.message))
						out.add(d.path() + ": " + err.message);
			}
		return out;
	}

	// ---------------------------------------------------------------- apply and store

	/**
	 * Verifies every enabled field as typing does, with the rules of the sets that enclose it (not
	 * those of its line, list or document), then the document; with no error left, stores it (a new
	 * key for a new document; a list line its isEmpty() calls empty is dropped) and answers its key,
	 * else null.
	 */
	public static String apply(Document doc) {
		for (Data d : walk(doc, new ArrayList<Data>()))
			if (d instanceof DataField && d.isEnabled()) {
				KernelEvent e = new KernelEvent((DataField) d, KernelEventConstants.DATA_VERIFY);
				run(d, e);
				for (DataSet p = d.parent; !(p instanceof KSubDocument || p instanceof SubDataSet || p instanceof Document) && !e.consumed; p = p.parent)
					run(p, e);
			}
		runAll(doc, KernelEventConstants.DOCUMENT_VERIFY);
		runAll(doc, KernelEventConstants.DOCUMENT_ALWAYS_VERIFY);
		if (!doc.errors.isEmpty())
			return null;
		if (doc.key == null) {
			doc.key = String.valueOf(++lastKey);
			for (DataField k : doc.keys)
				k.content = doc.key;
		}
		for (Data d : walk(doc, new ArrayList<Data>()))
			if (d instanceof KNumberedSubDocument && ((KNumberedSubDocument) d).isEmpty())
				((KNumberedSubDataSet) d.parent).deleteDocument((KNumberedSubDocument) d);
		Map<String, Object> content = new LinkedHashMap<String, Object>();
		for (Data d : walk(doc, new ArrayList<Data>()))
			if (d instanceof DataField && !((DataField) d).temporary && d.getContent() != null)
				content.put(d.path(), d.getContent());
		Map<String, Map<String, Object>> docs = store.get(doc.getClass().getName());
		if (docs == null)
			store.put(doc.getClass().getName(), docs = new LinkedHashMap<String, Map<String, Object>>());
		docs.put(doc.key, content);
		doc.committed = true;
		doc.changeOriginalContent();
		return doc.key;
	}

	static Map<String, Map<String, Map<String, Object>>> storedClasses() {
		return store;
	}

	/** The stored documents of a class, by key: each a map of field paths to contents. */
	public static Map<String, Map<String, Object>> stored(String className) {
		Map<String, Map<String, Object>> docs = store.get(className);
		return docs == null ? Collections.<String, Map<String, Object>>emptyMap() : docs;
	}

	private static void load(Document doc, String key) {
		Map<String, Object> content = stored(doc.getClass().getName()).get(key);
		if (content == null)
			throw new IllegalArgumentException("no stored " + doc.getClass().getSimpleName() + " with key " + key);
		importing = true;
		try {
			for (Map.Entry<String, Object> e : content.entrySet()) {
				Data d = find(doc, e.getKey(), true);
				if (d instanceof DataField)
					((DataField) d).content = e.getValue();
			}
		} finally {
			importing = false;
		}
		doc.key = key;
		doc.changeOriginalContent();
	}

	// ---------------------------------------------------------------- paths

	static List<Data> walk(Data d, List<Data> out) {
		out.add(d);
		if (d instanceof DataSet)
			for (Data c : ((DataSet) d).children.values())
				walk(c, out);
		if (d instanceof SubDataSet)
			for (Data c : ((SubDataSet) d).lines)
				walk(c, out);
		return out;
	}

	/** The element at a dot-separated path, a list line by its rank; with create, missing lines are made. */
	public static Data find(DataSet doc, String path, boolean create) {
		Data cur = doc;
		for (String part : path.split("\\.")) {
			if (cur instanceof KNumberedSubDataSet && part.matches("\\d+")) {
				KNumberedSubDataSet list = (KNumberedSubDataSet) cur;
				int rank = Integer.parseInt(part);
				cur = create && rank > 0 ? list.at(rank) : list.getDocument(rank);
			} else
				cur = cur instanceof DataSet ? ((DataSet) cur).children.get(part) : null;
			if (cur == null)
				return null;
		}
		return cur;
	}

	/** One line a field: path = value (a date and time with its time but in a date field), [disabled], then its errors. */
	public static List<String> show(Data d) {
		List<String> out = new ArrayList<String>();
		List<String> errors = errors(d);
		for (Data f : walk(d, new ArrayList<Data>()))
			if (f instanceof DataField) {
				Object c = f.getContent();
				String time = c instanceof Date ? new SimpleDateFormat(" HH:mm:ss").format((Date) c) : "";
				String value = ((DataField) f).getString("") + (((DataField) f).dateType || time.equals(" 00:00:00") ? "" : time);
				String line = f.path() + " = " + value + (f.isEnabled() ? "" : " [disabled]");
				for (String e : errors)
					if (e.startsWith(f.path() + ": "))
						line += "  ! " + e.substring(f.path().length() + 2);
				out.add(line);
			}
		return out;
	}

	// ---------------------------------------------------------------- the host's state of a document

	public static String nameOf(Document doc) {
		return doc.getDocument().name;
	}

	public static void setName(Document doc, String name) {
		doc.name = name;
	}

	public static String operationClass(Document doc) {
		return doc.operationClass;
	}

	public static AbstractOperation started(Document doc) {
		return doc.started;
	}

	public static void setFinder(Document doc, FinderInfo finder) {
		doc.finder = finder;
	}

	public static Date tableDate(Document doc, String table) {
		Date d = doc.getDocument().tableDates.get(table);
		return d == null ? new Date() : d;
	}

	public static void setTableDate(Document doc, String table, Date date) {
		doc.getDocument().tableDates.put(table, date);
	}
}

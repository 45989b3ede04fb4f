/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.client;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.Finders;
import so.kernel.core.Document;
import so.kernel.core.Kernel;

/**
 * The program's start: reads commands from a script or standard input, one a line ('#' starts a
 * comment), drives the documents as the host would and prints what each command does, with every
 * message and standing error.
 */
public class Console {

	private final PrintStream out;

	public Console(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws IOException {
		BufferedReader in = new BufferedReader(args.length > 0 ? new FileReader(args[0]) : new InputStreamReader(System.in));
		Console console = new Console(System.out);
		for (String line; (line = in.readLine()) != null;)
			console.run(line);
	}

	/** Runs one command line. */
	public void run(String line) {
		List<String> w = words(line);
		if (w.isEmpty())
			return;
		out.println("> " + line.trim());
		Document before = Kernel.current();
		List<String> standing = before == null ? new ArrayList<String>() : Kernel.errors(before);
		try {
			command(w);
		} catch (Exception e) {
			out.println("FAILED: " + e);
		}
		for (String m : Kernel.takeMessages())
			out.println("  " + m);
		Document doc = Kernel.current();
		if (doc == null)
			return;
		List<String> now = Kernel.errors(doc);
		for (String e : now)
			if (doc != before || !standing.remove(e))
				out.println("  ! " + e);
		if (doc == before)
			for (String e : standing)
				out.println("  cleared " + e);
	}

	private void command(List<String> w) throws Exception {
		String c = w.get(0);
		Document doc = Kernel.current();
		if (c.equals("open")) {
			doc = Kernel.open(w.get(1), w.get(2), w.size() > 3 ? w.get(3) : "", w.size() > 4 ? w.get(4) : null);
			out.println("opened " + doc.getClass().getSimpleName() + " in " + w.get(2) + (w.size() > 4 ? " on key " + w.get(4) : ""));
			return;
		}
		if (c.equals("find")) {
			print(Finders.find(w.get(1), w.subList(2, w.size())));
			return;
		}
		if (doc == null)
			throw new IllegalStateException("no document is open");
		if (c.equals("set")) {
			Data d = Kernel.find(doc, w.get(1), true);
			if (!(d instanceof DataField))
				throw new IllegalArgumentException("no field " + w.get(1));
			String value = w.size() > 2 ? w.get(2) : "";
			Kernel.enter((DataField) d, value.length() == 0 ? null : value);
			print(d);
		} else if (c.equals("action")) {
			Kernel.action(doc, Integer.parseInt(w.get(1)));
			out.println("action " + w.get(1) + " done");
		} else if (c.equals("apply")) {
			String key = Kernel.apply(doc);
			out.println(key == null ? "refused, errors stand:" : "stored, key " + key);
			if (key == null)
				for (String e : Kernel.errors(doc))
					out.println("  " + e);
		} else if (c.equals("show")) {
			Data d = w.size() > 1 ? Kernel.find(doc, w.get(1), false) : doc;
			if (d == null)
				throw new IllegalArgumentException("no " + w.get(1));
			print(d);
		} else if (c.equals("pick")) {
			Data d = Kernel.find(doc, w.get(1), true);
			if (!(d instanceof DataField))
				throw new IllegalArgumentException("no field " + w.get(1));
			boolean row = w.size() > 2 && w.get(w.size() - 1).matches("\\d+");
			print(Finders.pick((DataField) d, w.subList(2, row ? w.size() - 1 : w.size()), row ? Integer.parseInt(w.get(w.size() - 1)) : 0));
		} else
			throw new IllegalArgumentException("unknown command " + c);
	}

	private void print(Data d) {
		print(Kernel.show(d));
	}

	private void print(List<String> lines) {
		for (String s : lines)
			out.println("  " + s);
	}

	/** Words apart by blanks; a word in double quotes may hold blanks, and "" is an empty word. */
	static List<String> words(String line) {
		List<String> w = new ArrayList<String>();
		int hash = line.indexOf('#');
		if (hash >= 0 && line.substring(0, hash).split("\"", -1).length % 2 == 1)
			line = line.substring(0, hash);
		StringBuilder cur = null;
		boolean quoted = false;
		for (char ch : line.toCharArray()) {
			if (ch == '"') {
				quoted = !quoted;
				if (cur == null)
					cur = new StringBuilder();
			} else if (Character.isWhitespace(ch) && !quoted) {
				if (cur != null)
					w.add(cur.toString());
				cur = null;
			} else {
				if (cur == null)
					cur = new StringBuilder();
				cur.append(ch);
			}
		}
		if (cur != null)
			w.add(cur.toString());
		return w;
	}
}

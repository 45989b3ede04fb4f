/* Stand-in for the absent application server, written from the project's callers. */
package un.kernel.server;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.Kernel;
import un.kernel.core.HTables;

/**
 * The requests of the credit documents: creditStatement's comparison of declarations (1046) and
 * paymentOrder's user properties (1031), trader name and address (1032 declarant, 1033 company) and
 * current declaration amounts (1045). Offices and tax breakdowns are answered by ServerStandIn.
 */
class CreditServices {

	/** A line of a list the server hands back (DECLARATIONS): its fields are made as they are written. */
	public static class Line extends KNumberedSubDocument {
	}

	static DataSet serve(String doc, int id, DataSet data) {
		DataSet result = new DataSet();
		if (doc.equals("creditStatement") && id == 1046)
			compare(data, result);
		else if (doc.equals("paymentOrder") && id == 1031) {
			DataSet user = result.seg("EVENT_RESULT_DATASET");
			user.add("USR_OWNER").tryToSetContent(Kernel.property("user.owners"));
			user.add("USR_CUOS").tryToSetContent(Kernel.property("user.offices"));
			user.add("USR_DECLARANT").tryToSetContent(Kernel.property("user.declarant"));
			user.add("USR_AGENT").tryToSetContent(Kernel.property("user.agents"));
		} else if (doc.equals("paymentOrder") && (id == 1032 || id == 1033)) {
			String t = id == 1032 ? "DEC" : "CMP";
			List<Map<String, String>> rows = HTables.rows("UN_" + t + "_TAB", (Date) data.de("DAT").getContent(),
					new String[] { t + "_COD" }, new Object[] { data.de("COD").getString("") });
			if (!rows.isEmpty()) {
				result.add("NAM").tryToSetContent(rows.get(0).get(t + "_NAM"));
				result.add("ADD").tryToSetContent(rows.get(0).get(t + "_ADR"));
			}
		} else if (doc.equals("paymentOrder") && id == 1045) {
			HashMap<Integer, DataSet> sads = new HashMap<Integer, DataSet>();
			for (Map<String, String> row : HTables.file("declarations.csv")) {
				DataSet sad = new DataSet();
				sad.add("AMT").tryToSetContent(new BigDecimal(row.get("AMT")));
				sad.add("STA").tryToSetContent(row.get("STA"));
				sads.put(Integer.valueOf(row.get("DID")), sad);
			}
			result.add("SAD").tryToSetContent(sads);
		} else
			return null;
		return result;
	}

	/**
	 * The declarations paid from the credit account CRE.COD by the creditDeclIn receipts of
	 * SEA.DAT.BEG..END (their working date), each with its declaration's DID and status, and the
	 * taxes of those receipts summed by code.
	 */
	private static void compare(DataSet data, DataSet result) {
		String account = data.ds("CRE").de("COD").getString("").trim();
		Date beg = (Date) data.ds("SEA").ds("DAT").de("BEG").getContent(), end = (Date) data.ds("SEA").ds("DAT").de("END").getContent();
		HashMap<String, Object[]> taxes = new HashMap<String, Object[]>();
		DataSet holder = new DataSet();
		holder.numberedItm("DECLARATIONS", new Line());
		KNumberedSubDataSet declarations = (KNumberedSubDataSet) holder.ds("DECLARATIONS");
		for (Map<String, Object> receipt : Kernel.stored("un.accounts.creditDeclIn.D_creditDeclIn").values()) {
			Date wde = (Date) receipt.get("WDE");
			if (!account.equals(String.valueOf(receipt.get("CRE.COD")).trim()) || wde == null
					|| beg != null && wde.before(beg) || end != null && wde.after(end))
				continue;
			for (Map<String, Object> tax : lines(receipt, "TAX").values()) {
				Object[] t = taxes.get(tax.get("COD"));
				BigDecimal amount = new BigDecimal(String.valueOf(tax.get("AMT")));
				taxes.put((String) tax.get("COD"), new Object[] { tax.get("NAM"), t == null ? amount : amount.add((BigDecimal) t[1]) });
			}
			for (Map<String, Object> sad : lines(receipt, "SAD").values()) {
				if (blank(sad.get("ASS.NBR")) && blank(sad.get("DEC.REF")))
					continue;
				KNumberedSubDocument line = declarations.addDocument();
				for (String path : new String[] { "DEC.YEA", "DEC.COD", "DEC.REF", "ASS.YEA", "ASS.SER", "ASS.NBR", "MOD", "AMT" }) {
					int dot = path.indexOf('.');
					(dot < 0 ? line : line.seg(path.substring(0, dot))).add(path.substring(dot + 1)).tryToSetContent(sad.get(path));
				}
				line.seg("IDE").seg("CUO").add("COD").tryToSetContent(sad.get("CUO.COD"));
				for (Map<String, String> row : ServerStandIn.declarationRows("declarations.csv",
						new Object[] { sad.get("ASS.YEA"), sad.get("ASS.SER"), sad.get("ASS.NBR"), sad.get("CUO.COD") })) {
					line.add("DID").tryToSetContent(row.get("DID"));
					line.add("STA").tryToSetContent(row.get("STA"));
				}
			}
		}
		result.add("TAXES").tryToSetContent(taxes);
		result.add("DECLARATIONS").tryToSetContent(declarations);
	}

	private static boolean blank(Object content) {
		return content == null || content.toString().trim().length() == 0;
	}

	/** The lines of a stored document's list, by rank: each a map of its field paths to contents. */
	private static Map<Integer, Map<String, Object>> lines(Map<String, Object> stored, String list) {
		Map<Integer, Map<String, Object>> lines = new TreeMap<Integer, Map<String, Object>>();
		for (Map.Entry<String, Object> e : stored.entrySet()) {
			String[] p = e.getKey().split("\\.", 3);
			if (p.length == 3 && p[0].equals(list)) {
				Map<String, Object> line = lines.get(Integer.valueOf(p[1]));
				if (line == null)
					lines.put(Integer.valueOf(p[1]), line = new HashMap<String, Object>());
				line.put(p[2], e.getValue());
			}
		}
		return lines;
	}
}

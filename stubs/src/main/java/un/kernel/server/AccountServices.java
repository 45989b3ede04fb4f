/* Stand-in for the absent application server, written from the project's callers. */
package un.kernel.server;

import java.util.Date;
import java.util.Map;

import so.kernel.core.DataSet;
import so.kernel.core.Kernel;

/**
 * The requests of the six account documents (un.accounts.Mng*Acc): the overlap check that
 * R_ChkValidityDates_OC_New sends when an account is created. A deleted account does not count.
 */
class AccountServices {

	/** The overlap check's id for each account document. */
	private static int overlapId(String doc) {
		if (doc.equals("MngCmpAcc") || doc.equals("MngWhsAcc"))
			return 1035;
		if (doc.equals("MngCreAcc") || doc.equals("MngDecAcc") || doc.equals("MngPreAcc"))
			return 1041;
		return doc.equals("MngTrsAcc") ? 1043 : -1;
	}

	static DataSet serve(String doc, int id, DataSet data) {
		if (id != overlapId(doc))
			return null;
		DataSet acc = data.ds("ACC");
		String code = acc.de("COD").getString("").trim();
		Date beg = (Date) acc.ds("DAT").de("BEG").getContent(), end = (Date) acc.ds("DAT").de("END").getContent();
		String err = "0";
		for (Map<String, Object> stored : Kernel.stored("un.accounts." + doc + ".D_" + doc).values())
			if (code.equals(String.valueOf(stored.get("ACC.COD")).trim()) && !"Deleted".equals(stored.get("ACC.STA"))
					&& overlap(beg, end, (Date) stored.get("ACC.DAT.BEG"), (Date) stored.get("ACC.DAT.END")))
				err = "1";
		DataSet result = new DataSet();
		result.add("ERR").tryToSetContent(err);
		return result;
	}

	/** Two validity periods share a day; a missing begin or end date leaves the period open on that side. */
	private static boolean overlap(Date beg1, Date end1, Date beg2, Date end2) {
		return (end2 == null || beg1 == null || !beg1.after(end2)) && (end1 == null || beg2 == null || !beg2.after(end1));
	}
}

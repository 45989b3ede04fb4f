/* Stand-in for the absent application server, written from the project's callers. */
package un.kernel.server;

import so.kernel.core.DataSet;
import so.kernel.core.Kernel;

/**
 * The requests of the cashier sheet (the user's properties, 1224) and of the lettering (whether a
 * lettering is stored, 2094).
 */
class MiscServices {

	static DataSet serve(String doc, int id, DataSet data) {
		DataSet result = new DataSet();
		if (id == 1224 && doc.equals("CashierSheet")) {
			DataSet usr = result.seg("EVENT_RESULT_DATASET");
			usr.add("UNA").tryToSetContent(Kernel.property("user.code"));
			usr.add("NAM").tryToSetContent(Kernel.property("user.name"));
			usr.add("USR_CUOS").tryToSetContent(Kernel.property("user.offices"));
		} else if (id == 2094 && doc.equals("Lettering")) {
			// OPE 0 with the keys of the lettering stored last, 1 when none is stored
			String key = null;
			for (String k : Kernel.stored("un.accounts.serial.lettering.D_Lettering").keySet())
				key = k;
			result.add("OPE").tryToSetContent(key == null ? 1 : 0);
			if (key != null)
				result.seg("keys").add("INSTANCE_ID").tryToSetContent(key);
		} else
			return null;
		return result;
	}
}

/* Stand-in for the absent application server, written from the project's callers. */
package un.kernel.server;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;

/**
 * The requests of the crediting and debiting documents: 1044, the registration lookup of R_ChkSAD
 * (Cmp) and R_ChkT1 (Trs), sent with a copy of REG {CUO.COD, DAT, YER, SER, NBR}.
 */
public class CreditingServices {

	/**
	 * GUA.AMT (the guarantee amount) and REG.DAT (the registration date) of the registered declaration
	 * or transit document of declarations.csv; an unknown reference gets no GUA. Null for a request
	 * that is not theirs.
	 */
	static DataSet serve(String doc, int id, DataSet reg) {
		if (id != 1044 || !doc.matches("(Crediting|Debiting)(Cmp|Trs)Gua"))
			return null;
		DataSet result = new DataSet();
		List<Map<String, String>> rows = ServerStandIn.declarationRows("declarations.csv", new Object[] {
				reg.de("YER").getString(""), reg.de("SER").getString(""), reg.de("NBR").getString(""), reg.ds("CUO").de("COD").getString("") });
		if (rows.isEmpty())
			return result;
		result.seg("GUA").add("AMT").tryToSetContent(new BigDecimal(rows.get(0).get("GUA_AMT")));
		DataField date = result.seg("REG").add("DAT");
		date.setDateType();
		date.tryToSetContent(rows.get(0).get("REG_DAT"));
		return result;
	}
}

/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.core;

import java.util.Map;

public class VerifierDelegator {

	private static final HTables TABLES = new HTables();

	public static ArefHTRow getRow(Object row) {
		final Map<?, ?> r = (Map<?, ?>) row;
		return new ArefHTRow() {
			public Object get(String column) {
				return HTables.cell((String) r.get(column));
			}
		};
	}

	public static ArefHTCompatible getVerifier(KDocument doc) {
		return TABLES;
	}
}

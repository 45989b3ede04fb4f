package un.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static un.accounts.Host.*;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

/** The totals chains of the documents rest on writes firing the rules up the tree. */
class HostFiringTest {

	@Test
	void aTotalIsRecomputedAfterALineChanges() throws Exception {
		Document doc = open("D_creditAccount", "New", "New");
		set(doc, "MOP.1.AMT", "100");
		set(doc, "MOP.2.AMT", "250.5");
		assertEquals(350.5, field(doc, "AMT.MOP").getDouble(), 1e-9);
		assertEquals(350.5, field(doc, "BAL.CUR").getDouble(), 1e-9);
		set(doc, "MOP.1.AMT", "50");
		assertEquals(300.5, field(doc, "AMT.TOT").getDouble(), 1e-9);
		assertEquals(300.5, field(doc, "BAL.CUR").getDouble(), 1e-9);
	}
}

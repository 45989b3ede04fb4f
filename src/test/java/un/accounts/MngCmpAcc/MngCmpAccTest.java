/*
 * Tests the company account document: its guarantee limit, derived from the detail lines and a
 * factor, the Validate and Extend operations, and the bank, branch and procedure lookups on its
 * temporary fields.
 */
package un.accounts.MngCmpAcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;
import static un.accounts.MngCmpAcc.Accounts.checkAmountRange;
import static un.accounts.MngCmpAcc.Accounts.day;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;

class MngCmpAccTest {

	@Test
	void theGuaranteeLimitIsComputedFromTheValidDetailLinesOnReopening() throws Exception {
		Document d = open("D_MngCmpAcc", "Create", "New");
		set(d, "ACC.COD", "CMP-4");
		set(d, "ACC.CMP.COD", "CMP01");
		// The lines are (start, end, amount); with factor 2, only the line started 100 days ago
		// with no end and the line ending today count, so the limit becomes (50000 + 300) * 2 =
		// 100600.
		String[][] lines = { { day(-100), "", "50000" }, { day(-400), day(-1), "20000" }, { "", "", "7000" },
				{ day(5), "", "1000" }, { day(-10), day(0), "300" } };
		for (int i = 0; i < lines.length; i++) {
			set(d, "DET." + (i + 1) + ".DAT.BEG", lines[i][0]);
			set(d, "DET." + (i + 1) + ".DAT.END", lines[i][1]);
			set(d, "DET." + (i + 1) + ".AMT", lines[i][2]);
		}
		set(d, "ACC.FAC", "2");
		// While the document is being created the limit stays 0.0; it is computed only when the
		// stored account is reopened.
		assertEquals("0.0", get(d, "ACC.AMT"));
		String key = apply(d);
		assertNotNull(key, errors(d).toString());

		d = open("D_MngCmpAcc", "Update", "Update", key);
		assertEquals("100600.0", get(d, "ACC.AMT"));
		assertFalse(field(d, "ACC.AMT").isEnabled());

		d = open("D_MngCmpAcc", "Validate", "Validate", key);
		assertEquals("Validate", get(d, "ACC.STA"));
		assertFalse(field(d, "ACC.INF").isEnabled() || field(d, "ACC.AMT").isEnabled());

		d = open("D_MngCmpAcc", "Extend", "Extend", key);
		assertEquals("Extended", get(d, "ACC.STA"));
		assertFalse(field(d, "ACC.DAT.END").isEnabled());
		// Under Extend, ACC.AMT takes entries again and keeps the usual range rule.
		checkAmountRange(d);
		set(d, "ACC.AMT", "500000");
		assertEquals(key, apply(d));
	}

	@Test
	void bankBranchAndProcedureLookups() throws Exception {
		Document d = open("D_MngCmpAcc", "Create", "New");
		set(d, "TMP.DET.BNK.COD", "BNK01");
		set(d, "TMP.DET.BNK.BRA.COD", "B11");
		assertEquals("First National Bank Harbour Branch", get(d, "TMP.DET.BNK.NAM") + " " + get(d, "TMP.DET.BNK.BRA.NAM"));
		assertTrue(errors(d).isEmpty());
		set(d, "TMP.DET.BNK.BRA.COD", "B21");
		// B21 is not a branch of BNK01, so the bank and the branch fields are both flagged.
		assertEquals("[TMP.DET.BNK.COD: This is not a branch of the bank captured, "
				+ "TMP.DET.BNK.BRA.COD: This is not a branch of the bank captured]", errors(d).toString());
		set(d, "TMP.DET.BNK.COD", "");
		// Clearing the bank also empties the branch and removes the error.
		assertEquals("", get(d, "TMP.DET.BNK.BRA.COD"));
		assertTrue(errors(d).isEmpty());
		set(d, "TMP.CPR.COD", "P71");
		assertEquals("Customs warehousing", get(d, "TMP.CPR.NAM"));
	}
}

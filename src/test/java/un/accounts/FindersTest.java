/*
 * Tests Finders.find and Finders.pick against documents stored first through Host. find takes a
 * class name and "FIELD=value" criteria and returns a header row, numbered "n. a | b" rows and an
 * "N found" line, in that order. pick lists a field's finder rows; given a row number above zero,
 * it writes that row's code into the field.
 */
package un.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import so.kernel.core.Document;
import so.kernel.core.Finders;

class FindersTest {

	/**
	 * Wraps the varargs criteria into the list form that Finders.find takes.
	 */
	private static List<String> find(String cls, String... criteria) throws Exception {
		return Finders.find(cls, Arrays.asList(criteria));
	}

	/**
	 * Stores one numbering document so the finders have rows to match.
	 */
	private static void numbering(String year, String office, String serial) throws Exception {
		Document doc = open("D_Numbering", "Create", "New");
		set(doc, "YER", year);
		set(doc, "SIT.COD", office);
		set(doc, "CHR", serial);
		apply(doc);
	}

	@Test
	void aDocumentsFinderMatchesItsStoredDocumentsOnTheCriteria() throws Exception {
		numbering("2026", "CUO01", "FND");
		numbering("2025", "CUO02", "FND");
		numbering("2026", "CUO02", "FNX");
		// The FNX row is filtered out by CHR=FND, leaving two rows and the "2 found" line after
		// the header.
		assertEquals(Arrays.asList("Year | Customs site, code | Customs site, name | Serial",
				"1. 2025 | CUO02 | Airport Office | FND", "2. 2026 | CUO01 | Port Office | FND", "2 found"),
				find("D_Numbering", "CHR=FND"));
		// All criteria must match together; index 1 is the first row after the header.
		assertEquals("1. 2026 | CUO02 | Airport Office | FNX", find("D_Numbering", "YER=2026", "SIT.COD=CUO02", "CHR=FNX").get(1));
		// With no match, the count line comes directly after the header.
		assertEquals("0 found", find("D_Numbering", "CHR=FND", "YER=2024").get(1));
		// A criterion that names an unknown field throws instead of returning no rows.
		assertThrows(IllegalArgumentException.class, () -> find("D_Numbering", "NOPE=1"));
	}

	@Test
	void aStandAloneFinderSearchesTheDocumentsOfItsPackage() throws Exception {
		Document doc = open("D_ShiftSummary", "New", "New");
		set(doc, "CUO.COD", "CUO03");
		set(doc, "DAT", "03/03/2026");
		set(doc, "SFT", "7");
		apply(doc);
		assertEquals("1. CUO03 | Border Post North | 03/03/2026 | 7", find("F_ShiftSummary", "DAT=03/03/2026").get(1));
		assertEquals("0 found", find("F_ShiftSummary", "DAT=04/03/2026").get(1));
	}

	@Test
	void everyFinderSearches() throws Exception {
		List<String> finders;
		try (Stream<Path> s = Files.walk(Paths.get("src/main/java"))) {
			// Turns each F_*.java path under src/main/java into a dotted class name by dropping
			// the source prefix and the five characters of ".java".
			finders = s.map(Path::toString).filter(p -> p.matches(".*/F_\\w+\\.java"))
					.map(p -> p.substring("src/main/java/".length(), p.length() - 5).replace('/', '.')).collect(Collectors.toList());
		}
		// Two documents are added to the classes found on disk, so they are also searched as
		// finders.
		finders.add("un.accounts.serial.lettering.D_Lettering");
		finders.add("un.accounts.serial.numbering.D_Numbering");
		// The 38 expected entries are 36 F_ classes plus the two documents added above.
		assertEquals(38, finders.size());
		// A search with no criteria must still return a header with at least two columns.
		for (String f : finders)
			assertTrue(find(f).get(0).contains(" | "), f);
	}

	@Test
	void theDeclarantFinderListsTheDeclarantsValidAtTheWorkingDateAndPicksOne() throws Exception {
		Document doc = open("D_cashOthIn", "New", "New");
		// Row number 0 only lists the rows, without choosing one; the last entry is the count.
		List<String> rows = Finders.pick(field(doc, "TRA.DEC.COD"), Collections.<String>emptyList(), 0);
		assertEquals("2 found", rows.get(rows.size() - 1));
		// DEC09 is absent from the two rows listed at the working date.
		assertFalse(rows.toString().contains("DEC09"));
		// Row number 2 picks the second listed row and writes its code, DEC02, into the field.
		Finders.pick(field(doc, "TRA.DEC.COD"), Collections.<String>emptyList(), 2);
		assertEquals("DEC02", get(doc, "TRA.DEC.COD"));
	}

	@Test
	void theCompanyFinderPicksACompany() throws Exception {
		Document doc = open("D_MngCmpAcc", "New", "New");
		Finders.pick(field(doc, "ACC.CMP.COD"), Arrays.asList("cmpcode=CMP02"), 1);
		assertEquals("CMP02", get(doc, "ACC.CMP.COD"));
	}

	@Test
	void theCreditAccountFinderListsTheStoredCreditAccounts() throws Exception {
		List<String> codes = new ArrayList<String>();
		for (String code : new String[] { "CFA01", "CFA02" }) {
			Document acc = open("D_MngCreAcc", "New", "New");
			set(acc, "ACC.COD", code);
			set(acc, "ACC.DLY.DEC", "30");
			set(acc, "ACC.DLY.STA", "10");
			set(acc, "ACC.AMT", "5000");
			set(acc, "ACC.OWN.DEC", "DEC01");
			// The key returned by apply is kept so the first account can be deleted later; null
			// would mean the account was not stored.
			codes.add(apply(acc));
		}
		assertFalse(codes.contains(null));
		Document doc = open("D_CreditingCreAcc", "New", "New");
		List<String> rows = Finders.pick(field(doc, "GUA.COD"), Collections.<String>emptyList(), 0);
		assertTrue(rows.toString().contains("CFA01") && rows.toString().contains("CFA02"), rows.toString());
		// The criterion narrows the list to CFA02, so row 1 is that account.
		Finders.pick(field(doc, "GUA.COD"), Arrays.asList("crecode=CFA02"), 1);
		assertEquals("CFA02", get(doc, "GUA.COD"));

		// a deleted account is neither listed nor in the way of a new one with its code
		apply(open("D_MngCreAcc", "Direct Delete", "Direct Delete", codes.get(0)));
		rows = Finders.pick(field(doc, "GUA.COD"), Collections.<String>emptyList(), 0);
		assertFalse(rows.toString().contains("CFA01"), rows.toString());
		Document acc = open("D_MngCreAcc", "New", "New");
		set(acc, "ACC.COD", "CFA02");
		// CFA02 is still stored, so reusing its code is refused.
		assertTrue(errors(acc).contains("ACC.COD: Account overlaps with existing one"), errors(acc).toString());
		set(acc, "ACC.COD", "CFA01");
		// The deleted CFA01 no longer blocks a new account with the same code.
		assertFalse(errors(acc).contains("ACC.COD: Account overlaps with existing one"), errors(acc).toString());
	}
}

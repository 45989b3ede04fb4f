/*
 * Checks the ten crediting and debiting documents end to end through Host: each test opens one
 * with an office, a guarantee code and a previous balance, enters amounts or a registration
 * reference, and reads the errors and computed fields after each entry. Together the tests cover
 * the mandatory guarantee code, rejection of a zero amount, the current balance derived from the
 * previous balance, amounts and dates filled from a registration reference, and the bounds on a
 * credit (zero) and on a debit (the account limit).
 */
package un.accounts.CreditingCmpGua;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import so.kernel.core.Document;

/** The ten crediting and debiting documents of guarantee and credit accounts, in "New". */
class CreditingDebitingTest {

	/**
	 * Opens a document in "New" and enters the office, the account and the previous balance, in
	 * that order, before any test entry is made.
	 */
	private static Document open(String doc, String office, String account, String previous) throws Exception {
		Document d = un.accounts.Host.open(doc, "New", "New");
		// The default office is checked before it is overwritten, so every test also verifies the
		// value a document opens with.
		assertEquals("CUO01", get(d, "IDE.COD")); // the user's first office
		set(d, "IDE.COD", office);
		set(d, "GUA.COD", account);
		set(d, "BAL.PRE", previous);
		return d;
	}

	@ParameterizedTest
	@CsvSource({ "D_CreditingCmpGua, ADT, -500.0, Additional", "D_CreditingCreAcc, ADT, -500.0, Additional",
			"D_CreditingDecGua, ADT, -500.0, Additional", "D_CreditingTrsGua, ADT, -500.0, Additional",
			"D_CreditingWhsGua, ADT, -500.0, Additional", "D_DebitingCmpGua, WTD, -3500.0, Withdrawal",
			"D_DebitingCreAcc, ADT, -3500.0, Additional", "D_DebitingDecGua, WTD, -3500.0, Withdrawal",
			"D_DebitingTrsGua, WTD, -3500.0, Withdrawal", "D_DebitingWhsGua, WTD, -3500.0, Withdrawal" })
	void postsAnAmountOnAnAccount(String doc, String amount, String current, String kind) throws Exception {
		// An empty account code clears GUA.COD, which leaves the guarantee code required.
		Document d = open(doc, "CUO02", "", "-2000");
		assertEquals("Airport Office", get(d, "IDE.NAM"));
		// Passing the error list as the message shows every current error when the expected one is
		// absent.
		assertTrue(errors(d).contains("GUA.COD: Guarantee Code: input required"), errors(d).toString());
		set(d, "GUA.COD", "G-1");
		set(d, "AMT." + amount, "0");
		// An amount of 0 is refused with a message naming the kind of amount (Additional or
		// Withdrawal) for that document.
		assertEquals("[AMT." + amount + ": " + kind + " amount cannot be zero or negative]", errors(d).toString());
		// Apply returns null while any error stands, so nothing is stored.
		assertNull(apply(d));
		set(d, "AMT." + amount, "1500");
		// With -2000 previous and 1500 entered, a credit gives -2000 + 1500 = -500 and a debit
		// gives -2000 - 1500 = -3500, as the CSV rows expect.
		assertEquals(current, get(d, "BAL.CUR"));
		if (doc.contains("Trs")) { // the T1 reference is mandatory, its office through a rule on its set
			assertNull(apply(d));
			assertEquals("[T1.REG.CUO.COD: input required, T1.REG.YER: input required, T1.REG.NBR: input required]", errors(d).toString());
			set(d, "T1.REG.YER", "2026");
			set(d, "T1.REG.NBR", "201");
			assertNull(apply(d));
			// After the year and number are entered, only the office stays missing, so a transit
			// document in this test is never stored.
			assertEquals("[T1.REG.CUO.COD: input required]", errors(d).toString());
		} else
			assertNotNull(apply(d));
	}

	/** 1044: the registration reference fills the amount and date from declarations.csv. */
	@ParameterizedTest
	@CsvSource({ "D_CreditingCmpGua, SAD, C, 101, ADT, 1500, -1500.0, 02/12/2026, Can't get guarantee amount from SAD",
			"D_DebitingCmpGua, SAD, C, 102, WTD, 800, -3800.0, 05/12/2026, Can't get guarantee amount from SAD",
			"D_CreditingTrsGua, T1, T, 201, ADT, 2500, -500.0, 07/12/2026, T1 guarantee amount could not be retrieved",
			"D_DebitingTrsGua, T1, T, 202, WTD, 1200, -4200.0, 09/12/2026, Can't get garanty amount from T1" })
	void aRegistrationReferenceFillsTheAmount(String doc, String ref, String ser, String nbr, String amount,
			String value, String current, String date, String unknown) throws Exception {
		// A previous balance of -3000 turns the filled amounts into -1500, -3800, -500 and -4200
		// for the four rows.
		Document d = open(doc, "CUO01", "G-1", "-3000");
		// The reference group is SAD.REG. or T1.REG.; series C uses office CUO01 and series T uses
		// CUO02.
		String reg = ref + ".REG.";
		set(d, reg + "CUO.COD", ser.equals("C") ? "CUO01" : "CUO02");
		set(d, reg + "YER", "2026");
		set(d, reg + "SER", ser);
		set(d, reg + "NBR", "999");
		// Number 999 matches no registration, so the amount field carries the document's own
		// lookup message.
		assertTrue(errors(d).contains("AMT." + amount + ": " + unknown), errors(d).toString());
		set(d, reg + "NBR", nbr);
		assertEquals(value, get(d, "AMT." + amount));
		assertEquals(date, get(d, reg + "DAT"));
		assertEquals(current, get(d, "BAL.CUR"));
		// Once a known number is entered, the lookup error is gone and no other error remains.
		assertEquals("[]", errors(d).toString());
		assertNotNull(apply(d));
	}

	/** A credit may bring the balance up to 0, not above. */
	@ParameterizedTest
	@CsvSource({ "D_CreditingCmpGua, company", "D_CreditingCreAcc, transit", "D_CreditingTrsGua, transit" })
	void aCreditCannotTakeTheBalanceAboveZero(String doc, String kind) throws Exception {
		// From -2000, a credit of 2500 would give +500 and is refused; a credit of 2000 gives
		// exactly 0 and is accepted.
		Document d = open(doc, "CUO01", "G-1", "-2000");
		set(d, "AMT.ADT", "2500");
		assertEquals("[AMT.ADT: The balance of a " + kind + " account cannot be more than 0]", errors(d).toString());
		set(d, "AMT.ADT", "2000");
		assertEquals("[]", errors(d).toString());
	}

	/** A debit may go down to the account limit AMT.PRE, not beyond; with no limit entered, none is checked. */
	@ParameterizedTest
	@CsvSource({ "D_DebitingCmpGua, WTD, Withdrawal amount on the given Declaration produce that withdrawal exceed the account limit.",
			"D_DebitingCreAcc, ADT, You are trying to debit more than the account limit",
			"D_DebitingTrsGua, WTD, Withdrawal amount on the given T1 produce that withdrawal exceed the account limit." })
	void aDebitCannotGoBeyondTheLimit(String doc, String amount, String message) throws Exception {
		// No AMT.PRE limit is entered at first, so a 1500 debit from 0 raises no error.
		Document d = open(doc, "CUO01", "G-1", "0");
		set(d, "AMT." + amount, "1500");
		assertEquals("[]", errors(d).toString());
		set(d, "AMT.PRE", "10000");
		set(d, "BAL.PRE", "-2000");
		set(d, "AMT." + amount, "8001");
		// With a limit of 10000 and a previous balance of -2000, a debit of 8001 reaches -10001,
		// beyond the limit.
		assertEquals("[AMT." + amount + ": " + message + "]", errors(d).toString());
		set(d, "AMT." + amount, "8000");
		// A debit of 8000 reaches exactly -10000, which is allowed.
		assertEquals("[]", errors(d).toString());
	}
}

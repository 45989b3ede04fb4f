/*
 * Registers the module's English user-facing texts with the internationalization layer. apply
 * passes each string in turn to lng, which hands it to IntlObj.createMessage under the un.asyacc
 * bundle and discards the result. The strings cover rule error messages, daybook and shift
 * actions, statuses and the transaction labels of C_Common.operation_table. Several texts appear
 * more than once, and each such call simply repeats the same request.
 */
package un.accounts.sharedUtils;

import so.i18n.IntlObj;

public class LngTranslationOfConstants {

	/**
	 * Takes no input and returns nothing; its only effect is whatever createMessage does for each
	 * key, since no return value is kept.
	 */
	public void apply() {
		// Texts containing %s are format patterns with one placeholder; the pattern itself, not a
		// filled-in message, is the key passed on.
		lng("%s must be greater than 0");
		lng("%s not found");
		lng("Account balance would be negative");
		lng("Account not active");
		lng("Account not valid");
		lng("Account numbers on receipt and declaration are different");
		lng("Account type should be Prepayment or Mixed");
		lng("Activate");
		lng("Active");
		lng("Amount entered exceeds the amount permissible for this means of payment.");
		lng("Amount of other payments is incorrect");
		lng("Amount per means of payment is incorrect");
		lng("Balance of a CREDIT type Account cannot be positive");
		lng("Bank code inexistent");
		lng("Close Daybook");
		lng("Close Daybook - permanently");
		lng("Close Daybook - undo permitted");
		lng("Close daybook - undo permitted");
		lng("Close daybook permanently");
		lng("Close daybook permanently - direct");
		lng("Close Shift");
		lng("Close shift");
		lng("Company and declaration incompatible");
		lng("Create");
		lng("Created");
		lng("Credit");
		lng("Credit account holder code inexistent");
		lng("Custom Office code inexistent");
		lng("Daybook closed - permanently");
		lng("Daybook closed - undo permitted");
		lng("Daybook open");
		lng("Debit");
		lng("Debited");
		lng("Declarant");
		lng("Declarant and declaration incompatible");
		lng("Declarant code inexistent");
		lng("Declaration already paid");
		lng("Declaration inexistent");
		lng("Declaration is paid using prepayment");
		lng("Declaration must be paid by credit");
		lng("Declaration must be paid with cash");
		lng("Declaration not assessed");
		lng("Declaration(s) missing");
		lng("Delete daybook");
		lng("Deleted");
		lng("Direct Delete");
		lng("Error while writing in Account Operations Table");
		lng("Expire");
		lng("Expired");
		lng("Hidden Create");
		lng("Hidden New");
		lng("Identification of financier is mandatory");
		lng("Insufficient amount to pay this declaration");
		lng("Internal error on server: memory management");
		lng("It is impossible to pay this declaration");
		lng("Means of payment inexistent");
		lng("New");
		lng("Number of declarations must be between 1 and 10");
		lng("Number of declarations must be between 1 and 5");
		lng("Open daybook");
		lng("Open Daybook");
		lng("Open daybook");
		lng("Paid");
		lng("Pay");
		lng("Payment of declarations on CREDIT account only");
		lng("Previous balance was not found");
		lng("Print");
		lng("Refund");
		lng("Refunded");
		lng("Suspend");
		lng("Suspended");
		lng("Transaction code not found");
		lng("Undo Close Daybook");
		lng("Undo close daybook");
		lng("Undo Close Shift");
		lng("Undo close shift");
		lng("Update");
		// Same text as C_Common.USR_AUTHORIZED_CUOS.
		lng("User authorized customs offices");
		lng("Validate");
		lng("Validate debit");
		lng("Validate payment");
		lng("Validate refund");
		lng("Warning - You are not authorized to process this in this office");
		lng("You are not authorized to perform this operation in this office");
		// From here on, the texts match labels in the second column of C_Common.operation_table;
		// for example, code CAO maps to Cash Withdraw.
		lng("Cash Withdraw");
		lng("Cash Deposit");
		lng("Declaration Payment");
		lng("Declaration Assessment");
		lng("Closing Balance");
		lng("Post Entry Refund");
		lng("Post Entry Additional Payment");
		lng("Credit Statement");
		lng("Warehouse Entry");
		lng("Warehouse Exit");
		lng("PE Warehouse Entry");
		lng("PE Warehouse Exit");
		lng("T1 Registration");
		lng("T1 Accounted");
		lng("T1 Registered Cancelled");
		lng("Cancelled Warehouse Entry");
		lng("Cancelled Warehouse Exit");
		lng("Declaration Release");
		lng("Transfer From Warehouse");
		lng("Transfer To Warehouse");
		lng("Manual Debiting Guaranty");
		lng("Manual Crediting Guaranty");
		lng("T1 Undo Close");

		// Single names and plus-joined combinations of three items, followed by All.
		lng("Taxes");

		lng("PCC");

		lng("PCS");

		lng("Taxes + PCC");

		lng("Taxes + PCS");

		lng("PCC + PCS");

		lng("All");

		lng("Paid");

		lng("Stored");

		lng("Store");

		lng("Pay");

		lng("Modify Stored");

		lng("Pay Stored");

		lng("Delete Stored");

		lng("Print");

		lng("New");

		lng("Retrieve");
		
		// Store credit statement and Validate payment are each listed twice in a row, and Validate
		// payment was already listed earlier.
		lng("Store credit statement");
		lng("Validate payment");
		lng("Store credit statement");
		lng("Validate payment");
		lng("Delete credit statement");
		lng("Account Summary");
		lng("Open Daybook");
		
		lng("Amend");

		lng("Delete");

		lng("Configure");

		lng("Registered");

		lng("Consult");

		lng("View Def");

		lng("Requested");

		lng("Generated");

		lng("Registered");

		lng("Assessed");

		lng("Stored");

		lng("Request Report");

		lng("Generate Report");

		lng("Report");

		lng("Request");

		lng("Generate");

		lng("Nil");

		lng("Warehouse");

		lng("Pay statement");
		
		lng("Close Balance");
		
		// Labels of the operation_table rows keyed by C_Common.EDA through XDP.
		lng("Temp. Adm. Entry");
		lng("Temp. Adm. Entry Cancellation");
		lng("Temp. Adm. Entry Post-entry");
		lng("Temp. Adm. Exit");
		lng("Temp. Adm. Exit Cancellation");
		lng("Temp. Adm. Exit Post-entry");
	}

	/**
	 * Uses the same un.asyacc bundle name as the lng helpers in R_CheckChange and
	 * R_SetHardwareFingerprint, so texts requested there go to the same bundle as those registered
	 * here.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

/*
 * Shared constants for the guarantee-debiting document. They cover the operation class and status
 * names, the operation labels, the codes sent with middle-tier transaction requests, the field and
 * segment keys that build and address the data model, and the server error texts. Every class in
 * the package that uses them implements this interface, so the names can be written unqualified.
 */
package un.accounts.DebitingCmpGua;

public interface C_DebitingCmpGua {
	public static final String OC_NEW = "New";
	public static final String ST_DEBITED = "Debited";

	public static final int OI_DEBIT			= 0x0101;

	public static final String OP_DEBIT = "Debit";
	public static final String OP_DESIGN = "Design";
	public static final String OP_VIEW = "View";

	public static final String OA_DEBIT = "Validate debit";

	static final int CHK_CMP = 0x0401;		// database transaction code
	static final int DO_DEBIT = 0x040A;		// database transaction code; used to execute the debiting transaction
	static final int GET_BAL = 0x040B;		// database transaction code; used to get guarantee balance 
	static final int DO_PRINTALT = 0x040F;		// server code for alt printing

	static final int GET_USR_AUTHORIZED_CUOS = 3054;	// server code (user's authorized cuos)

	static final int CHK_SAD = 0x0414;		// database transaction code; used to get the guarantee amount of a declaration

	static final String UN_CUO_TAB = "UN_CUO_TAB";
	static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";

	/**
	 * Declared without modifiers, but as an interface field it is still public, static and final
	 * like the others.
	 */
	int CUO_LOAD = 0x0465;		// database transaction code

	/**
	 * Keys reused in several segments (COD, NAM, PRE) only have meaning together with the segment
	 * they are read from, e.g. ds(IDE).de(COD) versus ds(GUA).de(COD).
	 */
	static final String	
	INSTANCE_ID = "INSTANCE_ID",
	WDE = "WDE", TMZ = "TMZ",
	IDE = "IDE", COD = "COD", NAM = "NAM",
	AMT = "AMT", PRE = "PRE", WTD = "WTD",
	GUA = "GUA", HOL = "HOL", ADD = "ADD",
	SAD = "SAD", REG = "REG", CUO = "CUO", YER = "YER", SER = "SER", NBR = "NBR",
	BAL = "BAL", CUR = "CUR",
	AD1 = "AD1", AD2 = "AD2", AD3 = "AD3", AD4 = "AD4",
	DAT = "DAT", BEG = "BEG", END = "END", LNG = "LNG";                                 
 
	static final String DebitingCmpGua = "DebitingCmpGua";
	/**
	 * Some texts occur more than once, such as the transaction-code and payment-amount messages,
	 * so if entries are picked by position, inserting or removing one shifts every later entry;
	 * texts containing %s expect one argument filled in, format-style.
	 */
	static final String [] cashErrorFromServer = new String [] {
		"%s must be greater than 0",
		"Declarant code inexistent",
		"%s not found",
		"Custom Office code inexistent",
		"Transaction code not found",
			
		"Means of payment inexistent",
		"Bank code inexistent",
			
		"Declaration(s) missing",
		"Amount entered exceeds the amount permissible for this means of payment.",
		"Amount per means of payment is incorrect",
		"Insufficient amount to pay this declaration",
		"Amount of other payments is incorrect",
		"Number of declarations must be between 1 and 5",
			
		"Declaration inexistent",
		"Declaration not assessed",
		"Declaration already paid",
		"Declaration must be paid by credit",
			
		"Declaration is paid using prepayment",
			
		"It is impossible to pay this declaration",
		"Identification of financier is mandatory",
		"It is impossible to pay this declaration",
	
		"Identification of financier is mandatory",
		"Amount per means of payment is incorrect",
		"Amount of other payments is incorrect",
	
		"Transaction code not found",
		
		"Credit account holder code inexistent",
		"Error while writing in Account Operations Table",
		"Account not valid",								
		"Account not active",
		"Account type should be Prepayment or Mixed",
		"Payment of declarations on CREDIT account only",
		"Account numbers on receipt and declaration are different",
		"Declaration must be paid with cash",
		"Account balance would be negative",
		"Balance of a CREDIT type Account cannot be positive",
		"Internal error on server: memory management",
		"Number of declarations must be between 1 and 10",
			
		"Previous balance was not found",
	};
}

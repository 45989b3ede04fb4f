/*
 * Shared constant table for the accounts rules: segment and field keys, status and operation
 * texts, binder names and integer event codes. As interface fields they are all implicitly public
 * static final. ServerDate implements the interface to use them unqualified, while the rules in
 * this package write C_Common.X. Rules read and write document data through these keys; for
 * example, R_DecompteTaxes walks doc.ds(OTH) and rebuilds doc.ds(TAX) with COD, NAM and AMT.
 * Changing a value therefore changes every document lookup that uses it.
 */
package un.accounts.sharedUtils;

public interface C_Common {
	public static final String UN_MOP_BLK = "UN_MOP_BLK";
	public static final String MOP_BLK_EVENT = "MOP_BLK_EVENT";
	public static final int MOP_BLK_LOAD = 1131;

	public static final String TRA = "TRA";
	public static final String UN_CUO_CSH = "UN_CUO_CSH";
	public static final String UN_CUO_WKS = "UN_CUO_WKS";
	/**
	 * Segment key that R_SetHardwareFingerprint creates when a document lacks it, holding the MAC
	 * and IP fields declared just below.
	 */
	public static final String NETWORK = "NETWORK";

	public static final String MAC = "MAC";
	public static final String IP = "IP";
	public static final String AMEND_ST_PENDING = "Pending Payment";
	public static final String AMEND_OP_PAYMENT = "Payment";
	public static final String AMEND_BINDER = "un.asyman B_Cargo_Amend";

	/**
	 * Status texts. ST_ASSESSED, ST_CANCELLED, ST_EXITED and ST_TOT_EXITED hold the same strings
	 * as the C_asysad_ST_ constants further down, so in string comparisons the two names are
	 * interchangeable.
	 */
	public static final String ST_STORED = "Stored";
	public static final String ST_DELETED = "Assessed";
	public static final String ST_PRELODGED = "Pre-lodged";
	public static final String ST_REGISTERED = "Registered";
	public static final String ST_ASSESSED = "Assessed";
	public static final String ST_CANCELLED = "Cancelled";
	public static final String ST_ARCHIVED = "Archived";
	public static final String ST_PAID = "Paid";
	public static final String ST_EXITED = "Exited";
	public static final String ST_TOT_EXITED = "Totally exited";
	
	public static final String CUO_SEPARATOR = ",";
	/**
	 * Its text is also registered by LngTranslationOfConstants under the un.asyacc bundle.
	 */
	public static final String USR_AUTHORIZED_CUOS = "User authorized customs offices";
	public static final String AUTHORIZATION_WARNING_MESSAGE = "Warning - You are not authorized to process this in this office ";
	public static final String AUTHORIZATION_ERROR_MESSAGE = "You are not authorized to perform this operation in this office ";

	/**
	 * Three-letter keys for segments and fields. For instance, R_DecompteTaxes reads the
	 * declaration reference from SAD and REG or AST with YER, SER and NBR, and the receipt
	 * reference from IDE with COD, YEA, SER and NBR.
	 */
	public static final String TAX = "TAX";
	public static final String ASS = "ASS";
	public static final String WDE = "WDE";
	public static final String OTH = "OTH";
	public static final String MOP = "MOP";
	public static final String YEA = "YEA";
	public static final String REG = "REG";
	public static final String PDF = "PDF";
	public static final String ACT = "ACT";
	public static final String IDE = "IDE";
	public static final String CUO = "CUO";
	public static final String COD = "COD";
	public static final String DAT = "DAT";
	public static final String DTY = "DTY";
	public static final String AST = "AST";
	public static final String AYR = "AYR";
	public static final String SER = "SER";
	public static final String NBR = "NBR";
	public static final String CMP = "CMP";
	public static final String CON = "CON";
	public static final String EXP = "EXP";
	public static final String FIN = "FIN";

	public static final String FLW = "FLW";
	public static final String COL = "COL";
	public static final String IND = "IND";
	public static final String ACC = "ACC";
	
	public static final String NAM = "NAM";
	public static final String PTY = "PTY";
	public static final String YER = "YER";

	public static final String SAD = "SAD";
	public static final String PRC = "PRC";
	public static final String DEC = "DEC";
	public static final String REF = "REF";

	public static final String TYP = "TYP"; // declaration type
	public static final String TBP = "TBP"; // total amount to pay
	public static final String RCP = "RCP";
	public static final String INSTANCE_ID = "instanceId";
	public static final String YEAR = "YEAR";
	public static final String RYR = "RYR";
	
	/**
	 * AMT, TOT, TEN and CHG carry the same strings that R_CheckChange uses as literals for the
	 * amount segment and its total, tendered and change fields, so renaming one here without the
	 * other splits those lookups.
	 */
	public static final String AMT = "AMT";
	/**
	 * Same string as asysad_binderName below.
	 */
	public static final String BINDER_ASYBRK_SAD = "un.asybrk B_asysad";
	public static final String LNG = "LNG";
	public static final String LCT = "LCT";
	public static final int PRINT_SAD_AFTER_TRANSACTION = 8682;
	public static final String PDF1 = "PDF1";
	public static final String PDF2 = "PDF2";
	public static final int SR_REQUEST_ASYBRK_SADPRINT = 1025;
	public static final String TOT = "TOT";
	public static final String TEN = "TEN";
	public static final String CHG = "CHG";

	/**
	 * Declaration Status Constants
	 */
	public static final String C_asysad_ST_ASSESSED = "Assessed";
	public static final String C_asysad_ST_CANCELLED = "Cancelled";
	public static final String C_asysad_ST_EXITED = "Exited";
	public static final String C_asysad_ST_TOT_EXITED = "Totally exited";

	/**
	 * Declaration Operation Constants
	 */
	public static final String C_asysad_OP_PAYMENT = "Payment";
	/**
	 * C_asysad_OP_PAYMENT just above has the same text as AMEND_OP_PAYMENT.
	 */
	public static final String C_asysad_OP_PAYMENT_SELECTIVITY = "Payment and Selectivity";
	public static final String C_asysad_OP_REFUND = "Refund";
	public static final String C_asysad_OP_QUERY_RESPONSE = "Query response";

	public static final String asysad_binder = "un.broker.asysad.server.S_asysad";
	public static final String asysad_binderName = "un.asybrk B_asysad";

	public static final int C_asysad_Find_By_Date = 350;

	/**
	 * REC_DAT is the middle-event code ServerDate sends to fetch the server date. It is also the
	 * number of the KernelEvent that ServerDate creates when none is passed in.
	 */
	public static final int REC_DAT = 9846;
	public static final int REC_TMZ = 9847;
	public static final int REC_DAT_TIM = 9848;

	/**
	 * Transaction code translation table
	 */
	public static final String[][] operation_table = {
			{ "CAO",        "Cash Withdraw"},
			{ "CAI",        "Cash Deposit"},
			{ "DDI",        "Declaration Payment"},
			{ "ASS_CRE",    "Declaration Assessment"},
			{ "ASS_PRE",    "Declaration Assessment"},
			{ "ASS",        "Declaration Assessment"},
			{ "CLO",        "Closing Balance"},
			{ "PER",        "Post Entry Refund"},
			{ "PEA",        "Post Entry Additional Payment"},
			{ "STA",        "Credit Statement"},
			{ "WHE",        "Warehouse Entry"},
			{ "WHX",        "Warehouse Exit"},
			{ "PWE",        "PE Warehouse Entry"},
			{ "PWX",        "PE Warehouse Exit"},
			{ "TRE",        "T1 Registration"},
			{ "TAC",        "T1 Accounted"},
			{ "TRC",        "T1 Cancelled"},
			{ "TRU",        "T1 Undo Close"},
			{ "CWE",        "Cancelled Warehouse Entry"},
			{ "CWX",        "Cancelled Warehouse Exit"},
			{ "WRL",        "Declaration Release"},
			{ "CRL",        "Declaration Release"},
			{ "WTI",        "Transfer From Warehouse"},
			{ "WTO",        "Transfer To Warehouse"},
			{ "MCG",        "Manual Crediting Guaranty"},
			{ "MDG",        "Manual Debiting Guaranty"},
			{ "CRE_ACC",    "Manual Crediting"},
			{ "DEB_ACC",    "Manual Debiting"},
			
			{ "EDA",		"Temp. Adm. Entry"},
			{ "EDC",		"Temp. Adm. Entry Cancellation"},
			{ "EDP",		"Temp. Adm. Entry Post-entry"},
			{ "XDA",		"Temp. Adm. Exit"},
			{ "XDC",		"Temp. Adm. Exit Cancellation"},
			{ "XDP",		"Temp. Adm. Exit Post-entry"},

			{ "POR",        "Payment Order"}
	};
	
	
	/**
	 * Same codes as the first column of the Temp. Adm. rows in operation_table, whose labels are
	 * also registered in LngTranslationOfConstants.
	 */
	public static final String EDA = "EDA"; 
	public static final String EDC = "EDC";
	public static final String EDP = "EDP";
	public static final String XDA = "XDA";
	public static final String XDC = "XDC";
	public static final String XDP = "XDP"; 
	public static final String VOY = "VOY"; 
	public static final String GEN = "GEN";  //GEN =  General declaration
	public static final String SHI = "SHI"; //SHI = Shipment     
	
}

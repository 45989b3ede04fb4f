package un.accounts.printouts.ShiftSummary;

/**
 * Names shared by the shift summary document, finder and rules; field codes here must match the
 * data model declared in D_ShiftSummary.
 */
public interface C_ShiftSummary {

	/**
	 * Separator used when customs office codes are joined into one string.
	 */
	public final static String CUO_SEPARATOR = ",";
	public final static String ST_CREATED = "Created";
	public final static String USR_AUTHORIZED_CUOS = "User authorized customs offices";
	public final static String AUTHORIZATION_WARNING_MESSAGE = "Warning - You are not authorized to process this in this office ";
	public final static String AUTHORIZATION_ERROR_MESSAGE = "You are not authorized to perform this operation in this office ";
	public static final String ST_REQUESTED = "Requested";
	public static final String ST_GENERATED = "Generated";
	public static final String ST_REGISTERED = "Registered";
	public static final String ST_ASSESSED = "Assessed";
	public static final String ST_STORED = "Stored";
	public static final String OC_NEW = "New";
	public final static String OP_DESIGN = "Design";
	public final static String OP_VIEW = "View";
	public static final String OP_REQUEST = "Request Report";
	public static final String OP_GENERATE = "Generate Report";
	/**
	 * Operation identifiers; OI_REQUEST is 257 and OI_GENERATE is 258, matching the numbering used
	 * in C_RcpTax.
	 */
	public static final int OI_REQUEST = 257;
	public static final int OI_GENERATE = 258;
	/**
	 * Base for service request codes; multiples keep groups apart, e.g. ACT_REPORT is 1042 and
	 * LOAD_DPP is 2042.
	 */
	public static final int SR_OFFSET = 1000;

	// report info
	public static final String UN_CUO_TAB = "UN_CUO_TAB";
	public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	public static final String CUO_COD = "CUO_COD";
	public static final String CUO_NAM = "CUO_NAM";

	// service request codes
	public static final int ACT_REPORT = SR_OFFSET + 42;
	public static final int CUO_LOAD = SR_OFFSET + 125;
	public static final int REC_DAT = SR_OFFSET + 126;
	public static final int REC_TMZ = SR_OFFSET + 127;
	public static final int GET_DAT = SR_OFFSET + 128;
	/**
	 * Same offset 42 as ACT_REPORT but in the second group, giving 2042, so the two never collide.
	 */
	public static final int LOAD_DPP = 2 * SR_OFFSET + 42;
	public static final int DO_REPORT = 2 * SR_OFFSET + 44;
	public static final int PREP_REPORT = 2 * SR_OFFSET + 45;
	public static final int LAUNCH_REPORT = 2 * SR_OFFSET + 46;
	/**
	 * Third group: 3 * 1000 + 54 gives 3054.
	 */
	public static final int GET_USR_AUTHORIZED_CUOS = 3 * SR_OFFSET + 54;

	// data fields names
	public static final String INSTANCE_ID = "INSTANCE_ID"; // Key 1..1
	public static final String CRITERIA = "CRITERIA"; // reporting internal document info
	public static final String DATAS = "DATAS"; // document input data
	public static final String CRITER = "CRITER"; // criteria info for the report if any
	public static final String WDE = "WDE"; // Daybook date
	public static final String TMZ = "TMZ"; // Timezone as of client PC
	public static final String CUO = "CUO"; // Customs Office collection
	public static final String COD = "COD"; // Customs Office code
	public static final String NAM = "NAM"; // Customs Office Name
	public static final String DAT = "DAT"; // Shift Date
	public static final String NBR = "NBR"; // Document Number
	public static final String TYP = "TYP"; // Type
	public static final String MEA = "MEA"; // Meat
	public static final String DOC = "DOC"; // Document Date
	public static final String CDB = "CDB"; // Cashier Daybook Date
	public static final String SDB = "SDB"; // Stock Daybook Date
	public static final String DOO = "DOO"; // Out of Office
	public static final String SFT = "SFT"; // Shift
	public static final String CRE = "CRE"; // Creator
	public static final String IDE = "IDE"; // Identity
	public static final String GEN = "GEN"; // Requester
	public static final String RNK = "RNK"; // Import Country Rank
	public static final String LNG = "LNG"; // Interaction Language
	public final static String OI_FIND_OUTSTANDING_UNPAID = "OI_FIND_OUTSTANDING_UNPAID";
}

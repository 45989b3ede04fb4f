/*
 * Shared names and codes for the account documents, finders and rules, which implement this
 * interface to use the constants unqualified. It holds status and operation-class strings,
 * operation labels, numeric request and operation codes, historized table and column names, and
 * the short segment and element names that build the document tree.
 */
package un.accounts.MngPreAcc;

/**
 * Implementing classes such as D_MngPreAcc, F_MngPreAcc and the rules refer to these constants
 * without a prefix.
 */
public interface C_MngPreAcc {

	// Status..
	public final static String ST_SUSPENDED = "Suspended";
	/**
	 * The finder keys its row colours on these status strings; ST_DELETED has no colour entry
	 * there.
	 */
	public final static String ST_ACTIVE = "Active";
	public final static String ST_EXPIRED = "Expired";
	public final static String ST_DELETED = "Deleted";

	// OpClass
	public final static String OC_NEW = "New";
	/**
	 * R_ChkValidityDates_OC_New compares the document's operation class with OC_NEW and runs only
	 * when they are equal.
	 */
	public final static String OC_HIDDEN_NEW = "Hidden New";
	public final static String OC_EXPIRE = "Expire";
	public final static String OC_DIRECT_DELETE = "Direct Delete";
	public final static String OC_UPDATE = "Update";
	public final static String OC_ACTIVATE = "Activate";
	public final static String OC_SUSPEND = "Suspend";

	//Operations
	public final static String OP_DESIGN = "Design";
	/**
	 * Operation labels are separate strings from the operation classes above, even where the text
	 * is the same.
	 */
	public final static String OP_VIEW = "View";
	public final static String OP_CREATE = "Create";
	public final static String OP_HIDDEN_CREATE = "Hidden Create";
	public final static String OP_EXPIRE = "Expire";
	public final static String OP_DIRECT_DELETE = "Direct Delete";
	public final static String OP_ACTIVATE = "Activate";
	public final static String OP_SUSPEND = "Suspend";
	public final static String OP_UPDATE = "Update";
	public final static String OP_LOCK = "Lock";
	public final static String OP_UNLOCK = "Unlock";
	public final static String OP_ACC_SUMMARY = "Account Summary";

	// Operation Actions
	public final static String OA_VALIDATE = "Validate";

	// DEciders
	public final static int CHK_DEC = 1025;
	/**
	 * CHK_DEC and CHK_CMP are plain literals 1025 and 1026, not derived from SR_OFFSET.
	 */
	public final static int CHK_CMP = 1026;

	// Base offset for the request codes
	public static final int SR_OFFSET = 1025;

	// Print Directives
	public final static int DO_PRINTALT = SR_OFFSET + 9;
	/**
	 * Codes derived from SR_OFFSET: DO_PRINTALT is 1034, CREATE_DONE is 1039 and DO_CHK_EXPIRY is
	 * 1040.
	 */
	public final static int CREATE_DONE = SR_OFFSET + 14;
	public final static int DO_CHK_EXPIRY = SR_OFFSET + 15;

	//Middle checks
	public final static int CHK_ACC = 1041;

	// Operation information
	public final static int OI_CREATE = 257;
	/**
	 * The operation information codes run without gaps from 257 to 264.
	 */
	public final static int OI_ACTIVATE = 258;
	public final static int OI_SUSPEND = 259;
	public final static int OI_UPDATE = 260;
	public final static int OI_EXPIRE = 261;
	public final static int OI_DIRECT_DELETE = 262;
	public final static int OI_HIDDEN_CREATE = 263;
	public final static int OI_ACC_SUMMARY = 264;

	// Print Account Summary
	public final static int ASK_ACC_SUMMARY = SR_OFFSET + 2008;
	/**
	 * With SR_OFFSET 1025, ASK_ACC_SUMMARY is 3033, GET_ACC_SUMMARY is 3034, and the two print
	 * codes are 3035 and 3036.
	 */
	public final static int GET_ACC_SUMMARY = SR_OFFSET + 2009;
	public final static int DO_PRINT_ACCOUNT_SUMMARY = SR_OFFSET + 2010;
	public final static int DO_PRINT_ACCOUNT_SUMMARY_PDF = SR_OFFSET + 2011;
	public static final String PDF = "PDF";

	//Tables's names
	public static final String UN_BNK_TAB = "UN_BNK_TAB";
	/**
	 * BNK_COD is the lookup column and BNK_NAM the copied column in the bank connector rule of
	 * D_MngPreAcc.
	 */
	public static final String BNK_COD = "BNK_COD";
	public static final String BNK_NAM = "BNK_NAM";
	public static final String BNK_TAB_EVENT = "BNK_TAB_EVENT";
	/**
	 * BNK_LOAD is 1025 + 1049 = 2074, and BRA_LOAD below is 2075.
	 */
	public static final int BNK_LOAD = SR_OFFSET + 1049;

	public static final String UN_BRA_TAB = "UN_BRA_TAB";
	/**
	 * R_BranchName searches the branch table on BNK_COD and BRA_COD together, and BRA_NAM fills
	 * the branch name.
	 */
	public static final String BRA_COD = "BRA_COD";
	public static final String BRA_NAM = "BRA_NAM";
	public static final String BRA_TAB_EVENT = "BRA_TAB_EVENT";
	public static final int BRA_LOAD = SR_OFFSET + 1050;

	// DataSet's name
	public static final String INSTANCE_ID = "INSTANCE_ID";
	/**
	 * Segment and element names used with seg, add, ds and de to build and navigate the document
	 * tree.
	 */
	public static final String ACT = "ACT";
	public static final String ACC = "ACC";
	public static final String AD1 = "AD1";
	public static final String AD2 = "AD2";
	public static final String AD3 = "AD3";
	public static final String AD4 = "AD4";
	public static final String BNK = "BNK";
	public static final String BRA = "BRA";
	public static final String CMP = "CMP";
	public static final String COD = "COD";
	public static final String DAT = "DAT";
	public static final String ERR = "ERR";
	public static final String SUM = "SUM";
	public static final String LST = "LST";
	public static final String DBT = "DBT";
	public static final String CRE = "CRE";
	public static final String SER = "SER";
	public static final String NUM = "NUM";
	public static final String CUO = "CUO";
	public static final String DAM = "DAM";
	public static final String BEG = "BEG";
	public static final String END = "END";
	public static final String TMP = "TMP";
	public static final String TYP = "TYP";
	public static final String DSC = "DSC";
	public static final String OWN = "OWN";
	public static final String DEC = "DEC";
	public static final String NAM = "NAM";
	public static final String NBR = "NBR";
	public static final String ADD = "ADD";
	public static final String STA = "STA";
	public static final String INF = "INF";
	public final static String WDE = "WDE";
	public final static String TMZ = "TMZ";
	public final static String LNG = "LNG";


	/**
	 * These four strings hold the same values as the ST_ constants above.
	 */
	public static final String ACTIVE = "Active";
	public static final String SUSPENDED = "Suspended";
	public static final String DELETED = "Deleted";
	public static final String EXPIRED = "Expired";

	/**
	 * Account type code and description, kept as strings.
	 */
	public final static String ACC_TYP_COD = "2";
	public final static String ACC_TYP_DSC = "PrePayment";

	/**
	 * Equals the name D_MngPreAcc passes to its superclass constructor.
	 */
	public static final String MngPreAcc = "MngPreAcc";

	public final static String OC_CHANGE_PIN = "Pin Change";
	public final static String OC_RESET_PIN = "Pin Reset";

	//Operations
	public static final String OP_CHANGE_PIN = "Change PIN";

	public static final String OP_RESET_PIN = "Reset PIN";

	public static final String OP_FIND_DEC_OWNED = "Find Declarant Owned";
	public static final String OP_FIND_CMP_OWNED = "Find Consignee Owned";

	// Operation information
	public final static int OI_CHANGE_PIN = SR_OFFSET + 1272; // = 2297

	public final static int OI_RESET_PIN = OI_CHANGE_PIN + 1; // = 2298

	public final static int OI_FIND_DEC_OWNED = OI_CHANGE_PIN + 2; // = 2299

	public final static int OI_FIND_CMP_OWNED = OI_CHANGE_PIN + 3; // = 2300

	/**
	 * LBL and VAL name the label and value segments under the owner's PIN segment; NEW, CFM and
	 * OLD name elements inside them.
	 */
	public static final String LBL = "LBL";
	public static final String VAL = "VAL";
	public static final String PIN = "PIN";
	public static final String NEW = "NEW";
	public static final String CFM = "CFM";
	public static final String OLD = "OLD";

}

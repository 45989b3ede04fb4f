/*
 * Holds the shared constants of the cash declaration receipt: numeric function and operation ids,
 * reference table, column and event names, the segment and field names the document tree is built
 * from, operation and status labels, and error texts. DS_cashDecl, DS_cashMop, DS_cashOth and
 * D_cashDeclOut implement it, so they use these names unqualified. D_cashDeclOut builds its data
 * model from the segment names, and the row classes pass the table and column names to their
 * connector rules. Nothing here holds state or logic.
 */
package un.accounts.cashDeclOut;

/**
 * This interface is the store place for all strings and static finals
 */
public interface C_cashDeclOut {

	/**
	 * Every int code in this interface is distinct from every other, ranging from 257 to 3054;
	 * adding a duplicate would make two ids indistinguishable wherever they are compared.
	 */
	public static final int S_SET_ID_AFTER_COMMIT = 1224;
	public static final String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";

	// //////////////TAX C_cashDeclOut//////////////////////////////////
	public static final String TAX = "TAX";
	/**
	 * GET_DECOMPTE is the id passed to every R_DecompteTaxes built in DS_cashDecl, DS_cashOth and
	 * D_cashDeclOut.
	 */
	public static final int GET_DECOMPTE = 1225;
	public static final String UN_TAX_TAB = "UN_TAX_TAB";
	public static final String TAX_COD = "TAX_COD";
	/**
	 * The constant TAX_NAM holds the value TAX_DSC, so the name and the column it stands for
	 * differ.
	 */
	public static final String TAX_NAM = "TAX_DSC";

	// //////////////////////////////////////////
	// States - statuses
	// //////////////////////////////////////////

	static final String ST_REFUNDED = "Refunded";

	// //////////////////////////////////////////
	// Operations
	// //////////////////////////////////////////

	static final String OP_REFUND = "Refund";
	/**
	 * Fields of an interface are implicitly public, static and final, so these names declared
	 * without modifiers are as visible as the public ones.
	 */
	static final String OP_PRINT = "Print";
	static final String OP_DESIGN = "Design";
	static final String OP_VIEW = "View";

	// /////////////////////////////////////////
	// OPERATION IDS.
	// /////////////////////////////////////////

	static final int OI_REFUND = 257;
	static final int OI_PRINT = 258;

	// /////////////////////////////////////////
	// OPERATION MESSAGE IDS
	// /////////////////////////////////////////

	static final String OC_NEW = "New";
	/**
	 * OC_NEW is compared with the started operation's name in D_cashDeclOut to choose the event
	 * the tax breakdown rule is attached to.
	 */
	static final String OA_REFUND = "Validate refund";

	/******************/
	/* Function Ids */
	/******************/

	public static final int CHK_DEC = 1026;
	public static final int CHK_CMP = 1027;
	public static final int GET_AMT = 1028;

	public static final int UPDATE_DECL = 1034;
	public static final int DO_PRINTALT = 1074;
	public static final int DO_REFUND = 1076;
	public static final int GET_USR_AUTHORIZED_CUOS = 3054;
	public static final int DO_PRINT_PDF = 1080;
	public static final int DO_SERVER_PRINT_PDF = 1081;
	public static final int DO_TASK_PRINT_PDF = 1082;
	public static final int DO_PRINT_WITH_PREVIEW = 2152;
	public static final int RETRIEVE_CASH_DECL_OUT_FOR_SAD = 2153;

	public static final String BCK_GRD = "BCK_GRD1";
	public static final String PDF1 = "PDF1";

	/***** CUO TABLE ******/
	public static final String UN_CUO_TAB = "UN_CUO_TAB";
	/**
	 * Each reference table block gives the table name, the column names read from it, an event
	 * name for it and a numeric load id.
	 */
	public static final String CUO_COD = "CUO_COD";
	public static final String CUO_NAM = "CUO_NAM";
	public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	public static final int CUO_LOAD = 1125;

	/***** MOP TABLE ******/
	public static final String UN_MOP_TAB = "UN_MOP_TAB";
	public static final String MOP_COD = "MOP_COD";
	public static final String MOP_BNK = "MOP_BNK";
	/**
	 * DS_cashMop reads this table's description through the literal column name MOP_DSC, which has
	 * no constant here.
	 */
	public static final String MOP_VAL = "MOP_VAL";
	public static final String MOP_TAB_EVENT = "MOP_TAB_EVENT";
	public static final int MOP_LOAD = 1126;

	/***** ATO TABLE ******/
	public static final String UN_ATO_TAB = "UN_ATO_TAB";
	public static final String ATO_COD = "ATO_COD";
	/**
	 * ATO_SDC is the column name DS_cashOth pairs with its NAM field in the connector rule for
	 * UN_ATO_TAB.
	 */
	public static final String ATO_SDC = "ATO_SDC";
	public static final String ATO_TAB_EVENT = "ATO_TAB_EVENT";
	public static final int ATO_LOAD = 1127;

	/***** BNK TABLE ******/
	public static final String UN_BNK_TAB = "UN_BNK_TAB";
	public static final String BNK_COD = "BNK_COD";
	public static final String BNK_TAB_EVENT = "BNK_TAB_EVENT";
	public static final int BNK_LOAD = 1128;

	/***** CMP TABLE ******/
	public static final String UN_CMP_TAB = "UN_CMP_TAB";
	public static final String CMP_COD = "CMP_COD";
	public static final String CMP_NAM = "CMP_NAM";
	public static final String CMP_ADR = "CMP_ADR";
	public static final String CMP_AD2 = "CMP_AD2";
	public static final String CMP_AD3 = "CMP_AD3";
	public static final String CMP_AD4 = "CMP_AD4";
	public static final String CMP_TAB_EVENT = "CMP_TAB_EVENT";
	public static final int CMP_LOAD = 1129;

	/***** DEC TABLE ******/
	public static final String UN_DEC_TAB = "UN_DEC_TAB";
	public static final String DEC_COD = "DEC_COD";
	public static final String DEC_NAM = "DEC_NAM";
	public static final String DEC_ADR = "DEC_ADR";
	public static final String DEC_AD2 = "DEC_AD2";
	public static final String DEC_AD3 = "DEC_AD3";
	public static final String DEC_AD4 = "DEC_AD4";
	public static final String DEC_TAB_EVENT = "DEC_TAB_EVENT";
	public static final int DEC_LOAD = 1130;

	public static final int ADJUST_FCY = 1078;

	/***** CUR TABLE *****/
	public static final String CUR_TAB = "UN_CUR_TAB";
	/**
	 * Unlike the other tables, the currency and rate table names are held in CUR_TAB and RAT_TAB
	 * rather than UN_-prefixed constant names, though their values keep the UN_ prefix.
	 */
	public static final String CUR_COD = "CUR_COD";
	public static final String CUR_DSC = "CUR_DSC";
	public static final int CUR_LOAD = 1175;
	public static final String CUR_TAB_EVENT = "CUR_TAB_EVENT";

	/***** RAT TABLE *****/
	public static final int RAT_LOAD = 1176;
	public static final String RAT_TAB_EVENT = "RAT_TAB_EVENT";
	public static final String RAT_TAB = "UN_RAT_TAB";
	public static final String CUR_REF = "CUR_REF";
	public static final String RAT_EXC = "RAT_EXC";

	/*********************/
	/* Data / Segments */
	/*********************/
	/**** Header ****/
	public static final String WDE = "WDE";
	/**
	 * WDE is the top-level field that the five set-date rules in D_cashDeclOut are attached to and
	 * that each attached finder rule receives.
	 */
	public static final String TMZ = "TMZ";

	/**
	 * Segment and field names are reused at several levels; for example COD appears under IDE,
	 * TRA.DEC, TRA.CMP and FCY.CUR, and AMT is both a segment and a field.
	 */
	public static final String DAT = "DAT";
	public static final String BEG = "BEG";
	public static final String END = "END";

	/**** Traders ****/
	public static final String ADD = "ADD";
	public static final String AD1 = "AD1";
	public static final String AD2 = "AD2";
	public static final String AD3 = "AD3";
	public static final String AD4 = "AD4";

	/***** AMT *****/
	
	public static final String AMT = "AMT";

	/*** ASS ***/
	public static final String ASS = "ASS";
	/*** BNK ***/
	public static final String BNK = "BNK";
	/*** CMP ***/
	public static final String CMP = "CMP";
	
	 /*** COD ***/
    public static final String COD  = "COD";
	/*** CUR ***/
	public static final String CUR = "CUR";
	/*** DEC ****/
	public static final String DEC = "DEC";
	/*** SAD ****/
	public static final String SAD = "SAD";
	/**
	 * IDE is the receipt reference segment: year, office code and name, serial, number and a TOT
	 * sub-segment.
	 */
	public static final String IDE = "IDE";
	// Label
	public static final String LBL = "LBL";
	
	public static final String NAM = "NAM";
	
	public static final String MOD = "MOD";

	/*** MOP ****/
	public static final String MOP = "MOP";

	/**** NBR Number ****/
	public static final String NBR = "NBR";
	public static final String NB1 = "NB1";

	
    /*** OTH ***/
	public static final String OTH = "OTH";
	/**** Signature ****/
	public static final String OFF = "OFF";
	public static final String PLC = "PLC";

	public static final String REF = "REF";

	public static final String SER = "SER";
	/**** Signatures ****/
	public static final String SIG = "SIG";
	/*** TOT ***/
	public static final String TOT = "TOT";
	/*** TRA ***/
	public static final String TRA = "TRA";
	public static final String YEA = "YEA";
	/******** DOCUMENT ********/
	public static final String OPE = "OPE";
	/**
	 * OPE is the segment holding DAT, SFT and NBR in D_cashDeclOut; CUO is the office segment of
	 * each declaration row.
	 */
	public static final String SFT = "SFT";
	public static final String CUO = "CUO";
	public static final String INSTANCE_ID = "INSTANCE_ID";

	public static final String cashDeclOut = "cashDeclOut";

	/***** ERROR MESSAGES ******/

	public static final String Err_DecDecIC = "Declarant and declaration incompatible";
	/**
	 * The error texts are plain English strings and are not passed through lng the way human names
	 * are.
	 */
	public static final String Err_ComDecIC = "Company and declaration incompatible";

	// Currency

	public static final String FCY = "FCY";
	public static final String RAT = "RAT";
	public static final String PDF = "PDF";
		// Internationalisation data
		public final static String LNG = "LNG";
		/**
		 * LNG and LCT are copied from the document into outgoing event data sets by
		 * D_cashDeclOut.applyMiddleEvent.
		 */
		public final static String LCT = "LCT";

}

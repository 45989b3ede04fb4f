package un.accounts.serial.lettering;

/**
 * Shared names for the Lettering document: operation and event names, data field codes and the
 * default serial. D_Lettering and R_Init_Document implement it to use these names unqualified.
 */
public interface C_Lettering {

	/** FIRST VALUE */
	public static final Integer FIRST_VALUE = new Integer(0);
	/** Document state REGISTERED */
	public static final String ST_REGISTERED = "Registered";

	/** Document state DELETED */
	public static final String ST_DELETED = null;

	/** New operation class */
	public static final String OC_NEW = "New";

	/** Change operation class */
	public static final String OC_AMEND = "Amend";

	/** Delete operation class */
	public static final String OC_DELETE = "Delete";

	/** Operation DESIGN */
	public static final String OP_DESIGN = "Design";

	/** Operation VIEW */
	public static final String OP_VIEW = "View";

	/** Operation CREATE */
	public static final String OP_CREATE = "Create";

	/** Operation AMEND */
	public static final String OP_AMEND = "Amend";

	/** Operation DELETE */
	public static final String OP_DELETE = "Delete";
	
	/** Operation LOCK */
	public static final String OP_LOCK ="Lock";
		
	/** Operation UNLOCK */
	public static final String OP_UNLOCK="Unlock";
	
	/** Operation CONFIGURE */
	public static final String OP_CONFIGURE="Configure";

	/** Operation VIEW_USER */
	public static final String OP_VIEW_USER="Consult";

	/** Operation VIEW_DEF */
	public static final String OP_VIEW_DEF="View Def";

	
	/** Activity VALIDATE */
	public static final String OA_VALIDATE = "Validate";

	/** Activity DELETE */
	public static final String OA_DELETE = "Delete";

	/** Event CREATE */
	public static final int OE_CREATE = 2025;

	/** Event AMEND */
	public static final int OE_AMEND = 2026;

	/** Event DELETE */
	public static final int OE_DELETE = 2027;

	/** Event CONFIGURE */
	public static final int OE_CONFIGURE = 2028;

	/** Event VIEW */
	public static final int OE_VIEW = 2029;

	/** Event VIEW_DEF */
	public static final int OE_VIEW_DEF = 2030;

	/** Event VIEW_USER */
	public static final int OE_VIEW_USER = 2031;
	
	/** Event DO_PRINT */
	public static final int DO_PRINT= 2074;
	
	/**
	 * Derived from DO_PRINT: 2074 + 10 = 2084. Changing DO_PRINT moves this event code too.
	 */
	public final static int CHK_KEYS = DO_PRINT+10;
	
	/**
	 * 2074 + 20 = 2094. R_Init_Document sends this to the server on "Configure" and "Consult" and
	 * reads the OPE field from the answer.
	 */
	public final static int CHK_OPE = DO_PRINT+20;

	/** CUO table name in the HT */
	public static final String CUO_TAB = "UN_CUO_TAB";

	/** CUO code field in the HT table */
	public static final String CUO_COD = "CUO_COD";

	/** CUO name field in the HT table */
	public static final String CUO_NAM = "CUO_NAM";

	/** CUO data in UNKernel field */
	public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";

	/** CUO_LOAD event */
	public static final int CUO_LOAD=1165;
	
	
	/** INSTANCE_ID id */
	public static final String INSTANCE_ID = "instanceId";
	
	
	
	
	//DATA SEGMENTS AND FIELDS
	
	/** CASH PAYMENT DECLARATION MODEL */
	public static final String CSH_PAY_DECL = "CH1";
	
	/** CREDIT PAYMENT DECLARATION MODEL */
	public static final String CRE_PAY_DECL = "CH2";
	/** FUNDINGS PREPAYMENT ACCOUNT MODEL */	
	public static final String FUN_PRE_ACC = "CH3";
	
	/** OTHER PAYMENTS IN MODEL */	
	public static final String OTH_PAY_IN = "CH4";
	
	/** REFUND PREPAYMENT ACCOUNT MODEL */	
	public static final String REF_PRE_ACC = "CH5";
	
	/** OTHER PAYMENTS OUT MODEL */	
	public static final String OTH_PAY_OUT = "CH6";
	
	/** CASH REFUND MODEL */	
	public static final String REF_CSH_DECL = "CH7";
	
	/** CREDIT REFUND MODEL */	
	public static final String REF_CRE_DECL = "CH8";
	
	/** ASSESSMENT OF PREPAID L51  MODEL */	
	public static final String ASS_PRE_DECL = "CH9";
	
	/** CLOSING BALANCE MODEL */	
	public static final String CLOSING_BAL = "CH10";
	
	/** POST ENTRY PREPAYMENT REFUND MODEL */	
	public static final String PEN_PRE_REFU = "CH11";
	
	/** POST ENTRY ADDITIONAL PAYMENT MODEL */	
	public static final String PEN_ADD_PAYM = "CH12";
	
	/** CREDIT STATEMENT MODEL */	
	public static final String CRE_STATEMENT = "CH13";
	
	/**
	 * The value is "CHK14", unlike the "CHn" pattern of the fields above, and D_Lettering never
	 * adds it to the data model.
	 */
	public final static String POR_RPT = "CHK14";
	
	/** flag for "how the document can be configured" */
	public final static String FLG = "FLG";
	
	/** configuration check result field */
	public final static String OPE = "OPE";
	
	/** default serial */
	public final static String DEFAULT_SER = "R";

	/**Language field (en,it..)*/
	public final static String LNG="LNG";
	
}

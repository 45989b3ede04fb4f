package un.accounts.serial.numbering;

/**
 * Shared names for the Numbering document: operation and event names, request codes and data field
 * codes.
 */
public interface C_Numbering {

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

	/** Event DO_PRINT */
	public static final int DO_PRINT= 2074;
	
	/**
	 * 2074 + 10 = 2084, the same value as in C_Lettering.
	 */
	public final static int CHK_KEYS = DO_PRINT+10;
	
	/**
	 * 2084 + 1 = 2085. It depends on CHK_KEYS, so the two must move together.
	 */
	public static final int GET_USR_AUTHORIZED_CUOS = CHK_KEYS + 1;
	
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
	
	/** DOCUMENT CODE  */
	public static final String CHR = "CHR";

	/** CODE  */
	public static final String COD = "COD";

	/** CURRENT VALUE  */
	public static final String CUR = "CUR";

	/** BEGINNING OF SERIAL  */
	public static final String INI = "INI";

	/** NAME  */
	public static final String NAM = "NAM";

	/** SERIAL  */
	public static final String SER = "SER";
	
	/** Segment CUSTOMS SITE   */
	public static final String SIT = "SIT";
	
	/** YEAR   */
	public static final String YER = "YER";
	
	/** WORK DATE   */
	public static final String WDE = "WDE";
	
	/** TIME ZONE   */
	public static final String TMZ = "TMZ";
	
	/**Language field (en,it..)*/
	public final static String LNG="LNG";
	
}

/*
 * Shared constants for the company account module: status and operation labels, numeric operation
 * and event ids, historized table names, and the short codes used as segment and field names in
 * the data models. Every class in this package implements the interface so it can use these names
 * unqualified. The document, its sub-documents and the finder have to use the same codes in their
 * ds(...) and de(...) lookups to reach the same fields. Interface fields are implicitly public,
 * static and final, so the modifiers written here add nothing.
 */
package un.accounts.MngCmpAcc;

public interface C_MngCmpAcc{
	/**
	 * Status values. F_MngCmpAcc matches its row colors on these exact strings, so changing a text
	 * changes which rows get colored. ST_VALIDATE has the same text as OC_VALIDATE, OP_VALIDATE
	 * and OA_VALIDATE, so a comparison by value cannot tell a status from an operation.
	 */
	static final String ST_SUSPENDED = "Suspended"; //$NON-NLS-1$
	static final String ST_ACTIVE = "Active"; //$NON-NLS-1$
	static final String ST_EXPIRED = "Expired"; //$NON-NLS-1$
	static final String ST_DELETED = "Deleted"; //$NON-NLS-1$
	static final String ST_VALIDATE = "Validate"; //$NON-NLS-1$
	static final String ST_EXTENDED = "Extended"; //$NON-NLS-1$
	/**
	 * Operation codes. Several share their text with the OP_ and OA_ groups below; for example
	 * OC_UPDATE, OP_UPDATE and OA_UPDATE are all "Update". Keep matching entries in step when one
	 * of them changes.
	 */
	static final String OC_NEW = "New"; //$NON-NLS-1$
	static final String OC_NEW_PUNCTUAL = "New Punctual"; //$NON-NLS-1$
	static final String OC_HIDDEN_NEW = "Hidden New"; //$NON-NLS-1$
	static final String OC_EXPIRE = "Expire"; //$NON-NLS-1$
	static final String OC_DIRECT_DELETE = "Direct Delete"; //$NON-NLS-1$
	static final String OC_UPDATE = "Update"; //$NON-NLS-1$
	static final String OC_HIDDEN_UPDATE = "Hidden Update";
	static final String OC_ACTIVATE = "Activate"; //$NON-NLS-1$
	static final String OC_VALIDATE = "Validate"; //$NON-NLS-1$ 
	static final String OC_SUSPEND = "Suspend"; //$NON-NLS-1$
	static final String OC_EXTEND = "Extend"; //$NON-NLS-1$
	/**
	 * Operation names. OP_DESIGN, OP_VIEW, OP_LOCK, OP_UNLOCK and OP_ACC_SUMMARY have no
	 * counterpart in the OC_ or OA_ groups.
	 */
	static final String OP_DESIGN = "Design"; //$NON-NLS-1$
	static final String OP_VIEW = "View"; //$NON-NLS-1$
	static final String OP_CREATE = "Create"; //$NON-NLS-1$
	static final String OP_CREATE_PUNCTUAL = "Create Punctual"; //$NON-NLS-1$
	static final String OP_HIDDEN_CREATE = "Hidden Create";
	static final String OP_VALIDATE = "Validate";
	static final String OP_EXTEND = "Extend";
	static final String OP_EXPIRE = "Expire";
	static final String OP_DIRECT_DELETE = "Direct Delete"; //$NON-NLS-1$
	static final String OP_ACTIVATE= "Activate";
	static final String OP_SUSPEND = "Suspend";
	static final String OP_UPDATE = "Update";
	static final String OP_HIDDEN_UPDATE = "Hidden Update";
	static final String OP_LOCK = "Lock"; //$NON-NLS-1$
	static final String OP_UNLOCK = "Unlock"; //$NON-NLS-1$
	static final String OP_ACC_SUMMARY = "Account Summary";
	/**
	 * The ten OA_ values repeat the OP_ texts one for one for the operations they cover.
	 */
	static final String OA_VALIDATE = "Validate"; //$NON-NLS-1$
	static final String OA_CREATE_PUNCTUAL = "Create Punctual"; //$NON-NLS-1$
	static final String OA_CREATE = "Create"; //$NON-NLS-1$
	static final String OA_UPDATE = "Update"; //$NON-NLS-1$
	static final String OA_HIDDEN_CREATE = "Hidden Create"; //$NON-NLS-1$
	static final String OA_ACTIVATE = "Activate"; //$NON-NLS-1$
	static final String OA_SUSPEND = "Suspend"; //$NON-NLS-1$
	static final String OA_DIRECT_DELETE = "Direct Delete"; //$NON-NLS-1$
	static final String OA_EXPIRE = "Expire"; //$NON-NLS-1$
	static final String OA_EXTEND = "Extend"; //$NON-NLS-1$
	//Definition of the operation id's
	final static int CHK_CMP = 1074;
	final static int CHK_DEC = 1075;
	final static int CHK_ACC = 1035;
	final static int DO_PRINTALT = 1034;
	final static int DO_PRINT_RECEIPT = 1124;
	/**
	 * The numeric ids are not ordered by declaration: OI_HIDDEN_UPDATE is 273 and OI_VALIDATE is
	 * 269. No two operation, event, load or offset ids share a value, so check a new id against
	 * the whole interface rather than taking the next number.
	 */
	final static int OI_CREATE = 257;
	final static int OI_CREATE_PUNCTUAL = 268;
	final static int OI_ACTIVATE= 258;
	final static int OI_SUSPEND = 259;
	final static int OI_UPDATE = 260;
	final static int OI_HIDDEN_UPDATE = 273;
	final static int OI_EXPIRE = 261;
	final static int OI_DIRECT_DELETE = 262;
	final static int OI_HIDDEN_CREATE = 263;
	final static int OI_VALIDATE = 269 ;
	final static int OI_EXTEND = 270;
	final static int OI_ACC_SUMMARY = 264;
	final static int ASK_ACC_SUMMARY = 3033;
	final static int GET_ACC_SUMMARY = 3034;
	final static int DO_SERVER_PRINT_PDF = 1081;
	//Definition of the models event id's
	final static int MEN_LOC_NEW = 1044;
	final static int MEN_LOC_DEL = 1045;
	final static int GET_USR_GOLDEN = 1082;
	final static int MEN_DET_NEW = 1083;
	final static int MEN_DET_DEL = 1084;
	final static int MEN_DET_RTV = 1085;
	final static int MEN_DET_UPT = 1086;
	final static int MEN_DET_CHG = 1087;
    // Offset 
	final static int SR_OFFSET = 1025;
	//Table id definition
	final static String BNK_TAB = "UN_BNK_TAB"; //$NON-NLS-1$
	final static int BNK_LOAD = 2074;
	final static String BNK_TAB_EVENT = "BNK_TAB_EVENT"; //$NON-NLS-1$
	final static String BRA_TAB = "UN_BRA_TAB"; //$NON-NLS-1$
	final static int BRA_LOAD = 2075;
	final static String BRA_TAB_EVENT = "BRA_TAB_EVENT"; //$NON-NLS-1$
	final static String UN_CPR_TAB = "UN_CPR_TAB"; //$NON-NLS-1$
	final static int CPR_LOAD = 2076;
	final static String CPR_TAB_EVENT = "CPR_TAB_EVENT"; //$NON-NLS-1$
	final static String CUO_TAB = "UN_CUO_TAB";
	final static int CUO_LOAD = 2077; 
	final static String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	/**
	 * The codes from here on are element and segment names, and one code can name different fields
	 * at different depths. For example, ds(ACC).de(COD) and ds(ACC).ds(CMP).de(COD) are distinct
	 * fields.
	 */
	final static String INSTANCE_ID = "INSTANCE_ID"; //$NON-NLS-1$
	final static String WDE = "WDE"; //$NON-NLS-1$
	final static String TMZ = "TMZ"; //$NON-NLS-1$
	final static String ACC = "ACC"; //$NON-NLS-1$
	final static String COD = "COD"; //$NON-NLS-1$
	final static String MOD = "MOD"; //$NON-NLS-1$
	final static String IMP = "IMP"; //$NON-NLS-1$
	final static String DAT = "DAT"; //$NON-NLS-1$
	final static String BEG = "BEG"; //$NON-NLS-1$
	final static String END = "END"; //$NON-NLS-1$
	final static String ERR = "ERR"; //$NON-NLS-1$
	final static String TMP = "TMP"; //$NON-NLS-1$
	final static String TYP = "TYP"; //$NON-NLS-1$
	final static String TYP_ACC = "TYP_ACC"; //$NON-NLS-1$
	final static String CMP = "CMP"; //$NON-NLS-1$
	final static String DEC = "DEC"; //$NON-NLS-1$
	final static String AGR = "AGR"; //$NON-NLS-1$
	final static String DSC = "DSC"; //$NON-NLS-1$
	final static String OPE = "OPE"; //$NON-NLS-1$
	final static String NAM = "NAM"; //$NON-NLS-1$
	final static String ADD = "ADD"; //$NON-NLS-1$
	final static String BAL = "BAL"; //$NON-NLS-1$
	final static String STA = "STA"; //$NON-NLS-1$
	final static String AMT = "AMT"; //$NON-NLS-1$
	final static String INF = "INF"; //$NON-NLS-1$
	final static String PUN = "PUN"; //$NON-NLS-1$
	final static String OVE = "OVE"; //$NON-NLS-1$
	final static String GRP = "GRP"; //$NON-NLS-1$
	final static String BNK = "BNK"; //$NON-NLS-1$
	final static String BRA = "BRA"; //$NON-NLS-1$
	final static String CPR = "CPR"; //$NON-NLS-1$
	final static String PDF = "PDF"; //$NON-NLS-1$
	final static String NBR = "NBR"; //$NON-NLS-1$
	final static String DET = "DET"; //$NON-NLS-1$
	final static String FAC = "FAC"; //$NON-NLS-1$
	/**
	 * These have the same texts as the ST_ status constants, so a change to one must be made to
	 * both.
	 */
	final static String ACTIVE = "Active";
	final static String VALIDATE = "Validate";
	final static String SUSPENDED = "Suspended";
	final static String DELETED = "Deleted";
	final static String EXPIRED = "Expired";
	final static String EXTENDED = "Extended";
	/**
	 * Account type code and description, given as a pair. ACC.TYP in D_MngCmpAcc has matching COD
	 * and DSC fields.
	 */
	final static String ACC_TYP_COD = "7";
	final static String ACC_TYP_DSC = "Company";
	final static String MngWhsAcc = "MngWhsAcc";
	final static String CUO = "CUO";
	final static String SUM = "SUM";
	final static String LST = "LST";
	final static String DBT = "DBT";
    final static String CRE = "CRE";
	final static String SER = "SER";
	final static String NUM = "NUM";
	final static String DAM = "DAM";
	final static String REM = "REM";
	final static String EDA = "EDA";
	final static String EDC = "EDC";
	final static String EDP = "EDP";
	final static String XDA = "XDA";
	final static String XDC = "XDC";
	final static String XDP = "XDP";
}

/*
 * Holds the shared constants that the warehouse guarantee debiting document, its finder and its
 * rules get by implementing this interface. It covers operation and status names, integer event
 * codes passed to the middle tier, the historized customs office table names, and the short names
 * of data sets and fields.
 */
package un.accounts.DebitingWhsGua;

/**
 * The constant interface of the warehouse guarantee account debiting document.
 */
public interface C_DebitingWhsGua {
	/**
	 * R_Init_Document compares the document's operation class name to this value to enable the
	 * office code and reset the balances.
	 */
	public final static String OC_NEW = "New" ;
	/**
	 * The finder uses this status to colour debited rows.
	 */
	public final static String ST_DEBITED = "Debited" ;
	public final static int OI_DEBIT = 257 ;
	public final static String OP_DEBIT = "Debit" ; 
	public final static String OP_DESIGN = "Design" ;
	public final static String OP_VIEW = "View" ;
	
	public final static String OA_DEBIT = "Validate debit" ;
	
	public final static int CHK_DEC = 1025;
	public final static int DO_DEBIT = 1034; 
	public final static int GET_BAL = 1035; 
	public final static int DO_PRINTALT = 1039; 
	//to display authorized customs offices of user
	public final static int GET_USR_AUTHORIZED_CUOS = 3054 ;
	
	public final static String UN_CUO_TAB = "UN_CUO_TAB";
	public final static String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	
	public final static int CUO_LOAD = 1125;
	
	public final static String INSTANCE_ID = "INSTANCE_ID"; 
	
	/**
	 * IDE, AMT, GUA and BAL name segments; the other short names are fields, and COD and PRE each
	 * appear under more than one segment.
	 */
	public final static String WDE = "WDE"; 
	public final static String TMZ = "TMZ"; 
	public final static String IDE = "IDE"; 
	public final static String COD = "COD"; 
	public final static String NAM = "NAM"; 
	public final static String AMT = "AMT"; 
	public final static String PRE = "PRE"; 
	public final static String WTD = "WTD"; 
	public final static String GUA = "GUA"; 
	public final static String BAL = "BAL"; 
	public final static String CUR = "CUR";
	public final static String LNG = "LNG";
	/**
	 * Passed to the KDocument constructor as the document's name.
	 */
	public final static String DebitingWhsGua = "DebitingWhsGua";

}

/*
 * Constants shared by the cashOthIn document and its OTH and MOP line types, which all implement
 * this interface. They cover operation, status and action names; the numeric ids of events the
 * document raises, such as print, payment, transaction reference, authorized offices, declarant
 * and company checks, FCY adjustment, intermediate steps and manifest checks; the names, event
 * names and load ids of the historized tables it registers; and the segment and field names its
 * data model is built from.
 */
package un.accounts.cashOthIn;

public interface C_cashOthIn
{

	// Event & results dataset names
	final static String PDF = "PDF";
	final static String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";

	final static String ST_PAID = "Paid";
    final static String OP_PAY    		= "Pay";
    final static String OP_PRINT  		= "Print";
	final static String OP_DESIGN 		= "Design";
	final static String OP_VIEW   		= "View";
	/**
	 * OI_PAY and OI_PRINT have the same values as OI_CREATE and OI_UPDATE in the cashMvt and
	 * cashGtyMvt constants, so these ids cannot be told apart by value across those interfaces.
	 */
	final static int    OI_PAY    		= 0x101;
	final static int    OI_PRINT  		= 0x102;
	final static String OC_NEW    		= "New";
	final static String OA_PAY    		= "Validate payment";

	final static int CHK_DEC = 0x402; // check declarant
	final static int CHK_CMP = 0x403; // check company

	// print and payment events
	final static int DO_PRINTALT   		= 0x432;	// print document
	final static int DO_PRINT   		= 0x433;	// print document
	final static int DO_PAYMENT			= 0x434;
	final static int GET_TRANSACTION_REF= 0x435;
	/**
	 * Event ids already in use here are 0x402–0x403, 0x432–0x437, 0x465–0x468, 0x497–0x498,
	 * 0x4C8–0x4C9 and 0xBD0; a new event id must avoid them all.
	 */
	final static int GET_USR_AUTHORIZED_CUOS = 0x436;

	// Attached finder offices
	final static String UN_CUO_TAB = "UN_CUO_TAB";
	final static String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	final static int CUO_LOAD = 0x465;

	// Attached finder code modes
	final static String UN_MOP_TAB = "UN_MOP_TAB";
	/**
	 * MOP_COD, ATI_COD and CUR_COD are passed to the connector rules in DS_cashMop, DS_cashOth and
	 * D_cashOthIn along with their table names; BNK_COD is used the same way for the bank table.
	 */
	final static String MOP_COD = "MOP_COD";
	final static String MOP_BNK = "MOP_BNK";
	final static String MOP_VAL = "MOP_VAL";
	final static String MOP_TAB_EVENT = "MOP_TAB_EVENT";
	final static int MOP_LOAD = 0x466;
	
	// Attached finder other taxes and duties
	final static String UN_ATI_TAB = "UN_ATI_TAB";
	final static String ATI_COD = "ATI_COD";
	final static String ATI_FRM = "ATI_FRM";
	final static String ATI_SDC = "ATI_SDC";
	final static String ATI_TAB_EVENT = "ATI_TAB_EVENT";
	final static int ATI_LOAD = 0x467;

	// Attached finder Banks
	final static String UN_BNK_TAB = "UN_BNK_TAB";
	final static String BNK_COD = "BNK_COD";
	final static String BNK_TAB_EVENT = "BNK_TAB_EVENT";
	final static int BNK_LOAD = 0x468;

	final static String WDE = "WDE";
	final static String TMZ = "TMZ";
	final static String DAT = "DAT";

	final static String BEG = "BEG";
	final static String END = "END";
	final static String ADD = "ADD";
	final static String AD1 = "AD1";
	final static String AD2 = "AD2";
	final static String AD3 = "AD3";
	final static String AD4 = "AD4";

	final static String AMT = "AMT";
	final static String TEN = "TEN";
	final static String CHG = "CHG";
	final static String ASS = "ASS";	
	final static String BNK = "BNK";
	final static String CMP = "CMP";
	final static String COD = "COD";
	final static String DEC = "DEC"; // declarant code
	final static String SAD = "SAD";
	final static String IDE = "IDE"; // Quittance-related information
	final static String NAM = "NAM";
	final static String MOD = "MOD";
	final static String MOP = "MOP";
	final static String NBR = "NBR";
	final static String OTH = "OTH";
	final static String OFF = "OFF";
	final static String REF = "REF";
	final static String SER = "SER";
	final static String TMP = "TMP";
	final static String TOT = "TOT";
	final static String TRA = "TRA";
	final static String YEA = "YEA";
    final static String MSG_NUM = "MSG_NUM";

	// instance ID
	final static String INSTANCE_ID = "INSTANCE_ID";

	/**
	 * Also used as the document name that D_cashOthIn passes straight to its constructor, rather
	 * than a localized lng text as in D_cashMvt.
	 */
	final static String cashOthIn = "cashOthIn";
	final static String OPE = "OPE";
	final static String SFT = "SFT";
	
	// Adjust Total Fcy Amount
	public final static int ADJUST_FCY = 0x437;
	
    // Currencies and Rates
	public final static String CUR_TAB = "UN_CUR_TAB";
	/**
	 * Unlike the UN_*_TAB constants above, whose values equal their names, CUR_TAB and RAT_TAB
	 * hold the values UN_CUR_TAB and UN_RAT_TAB; D_cashOthIn registers both with their event
	 * names.
	 */
	public final static String CUR_COD = "CUR_COD";	
	public final static String CUR_DSC = "CUR_DSC";	
	public final static int CUR_LOAD = 0x497;
	public final static String CUR_TAB_EVENT = "CUR_TAB_EVENT";
	public final static int RAT_LOAD = 0x498;
	public final static String RAT_TAB_EVENT = "RAT_TAB_EVENT";
	public final static String RAT_TAB = "UN_RAT_TAB";
	public final static String CUR_REF = "CUR_REF";
	public final static String RAT_EXC = "RAT_EXC";
	public final static String FCY = "FCY";
	public final static String CUR = "CUR";
	public final static String RAT = "RAT";
	/**
	 * Field that D_cashOthIn copies into a middle-event dataset that lacks it.
	 */
	public final static String LNG = "LNG";
	
	// Intermediate events
   public final static int S_DO_PRINTOUT_RECEIPT 			= 0x4C8;
   public final static int S_SET_ID_AFTER_COMMIT		= 0x4C9;

   // Manifest information check
   public final static int CHK_MANIFEST_DATA = 0xBD0;
}

/*
 * Constants shared by the cashOthOut document, its two item sub-documents, its finder and its
 * rules, which implement this interface so they can use the names unqualified. There are message
 * and operation codes, a status name, and names of historized lookup tables with their column keys
 * and load codes. Most entries are short labels that name segments and fields in the document
 * tree. The same label is reused at several levels, so a label picks out a field only together
 * with the data set it is looked up in.
 */
package un.accounts.cashOthOut;

public interface C_cashOthOut {
	// ______________________________________ Types of messages ___
	static final int S_DO_PRINTOUT_RECEIPT = 0x04C8;
	
	static final int S_SET_ID_AFTER_COMMIT = 0x04C9;
	
			static final String PDF = "PDF";
			static final String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";
	
	// ___________________________________ Possible status ______
	static final String ST_REFUNDED = "Refunded";
	
	// ___________________________________ Send Event operations 
	static final String OP_REFUND = "Refund";
	static final String OP_PRINT= "Print";
	static final String OP_DESIGN = "Design";
	static final String OP_VIEW = "View";
	
	// ___________________________________ Function Operation 
	static final int OI_REFUND = 0x0101;
	static final int OI_PRINT = 0x0102;
	
	// ___________________________________ Operation Code 
	static final String OC_NEW = "New";
	
	// ___________________________________ Local business operation 
	static final String OA_REFUND = "Validate refund";
	
	// _________________________ Internally used message numeric codes
	static final int CHK_DEC = 0x0402;				// Checks for declaration data
	static final int CHK_CMP = 0x0403;				// Checks for declaration data
	
	// ____________________________________________ Operations 
	static final int DO_PRINTALT = 0x0432;
	static final int DO_PRINT = 0x0433;
	static final int DO_REFUND = 0x0434;	
	static final int GET_TRANSACTION_REF	= 0x0435;	
	
	// ____________________________________________ Get message for the status
	static final int GET_USR_AUTHORIZED_CUOS = 0x0BEE;		// Authorized Customs Offices
	
	// ____________________________________________ Get message for table session 
	static final String  UN_CUO_TAB  = "UN_CUO_TAB";
	/**
	 * Passed with UN_CUO_TAB to defineHistorizedTable in D_cashOthOut; the other *_TAB_EVENT names
	 * are paired with their tables the same way.
	 */
	static final String  CUO_TAB_EVENT = "CUO_TAB_EVENT";
	
	static final int CUO_LOAD = 0x0465;
	
	
	// ____________________________________________ Get message for table session 
	static final String  UN_MOP_TAB  = "UN_MOP_TAB";
	/**
	 * Column keys of UN_MOP_TAB. R_BankCodeRequired reads MOP_BNK from the row whose MOP_COD
	 * matches the entered code, and DS_cashMop looks up by MOP_COD.
	 */
	static final String  MOP_COD 	 = "MOP_COD";
	static final String  MOP_BNK     = "MOP_BNK";
	static final String  MOP_VAL 	 = "MOP_VAL";
	static final String  MOP_TAB_EVENT = "MOP_TAB_EVENT";
	
	static final int MOP_LOAD = 0x0466;
	
	// ____________________________________________ Get message for table session 
	static final String  UN_ATO_TAB = "UN_ATO_TAB";
		/**
		 * DS_cashOth looks up other-duty codes by ATO_COD and copies the ATO_SDC column into the
		 * item's NAM field.
		 */
		static final String  ATO_COD = "ATO_COD";
		static final String  ATO_FRM = "ATO_FRM";
		static final String  ATO_SDC = "ATO_SDC";
	static final String  ATO_TAB_EVENT = "ATO_TAB_EVENT";
	
	static final int ATO_LOAD = 0x0467;
	
	// ____________________________________________ Get message for table session 
	static final String  UN_BNK_TAB = "UN_BNK_TAB";
		/**
		 * DS_cashMop validates a payment line's bank against this column of UN_BNK_TAB.
		 */
		static final String  BNK_COD = "BNK_COD";
	static final String  BNK_TAB_EVENT = "BNK_TAB_EVENT";
	
	static final int BNK_LOAD = 0x0468;
	

	// ____________________________________________________ Labels 
	static final String WDE = "WDE";
	static final String TMZ = "TMZ";
	static final String DAT = "DAT";
	static final String BEG = "BEG";
	static final String END = "END";
	static final String ADD = "ADD";
	static final String AD1 = "AD1";
	static final String AD2 = "AD2";
	static final String AD3 = "AD3";
	static final String AD4 = "AD4";
	static final String AMT = "AMT";
	static final String ASS = "ASS";
	static final String BNK = "BNK";
	static final String CMP = "CMP";
	static final String COD = "COD";
	static final String CUR = "CUR";
	static final String DEC = "DEC";
	static final String SAD = "SAD";
	static final String SIG = "SIG";
	static final String IDE = "IDE";
	static final String NAM = "NAM";
	static final String MOD = "MOD";
	static final String MOP = "MOP";
	static final String NBR = "NBR";
	static final String OTH = "OTH";
	static final String OFF = "OFF";
	static final String PLC = "PLC";
	static final String REF = "REF";
	static final String SER = "SER";
	static final String TMP = "TMP";
	static final String TOT = "TOT";
	static final String TRA = "TRA";
	static final String YEA = "YEA";
	static final String MSG_NUM = "MSG_NUM";
	/**
	 * Declared as the key of D_cashOthOut.
	 */
	public static final String INSTANCE_ID = "INSTANCE_ID";
	/**
	 * Same string D_cashOthOut passes to its super constructor as the document name.
	 */
	public static final String cashOthOut = "cashOthOut";
	
	static final String OPE = "OPE";
	static final String SFT = "SFT";
	
	
	// ___________________________________________ Language
	static final String LNG = "LNG";	
		
}

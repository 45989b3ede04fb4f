/*
 * Shared constants for the cashier summary report document: state and operation names, operation
 * and action ids, authorisation messages, hashtable names and data field keys. D_CashierSummary,
 * F_CashierSummary and the rules implement this interface to use them unqualified. Several names
 * match C_CashDayBook but with different values.
 */
package un.accounts.printouts.CashierSummary;

public interface C_CashierSummary {
	 // Document state IDs
   
   public static final String ST_REQUESTED = "Requested"; // defining report states
   public static final String ST_GENERATED = "Generated";   
	 public static final String ST_CREATED = "Created";
  

   	// Operation Classes
	 public static final String OC_NEW      = "Report";
 
	 public static final String OP_DESIGN  = "Design";
	 
	 public static final String OP_REQUEST    = "Request";
	 
	 public static final String OP_GENERATE  = "Generate";
	 
	 public static final String OP_VIEW           = "View";
	   public static final String OP_NIL ="Nil";
	// Operation IDs
   public static final int OI_REQUEST   = 2286;
   /**
    * These ids are local to this document and differ from the ids used by C_CashDayBook.
    */
   public static final int OI_GENERATE  = 2287;
     public static final int OI_NIL = 2288;
  // Operation Actions
   public static final String OA_REQUEST  = "Request report";

	// Action ids
   
	public static final int CUO_LOAD =3054;
	public static final int GET_USR_AUTHORIZED_CUOS =3055;     //get user authorised customs offices 
	public static final int LAUNCH_REPORT = 3056;
   
    public static final int PREP_REPORT = 3057;
    public static final String CUO_SEPARATOR = ",";
    public static final String USR_AUTHORIZED_CUOS = "User authorized customs offices";
    public static final String AUTHORIZATION_WARNING_MESSAGE = "Warning - You are not authorized to process this in this office";
    public static final String AUTHORIZATION_ERROR_MESSAGE = "You are not authorized to perform this operation in this office";
    
    
    // Implicitly hashtables used in this document
   public static final String UN_CUO_TAB ="UN_CUO_TAB";
   public static final String CUO_TAB_EVENT ="CUO_TAB_EVENT";
	
   // Data field names used in the document model
   public static final String INSTANCE_ID = "INSTANCE_ID";
   /**
    * D_CashierSummary's model is built from INSTANCE_ID, WDE, TMZ, CUO, COD, NAM, DAT, CSH, RPT,
    * TYP, MEA and BUD.
    */
   public static final String WDE = "WDE";
   public static final String TMZ = "TMZ";
   public static final String CUO = "CUO";
   public static final String COD = "COD";
   public static final String NAM = "NAM";
   
	/**
	 * RPT is the segment that holds the three report type flags, which R_CheckBoxGroup_ReportType
	 * keeps to at most one ticked.
	 */
	public static final String RPT = "RPT" ; //report type
	public static final String TYP = "TYP" ; //Detailed receipt
    public static final String MEA = "MEA" ; //MDTA receipt
    public static final String CSH = "CSH" ; //cashier
    public static final String DAT = "DAT" ; //Date
    public static final String BUD = "BUD" ;//Budget item
    public static final String LNG = "LNG" ;
    public static final String KEYS = "KEYS" ;
	public static final String DATAS = "DATAS";
	

}

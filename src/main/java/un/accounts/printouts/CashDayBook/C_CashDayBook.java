/*
 * Shared constants for the cash day book report document: report state names, operation names and
 * ids, action ids, hashtable and column names, and the keys of the document's data fields.
 * D_CashDayBook, F_CashDayBook and the rules implement this interface, so they use these names
 * unqualified. The string keys are what ds() and de() look up, so renaming one changes every
 * lookup that uses it.
 */
package un.accounts.printouts.CashDayBook;

public interface C_CashDayBook {

    public static final String CUO_SEPARATOR = ",";
    public static final String ST_CREATED = "Created";

    public static final String USR_AUTHORIZED_CUOS = "User authorized customs offices";
    public static final String AUTHORIZATION_WARNING_MESSAGE = "Warning - You are not authorized to process this in this office";
    public static final String AUTHORIZATION_ERROR_MESSAGE = "You are not authorized to perform this operation in this office";
    
    /**
     * F_CashDayBook colours finder rows whose state is ST_REQUESTED; the other state names carry
     * no shown behaviour here.
     */
    public static final String ST_REQUESTED = "Requested"; // defining report states
    public static final String ST_GENERATED = "Generated";
    
    public static final String ST_REGISTERED = "Registered";
    public static final String ST_ASSESSED = "Assessed";
    public static final String ST_STORED = "Stored";
    
    
    public static final String OC_NEW = "New";
    
    
    
    public static final String OP_DESIGN = "Design";
    public static final String OP_VIEW = "View";
    public static final String OP_REQUEST = "Request Report";
    public static final String OP_GENERATE = "Generate Report";
    
    
    // Operation IDs
    public static final int OI_REQUEST = 257;
    /**
     * Operation ids are plain numbers local to this document; C_CashierSummary gives its own
     * request and generate operations different values.
     */
    public static final int OI_GENERATE = 258;
    
    public static final int SR_OFFSET = 1000;
    // Implicitly hashtables used in this document
    
    public static final String UN_CUO_TAB       = "UN_CUO_TAB";
    /**
     * Event table paired with UN_CUO_TAB when D_CashDayBook declares the historized customs office
     * table.
     */
    public static final String CUO_TAB_EVENT    = "CUO_TAB_EVENT";
    
    /**
     * Column names inside UN_CUO_TAB: the connector rule in D_CashDayBook looks the office up by
     * CUO_COD and copies CUO_NAM into the document's CUO/NAM field.
     */
    public static final String CUO_COD = "CUO_COD";
    public static final String CUO_NAM = "CUO_NAM";
  
    
    // Action ids
    public static final int ACT_REPORT = 1042;
    /**
     * Action ids are only meaningful within this document; C_CashierSummary uses 3054 for its
     * CUO_LOAD, while here 3054 is GET_USR_AUTHORIZED_CUOS.
     */
    public static final int CUO_LOAD = 1125;
    public static final int REC_DAT = 1126;
    public static final int REC_TMZ = 1127;
    public static final int GET_DAT = 1128;
    
    public static final int LOAD_DPP = 2042;
    
    
    public static final int DO_REPORT = 2044;
    public static final int PREP_REPORT = 2045;
    public static final int LAUNCH_REPORT = 2046;
    
      //user authorised customs offices loading
    public static final int GET_USR_AUTHORIZED_CUOS = 3054;
    

    
   
    // Data field names used in the document model
    
    public static final String INSTANCE_ID  = "INSTANCE_ID";
    /**
     * Of these names, D_CashDayBook's model is built from INSTANCE_ID, WDE, TMZ, CUO, COD, NAM,
     * DAT, NBR, TYP, MEA, BUD and DOC.
     */
    public static final String CRITERIA     = "CRITERIA";
    public static final String DATAS        = "DATAS";
    public static final String CRITER       = "CRITER";
    public static final String TMZ          = "TMZ";
    public static final String WDE          = "WDE";
    public static final String CUO          = "CUO";
    public static final String COD          = "COD";
    public static final String NAM          = "NAM";
    public static final String DAT          = "DAT";
    public static final String CDB          = "CDB";
    public static final String DOC          = "DOC";
    public static final String DOO          = "DOO";
    /**
     * NBR names the segment that holds the three report type flags TYP, MEA and BUD, which
     * R_CheckBoxGroup keeps to at most one ticked.
     */
    public static final String NBR          = "NBR";
    public static final String TYP          = "TYP";
    public static final String MEA          = "MEA";
    public static final String BUD          = "BUD";
    public static final String CRE          = "CRE";
    public static final String IDE          = "IDE";
    public static final String GEN          = "GEN";
    
    public static final String OI_FIND_OUTSTANDING_UNPAID = "OI_FIND_OUTSTANDING_UNPAID";
    public static final String LNG                        = "LNG";
    
}

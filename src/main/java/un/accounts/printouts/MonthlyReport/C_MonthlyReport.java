/*
 * Holds the string and integer constants that the monthly-report document, its finder and its
 * rules share by implementing this interface. The string keys name the document's fields and
 * segments: INSTANCE_ID is the key, WDE, TMZ, YEA and MTH sit at top level, the CUO segment holds
 * COD, NAM and ALL, and the RPT segment holds TYP, MEA and BUD. Status names choose finder row
 * colours, and OC_NEW is matched against the operation class when the document initialises.
 */
package un.accounts.printouts.MonthlyReport;

public interface C_MonthlyReport
{
    /**
     * The three status values each get their own normal and selected row colours in
     * F_MonthlyReport.
     */
    public static final String ST_REQUESTED = "Requested";
    public static final String ST_GENERATED = "Generated";
    public static final String ST_CREATED = "Created";

    /**
     * R_Init_Document compares the document's operation class name to this value and, on a match,
     * pre-ticks the TYP report option.
     */
    public static final String OC_NEW = "Report";

    public static final String OP_DESIGN = "Design";
    public static final String OP_REQUEST = "Request";
    public static final String OP_GENERATE = "Generate";
    public static final String OP_VIEW = "View";
    public static final String OP_NIL  = "Nil";

    public static final String OA_REQUEST = "Request report";

    public static final int OI_REQUEST = 2286;
    public static final int OI_GENERATE = 2287;
    public static final int OI_NIL = 2288;

    public static final int CUO_LOAD = 3054;

    public static final int GET_USR_AUTHORIZED_CUOS = 3055;
    
    public static final int LAUNCH_REPORT = 3056;
    
    public static final int PREP_REPORT = 3057;
    
    public static final int DO_AUTOEMAIL_REPORT = 3058;
   
    public static final String ALL = "ALL";
    
    /**
     * Historized table registered together with CUO_TAB_EVENT; it maps an office code (its CUO_COD
     * column) to an office name and is tied to the working date WDE by a set-date rule.
     */
    public static final String UN_CUO_TAB = "UN_CUO_TAB";
    public static final String CUO_TAB_EVENT  = "CUO_TAB_EVENT";

    public static final String CUO_SEPARATOR = ",";

    public static final String USR_AUTHORIZED_CUOS = "User authorized customs offices";

    /** Document implementation  */
    public static final String AUTHORIZATION_WARNING_MESSAGE = "Warning - You are not authorized to process this in this office";
    public static final String AUTHORIZATION_ERROR_MESSAGE   = "You are not authorized to perform this operation in this office";

    public static final String INSTANCE_ID = "INSTANCE_ID";

    public static final String TMZ = "TMZ";
    public static final String WDE = "WDE";

    public static final String MTH = "MTH";
    public static final String YEA = "YEA";
    
    public static final String CUO = "CUO";

    public static final String COD  = "COD";
    public static final String NAM  = "NAM";
     
    public static final String RPT = "RPT";
    
    public static final String TYP = "TYP";
    public static final String MEA = "MEA";
    public static final String BUD = "BUD";

    public static final String KEYS = "KEYS";
    public static final String DATAS = "DATAS";
    public static final String USR = "USR";
    public static final String LNG = "LNG";

    public static final String MONTH_RPT_TAB = "MONTH_RPT_TAB";

}

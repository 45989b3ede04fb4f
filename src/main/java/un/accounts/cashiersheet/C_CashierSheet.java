/*
 * Shared keys and codes for the cashier sheet. They include the field and segment names that
 * D_CashierSheet, DS_CurrencyNote, DS_MeansofPayment and F_CashierSheet use to build and address
 * the document, status and operation names, historized table IDs with the event names they are
 * registered under, and integer codes for commands and server events. The document is addressed by
 * these strings, so changing a value changes which field or segment the shown classes reach.
 */
package un.accounts.cashiersheet;

/**
 * Declared abstract and holding only constants, it is read through static references;
 * R_Init_Document, for instance, sends SR_GET_USR_PROPERTIES and reads UNM, NAM and USR_CUOS from
 * the EVENT_RESULT_DATASET part of the result.
 */
public abstract class C_CashierSheet {

    // Key of the result dataset returned by server events
    public static final String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";

    // Datafields and Segments
    public static final String INSTANCE_ID = "INSTANCE_ID";
    public static final String USR = "USR";
    public static final String NAM = "NAM";
    /**
     * The constant is named UNM but its key is "UNA", so the cashier username is stored, labelled
     * and searched under UNA.
     */
    public static final String UNM = "UNA";
    public static final String CUO = "CUO";
    public static final String COD = "COD";
    public static final String CNA = "CNA";
    public static final String CUR = "CUR";
    public static final String CCD = "CCD";
    public static final String CUN = "CUN";
    public static final String NTE = "NTE";
    public static final String CNO = "CNO";
    public static final String NDS = "NDS";
    public static final String QTY = "QTY";
    public static final String VAL = "VAL";
    public static final String MOP = "MOP";
    public static final String DSC = "DSC";
    public static final String DES = "DES";
    public static final String OPN = "OPN";
    public static final String CLO = "CLO";
    public static final String DAT = "DAT";
    public static final String WDE = "WDE";
    public static final String AMT = "AMT";
    public static final String TOT = "TOT";
    public static final String TMP = "TMP";
    public static final String PDF = "PDF";
    public static final String ALT = "ALT";
    public static final String CUO_NAM = "CUO_NAM";
    public static final String CUO_COD = "CUO_COD";
    public static final String CUR_COD = "CUR_COD";
    public static final String CUR_DSC = "CUR_DSC";
    public static final String CUR_NOT = "CUR_NOT";
    /**
     * Holds the same string as CUR_DSC, so both constants name the same column.
     */
    public static final String NOT_DSC = "CUR_DSC";
    public static final String CUR_VAL = "CUR_VAL";
    public static final String MOP_COD = "MOP_COD";
    public static final String MOP_DSC = "MOP_DSC";
    public static final String MOP_CODNAM = "MOP_CODNAM";
    public static final String USR_CUOS = "USR_CUOS";

    // Statuses
    public static final String ST_GENERATED = "Generated";
    public static final String ST_CANCELLED = "Cancelled";
    
    // Operations
    public static final String OP_GENERATE = "Generate";
    public static final String OP_MODIFY = "Modify";
    /**
     * R_Init_Document tests the started operation against the literals "View" and "Print", which
     * equal OP_VIEW and OP_PRINT but do not reference them, so editing these values leaves that
     * test unchanged.
     */
    public static final String OP_VIEW = "View";
    public static final String OP_PRINT = "Print";
    public static final String OP_CANCEL = "Cancel";
    public static final String OP_FIND = "Find";

    // Operation IDs
    public static final int OI_GENERATE = 257;
    public static final int OI_MODIFY = 258;
    /**
     * Integer division makes this 2, which lies outside the 257 to 261 range of the other
     * operation IDs.
     */
    public static final int OI_VIEW = 258 / 129;
    public static final int OI_PRINT = 260;
    public static final int OI_CANCEL = 261;
    public static final int OI_FIND = 5;

    // HT IDs    
    public static final String UN_CUO_TAB = "UN_CUO_TAB";
    public static final String UN_CUR_TAB = "UN_CUR_TAB";
    public static final String UN_CUR_NOT = "UN_CUR_NOT";
    public static final String UN_MOP_TAB = "UN_MOP_TAB";
    
    // HT Events
    public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
    public static final String CUR_TAB_EVENT = "CUR_TAB_EVENT";
    public static final String CUR_NOT_EVENT = "CUR_NOT_EVENT";
    public static final String MOP_TAB_EVENT = "MOP_TAB_EVENT";

    // Action Commands
    public static final int CUO_LOAD = 0x401;
    public static final int CUR_LOAD = 0x402;
    public static final int NOT_LOAD = 0x403;
    public static final int MOP_LOAD = 0x404;
    public static final int DO_PRINT = 0x432;
    public static final int DO_PRINTALT = 0x433;

    // Binary events (SR)
    public static final int SR_GET_USR_PROPERTIES = 0x4c8;
    public static final int SR_REGISTER_CASHIER_SHEET = 0x4c9;
    public static final int S_DO_PRINTOUT_RECEIPT = 0x4ca;
    public static final int S_SET_ID_AFTER_COMMIT = 0x4cb;
    
    /**
     * Nine consecutive codes from 0x464 to 0x46C, separate from the 0x4c8 to 0x4cb server event
     * codes above.
     */
    public static final int ADD_CUR_OPN = 0x464;
    public static final int DEL_CUR_OPN = 0x465;
    public static final int CHK_CUR = 0x466;
    public static final int ADD_MOP_OPN = 0x467;
    public static final int DEL_MOP_OPN = 0x468;
    public static final int ADD_CUR_CLO = 0x469;
    public static final int DEL_CUR_CLO = 0x46A;
    public static final int ADD_MOP_CLO = 0x46B;
    public static final int DEL_MOP_CLO = 0x46C;
    
}

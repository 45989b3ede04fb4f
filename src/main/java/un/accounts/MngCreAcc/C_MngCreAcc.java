/*
 * Shared string and integer constants for the credit account document: status and operation names,
 * the field tags from which the data tree is built, historized table and column names, and event
 * codes. D_MngCreAcc, F_MngCreAcc and the rule classes implement this interface so they can use
 * these names unqualified. Several names share a value, such as OC_EXPIRE and OP_EXPIRE, which are
 * both "Expire".
 */
package un.accounts.MngCreAcc;

public interface C_MngCreAcc {
    // Document stati
    String ST_SUSPENDED = "Suspended";
    String ST_ACTIVE = "Active";
    String ST_EXPIRED = "Expired";
    String ST_DELETED = "Deleted";
    // Document operation classes
    String OC_NEW = "New";
    /**
     * R_ChkValidityDates_OC_New compares the document's operation class name with OC_NEW, so that
     * rule only goes past its first checks when the name is exactly this string.
     */
    String OC_HIDDEN_NEW = "Hidden New";
    String OC_EXPIRE = "Expire";
    String OC_DIRECT_DELETE = "Direct Delete";
    String OC_UPDATE = "Update";
    String OC_ACTIVATE = "Activate";
    String OC_SUSPEND = "Suspend";
    // Business classes (operations)
    String OP_DESIGN = "Design";
    String OP_VIEW = "View";
    String OP_CREATE = "Create";
    String OP_HIDDEN_CREATE = "Hidden Create";
    String OP_EXPIRE = "Expire";
    String OP_DIRECT_DELETE = "Direct Delete";
    String OP_ACTIVATE = "Activate";
    String OP_SUSPEND = "Suspend";
    String OP_UPDATE = "Update";
    String OP_LOCK = "Lock";
    String OP_UNLOCK = "Unlock";
    String OP_ACC_SUMMARY = "Account Summary";
    // Application within business classes
    String OA_VALIDATE = "Validate";
    // Application within screen
    int CHK_DEC = 1024 + 1;
    /**
     * Screen codes are 1024 plus an offset, so CHK_DEC is 1025 and CHK_ACC is 1041. CHK_ACC is the
     * event the validity-date rule sends to the middle tier for its overlap check. CHK_DEC and
     * SR_OFFSET have the same value, 1025.
     */
    int CHK_CMP = 1024 + 2;
    int DO_PRINTALT = 1024 + 10;
    int CREATE_DONE = 1024 + 15;
    int DO_CHK_EXPIRY = 1024 + 16;
    int CHK_ACC = 1024 + 17;
    // Operation indices
    int OI_CREATE = 256 + 1;
    /**
     * Operation indices in this group are 256 plus an offset, so OI_CREATE is 257 and
     * OI_ACC_SUMMARY is 264.
     */
    int OI_ACTIVATE = 256 + 2;
    int OI_SUSPEND = 256 + 3;
    int OI_UPDATE = 256 + 4;
    int OI_EXPIRE = 256 + 5;
    int OI_DIRECT_DELETE = 256 + 6;
    int OI_HIDDEN_CREATE = 256 + 7;
    int OI_ACC_SUMMARY = 256 + 8;

    /**
     * ASK_ACC_SUMMARY evaluates to 3033 and GET_ACC_SUMMARY to 3034.
     */
    int ASK_ACC_SUMMARY = 3024 + 9;

    int GET_ACC_SUMMARY = 3024 + 10;
    // Server ready calls
    int SR_OFFSET = 1024 + 1;
    // Historized table
    String UN_BNK_TAB = "UN_BNK_TAB";
    /**
     * D_MngCreAcc registers both tables with their event names. Its connectors look codes up by
     * BNK_COD and BRA_COD to fill the BNK_NAM and BRA_NAM targets. R_BranchName queries UN_BRA_TAB
     * on BNK_COD and BRA_COD together.
     */
    String BNK_COD = "BNK_COD";
    String BNK_NAM = "BNK_NAM";
    String BNK_TAB_EVENT = "BNK_TAB_EVENT";
    int BNK_LOAD = 2074;

    String UN_BRA_TAB = "UN_BRA_TAB";
    String BRA_COD = "BRA_COD";
    String BRA_NAM = "BRA_NAM";
    String BRA_TAB_EVENT = "BRA_TAB_EVENT";
    int BRA_LOAD = 2075;
    // Top level
    String INSTANCE_ID = "INSTANCE_ID";
    // First level
    String ACC = "ACC";
    /**
     * The same tag is reused at several levels of the tree. COD, for example, sits under ACC,
     * ACC.TYP, ACC.BNK, ACC.BNK.BRA and TMP.BNK, so a field is found by its path and not by its
     * tag alone.
     */
    String AD1 = "AD1";
    String AD2 = "AD2";
    String AD3 = "AD3";
    String AD4 = "AD4";
    String AMT = "AMT";
    String BNK = "BNK";
    String BRA = "BRA";
    String CMP = "CMP";
    String COD = "COD";
    String DLY = "DLY";
    String DAT = "DAT";
    String BEG = "BEG";
    String END = "END";
    String ERR = "ERR";
    String TMP = "TMP";
    String TYP = "TYP";
    String DSC = "DSC";
    String OWN = "OWN";
    String DEC = "DEC";
    String NAM = "NAM";
    String NBR = "NBR";
    String ADD = "ADD";
    String STA = "STA";
    String INF = "INF";
    String WDE = "WDE";
    String TMZ = "TMZ";
    String ACT = "ACT";
    String SUM = "SUM";
    String LST = "LST";
    String DBT = "DBT";
    String CRE = "CRE";
    String SER = "SER";
    String NUM = "NUM";
    String CUO = "CUO";
    String DAM = "DAM";
    String REM = "REM";
    // Second level
    String LNG = "LNG"; // Language code
    // Leaf level
    // ACC.STA
    String ACTIVE = "Active";
    /**
     * These leaf values equal the ST_ status strings, and the finder colours its result rows by
     * those same strings.
     */
    String SUSPENDED = "Suspended";
    String DELETED = "Deleted";
    String EXPIRED = "Expired";
    // ACC.TYP.COD
    String ACC_TYP_COD = "1";
    String ACC_TYP_DSC = "Credit";
    // Business constants
    String MngCreAcc = "MngCreAcc";
    // PIN and owner search operations
    String OC_CHANGE_PIN = "Pin Change";
    String OC_RESET_PIN = "Pin Reset";
    String OP_CHANGE_PIN = "Change PIN";
    String OP_RESET_PIN = "Reset PIN";
    String OP_FIND_DEC_OWNED = "Find Declarant Owned";
    String OP_FIND_CMP_OWNED = "Find Consignee Owned";
    /**
     * These indices are plain numbers, not 256-based like the OI_ group above.
     */
    int OI_CHANGE_PIN = 2297;
    int OI_RESET_PIN = 2298;

    int OI_FIND_DEC_OWNED = 2299;
    int OI_FIND_CMP_OWNED = 2300;
    String LBL = "LBL";
    String VAL = "VAL";
    String PIN = "PIN";
    String NEW = "NEW";
    String CFM = "CFM";
    String OLD = "OLD";

}

/*
 * Constant names shared by the Transit Accounts document and its finder: account states, operation
 * classes and operations, interpreted-event and button numbers, and the keys of the document's
 * segments and fields. D_MngTrsAcc and F_MngTrsAcc implement the interface to use these names
 * unqualified. Because the document builds its data model and the finder looks up its fields
 * through the same key constants, changing a key value here changes both together.
 */
package un.accounts.MngTrsAcc;

/**
 * This interface is the constants interface for Manage Transit Accounts table -link=D_MngTrsAcc -link=F_MngTrsAcc
 */
public interface C_MngTrsAcc
{
    // Table states for MngTrsAcc table
    static final String ST_SUSPENDED = "Suspended";
    /**
     * F_MngTrsAcc maps Suspended, Active and Expired to result-row colours.
     */
    static final String ST_ACTIVE = "Active";
    static final String ST_EXPIRED = "Expired";
    static final String ST_DELETED = "Deleted";
    
    // Table operation classes for MngTrsAcc table
    static final String OC_NEW = "New";
    /**
     * Operation class names; several share their text with an OP_ operation name, such as Expire,
     * Activate and Update.
     */
    static final String OC_HIDDEN_NEW = "Hidden New";
    static final String OC_EXPIRE = "Expire";
    static final String OC_DIRECT_DELETE = "Direct Delete";
    static final String OC_UPDATE = "Update";
    static final String OC_ACTIVATE = "Activate";
    static final String OC_SUSPEND = "Suspend";
    
    // Table operations for MngTrsAcc table
    static final String OP_DESIGN = "Design";
    static final String OP_VIEW = "View";
    static final String OP_CREATE = "Create";
    static final String OP_HIDDEN_CREATE = "Hidden Create";
    static final String OP_EXPIRE = "Expire";
    static final String OP_DIRECT_DELETE = "Direct Delete";
    static final String OP_ACTIVATE = "Activate";
    static final String OP_SUSPEND = "Suspend";
    static final String OP_UPDATE = "Update";
    static final String OP_LOCK = "Lock";
    static final String OP_UNLOCK = "Unlock";
    static final String OP_ACC_SUMMARY = "Account Summary";
    
    // Table action button types for MngTrsAcc table
    static final String OA_VALIDATE = "Validate";
    
    //VIOLATION CHECKS 1000 RANGE
    static final int CHK_PRI = 1025;
    
    //INTERPRETED EVENTS 1000 RANGE
    static final int DO_PRINTALT = 1034;
    /**
     * Interpreted-event numbers in the 1000 range, each distinct from the 1025 held by CHK_PRI and
     * SR_OFFSET.
     */
    static final int CREATE_DONE = 1039;
    static final int DO_CHK_EXPIRY = 1040;
    static final int ASK_ACC_SUMMARY = 1041;
    static final int GET_ACC_SUMMARY = 1042;
    static final int CHK_ACC = 1043;
    
    //RIGHT SIDE BUTTONS
    static final int OI_CREATE = 257;
    /**
     * Right-side button identifiers run consecutively from 257 for OI_CREATE to 264 for
     * OI_ACC_SUMMARY.
     */
    static final int OI_ACTIVATE = 258;
    static final int OI_SUSPEND = 259;
    static final int OI_UPDATE = 260;
    static final int OI_EXPIRE = 261;
    static final int OI_DIRECT_DELETE = 262;
    static final int OI_HIDDEN_CREATE = 263;
    static final int OI_ACC_SUMMARY = 264;
    
    /**
     * Holds the same value as CHK_PRI.
     */
    static final int SR_OFFSET = 1025;
    
    /**
     * UN_PRP_TAB and PRP_TAB_EVENT are the historized table and event names; D_MngTrsAcc passes
     * both to defineHistorizedTable and the table name to the set-date rule factory used on WDE.
     */
    static final String UN_PRP_TAB = "UN_PRP_TAB";
    static final int PRP_LOAD = 2074;
    static final String PRP_TAB_EVENT = "PRP_TAB_EVENT";
    
    // Table level constants for MngTrsAcc table
    static final String INSTANCE_ID = "INSTANCE_ID";
    /**
     * Segment and field keys; one key can name fields at different depths, for example COD under
     * ACC and under ACC.TYP, and DAT under both TMP and ACC, so a key alone does not identify a
     * field.
     */
    static final String WDE = "WDE";
    static final String TMZ = "TMZ";
    static final String ACC = "ACC";
    static final String AD1 = "AD1";
    static final String AD2 = "AD2";
    static final String AD3 = "AD3";
    static final String AD4 = "AD4";
    static final String COD = "COD";
    static final String DAT = "DAT";
    static final String BEG = "BEG";
    static final String END = "END";
    static final String ERR = "ERR";
    static final String TMP = "TMP";
    static final String TYP = "TYP";
    static final String DSC = "DSC";
    static final String BAL = "BAL";
    static final String OWN = "OWN";
    static final String NAM = "NAM";
    static final String ADD = "ADD";
    static final String STA = "STA";
    static final String AMT = "AMT";
    static final String INF = "INF";
    static final String PRI = "PRI";
    /**
     * These repeat the ST_ state strings with identical values.
     */
    static final String ACTIVE = "Active";
    static final String SUSPENDED = "Suspended";
    static final String DELETED = "Deleted";
    static final String EXPIRED = "Expired";
    /**
     * Account type code and description for transit accounts.
     */
    static final String ACC_TYP_COD = "4";
    static final String ACC_TYP_DSC = "Transit";
    /**
     * Document name passed by D_MngTrsAcc to the KDocument constructor.
     */
    static final String MngTrsAcc = "MngTrsAcc";
    static final String SUM = "SUM";
    static final String LST = "LST";
    static final String DBT = "DBT";
    static final String CRE = "CRE";
    static final String SER = "SER";
    static final String NUM = "NUM";
    static final String CUO = "CUO";
    static final String DAM = "DAM";
    static final String REM = "REM";
    static final String LNG = "LNG";
}

package un.accounts.creditAccount;

/**
 * Constants definition.
 * 
 * 
 */
public interface C_creditAccount {

    // Definition of business rule constants

    public static final int S_DO_PRINTOUT_RECEIPT = 1224;

    public static final int S_SET_ID_AFTER_COMMIT = 1225;

    public final static String PDF = "PDF";

    public final static String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";

    /**
     * Separator placed between customs office codes held in one string.
     */
    public static final String CUO_SEPARATOR = ",";

    /** Status */
    public static final String ST_PAID = "Paid";

    /** Online operations */
    public static final String OP_PAY = "Pay";

    public static final String OP_PRINT = "Print";

    public static final String OP_DESIGN = "Design";

    public static final String OP_VIEW = "View";

    /** Operations id */
    public static final int OI_PAY = 0x101;

    /**
     * Operation ids follow OI_PAY in sequence.
     */
    public static final int OI_PRINT = 0x102;

    /** Operations class */
    public static final String OC_NEW = "New";

    /** Operations actions */
    public static final String OA_PAY = "Validate payment";

    // ============== HT Finder Constants ==============

    /** Declaration History table event rule code */
    public static final int CHK_DEC = 0x401;

    /** Company History table event rule code */
    public static final int CHK_CMP = 0x402;

    /** Account History table event rule code */
    public static final int CHK_ACC = 0x403;

    /** Payment event rule code */
    public static final int DO_PAYMENT = 0x40a;

    /** Balance event rule code */
    public static final int GET_BAL = 0x40b;

    /** get the User authorized_Customs Offices HT table */
    public static final int GET_USR_AUTHORIZED_CUOS = 0x40c;

    /** DoPrint for Reprint on Bank model */
    public static final int DO_PRINTALT = 0x414;

    /** DoPrint for first printout on Bank model */
    public static final int DO_PRINT = 0x415;

    /** HT event class: Check for reference */
    public static final int CHK_REF = 0x406;

    /** Customs Office HT table name */
    public static final String UN_CUO_TAB = "UN_CUO_TAB";

    /** Customs Office HT table event */
    public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";

    /** Customs Office HT table load rule code */
    public static final int CUO_LOAD = 0x465;

    // ============== Mop HT ==============

    public static final String UN_MOP_TAB = "UN_MOP_TAB";

    /**
     * Lookup column of UN_MOP_TAB; the mop code rule in DS_creditMop matches against it.
     */
    public static final String MOP_COD = "MOP_COD";

    public static final String MOP_BNK = "MOP_BNK";

    public static final String MOP_VAL = "MOP_VAL";

    public static final String MOP_POS = "MOP_POS";

    /** Mop HT table event */
    public static final String MOP_TAB_EVENT = "MOP_TAB_EVENT";

    /** Mop HT table load rule code */
    public static final int MOP_LOAD = 0x466;

    // ============== Bank HT ==============

    public static final String UN_BNK_TAB = "UN_BNK_TAB";

    /**
     * Lookup column of UN_BNK_TAB; the bank rule in DS_creditMop matches against it.
     */
    public static final String BNK_COD = "BNK_COD";

    /** Bank HT table event */
    public static final String BNK_TAB_EVENT = "BNK_TAB_EVENT";

    /** Bank HT table load rule code */
    public static final int BNK_LOAD = 0x467;

    // ============== Accounts Finder ==============

    public static final String BAL = "BAL";

    /**
     * BAL holds PRE and CUR; R_CalculateTotal(3) sets CUR to PRE plus AMT.MOP.
     */
    public static final String CUR = "CUR";

    public static final String PRE = "PRE";

    // ============== Document Level ==============

    public static final String WDE = "WDE";

    public static final String TMZ = "TMZ"; //time zone

    /**
     * Date-typed at document level and also a field of the OPE segment.
     */
    public static final String DAT = "DAT";

    public static final String BEG = "BEG";

    public static final String END = "END";

    public static final String ACC = "ACC";

    public static final String ADD = "ADD";

    public static final String AD1 = "AD1";

    public static final String AD2 = "AD2";

    public static final String AD3 = "AD3";

    public static final String AD4 = "AD4";

    /**
     * Names both the amounts segment of the document and the amount field of each mop item; the
     * meaning depends on the container.
     */
    public static final String AMT = "AMT";

    public static final String BNK = "BNK";

    public static final String CMP = "CMP";

    public static final String CRE = "CRE";

    public static final String HOL = "HOL";

    public static final String COD = "COD";

    public static final String DEC = "DEC";

    public static final String FLG = "FLG";

    public static final String IDE = "IDE";

    public static final String NAM = "NAM";

    public static final String MOD = "MOD";

    /**
     * Names the numbered mop item list and also a field in AMT and in IDE.TOT, so ds(MOP) and
     * de(MOP) refer to different data.
     */
    public static final String MOP = "MOP";

    /**
     * Used for the receipt number in IDE and for a field of OPE.
     */
    public static final String NBR = "NBR";

    public static final String OFF = "OFF";

    public static final String REF = "REF";

    public static final String SER = "SER";

    /**
     * A nested segment inside IDE, but a plain field inside AMT.
     */
    public static final String TOT = "TOT";

    public static final String TRA = "TRA";

    public static final String YEA = "YEA";

    /**
     * Key field of the document.
     */
    public static final String INSTANCE_ID = "INSTANCE_ID";

    /** Document id */
    public static final String creditAccount = "creditAccount";

    public static final String USR_AUTHORIZED_CUOS = "User authorized customs offices";

    public static final String OPE = "OPE";

    public static final String SFT = "SFT";

    /**
     * D_creditAccount copies this field into event data that lacks it.
     */
    public static final String LNG = "LNG";

}

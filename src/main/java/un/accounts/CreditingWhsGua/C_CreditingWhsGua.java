package un.accounts.CreditingWhsGua;

/**
 *  Constants for the Warehouse Guarantee Account
 *
 */
public interface C_CreditingWhsGua {

    // Document operations
    static final String OC_NEW       = "New";    // New operation
    static final String ST_PAID       = "Paid";    // Paid status
    /**
     * 0x0101 is 257 in decimal.
     */
    static final int    OI_PAY    = 0x0101;  // Validate crediting warehouse guaranty account
    static final String OP_PAY    = "Pay";   // Validate crediting warehouse guaranty account
    static final String OP_DESIGN = "Design";
    static final String OP_VIEW = "View";
    static final String OA_PAY    = "Validate payment";

    // Interface constants
    static final int CHK_DEC = 0x0401;
    /**
     * These codes are the numeric identifiers of middle events; 0x040A is 1034 and 0x040B is 1035.
     */
    static final int DO_PAYMENT = 0x040A;    // Do payment
    static final int GET_BAL = 0x040B;       // Get balance
    static final int DO_PRINTALT = 0x040F;   // Print alternate document
    /**
     * 0x0bee is 3054 in decimal and is the same event the trader-guarantee rule calls with the
     * literal 3054.
     */
    static final int GET_USR_AUTHORIZED_CUOS = 0x0bee;
    /**
     * Names the historized table that holds customs offices; the same name is used by the HT
     * connector and set-date rules.
     */
    static final String UN_CUO_TAB = "UN_CUO_TAB";
    static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
    static final int CUO_LOAD = 0x0465;

    // Segment names
    static final String INSTANCE_ID    = "INSTANCE_ID";
    static final String IDE = "IDE";
    static final String COD = "COD";
    static final String NAM = "NAM";

    /**
     * PRE is used in both AMT and BAL, and COD in both IDE and GUA, so a field is only identified
     * together with its segment.
     */
    static final String AMT = "AMT";
    static final String PRE = "PRE";
    static final String ADT = "ADT";

    static final String GUA = "GUA";

    static final String BAL = "BAL";
    static final String CUR = "CUR";
    static final String TMZ    = "TMZ";

    static final String WDE    = "WDE";

    static final String LNG    = "LNG";
    
    static final String CreditingWhsGua    = "CreditingWhsGua";
    
}

/*
 * Constants shared by the company guarantee crediting document, its finder and its rules, which
 * all implement this interface so they can use the names unqualified. D_CreditingCmpGua builds its
 * data tree from the short data names below. The rules pass the numeric transaction codes to
 * applyMiddleEvent. The finder colours rows by the status constant. The error array holds
 * cash-server message templates in positional order, some with a %s slot for a field name.
 */
package un.accounts.CreditingCmpGua;

// Application Object Constants
public interface C_CreditingCmpGua {
    // Operation Classes
    public static final String OC_NEW = "New";

    //Status Constants
    public static final String ST_PAID = "Paid";

    // Operations Constants
    public static final int OI_PAY = 257;
    public static final String OP_PAY = "Pay";
    public static final String OP_DESIGN = "Design";
    public static final String OP_VIEW = "View";

    // Operation Actions
    public static final String OA_PAY = "Validate payment";

    // Internal/External Transactions
    public static final int CHK_CMP    = 1025;
    /**
     * Numeric codes identify server transactions requested through applyMiddleEvent, for example
     * CHK_SAD in R_ChkSAD.
     */
    public static final int DO_PAYMENT = 1034;
    public static final int GET_BAL    = 1035;
    public static final int DO_PRINTALT = 1039;
    /**
     * R_Init_Document sends this with an empty DataSet and reads a comma-separated list from the
     * result's "User authorized customs offices" element, taking its first entry as the default
     * office.
     */
    public static final int GET_USR_AUTHORIZED_CUOS  = 3054; // Get user authorized cuo codes
    /**
     * R_ChkSAD sends a copy of the SAD.REG segment under this code and expects the result to carry
     * GUA.AMT and REG.DAT.
     */
    public static final int CHK_SAD  = 1044; // get references for the guarantee

    //History tables properties
    public static final String UN_CUO_TAB     = "UN_CUO_TAB";
    /**
     * D_CreditingCmpGua registers UN_CUO_TAB with this event as a historized table; its date rule
     * and its office-name connector rule both name UN_CUO_TAB.
     */
    public static final String CUO_TAB_EVENT  = "CUO_TAB_EVENT";
    public static final int CUO_LOAD          = 1125;

    //Document data names
    public static final String INSTANCE_ID  = "INSTANCE_ID";
    /**
     * WDE is the date-typed document field that R_Init_Document fills with the server date and
     * that the history date rule is attached to.
     */
    public static final String WDE = "WDE";
    /**
     * Filled at document init with the server time zone offset.
     */
    public static final String TMZ = "TMZ"; // Time Zone
    public static final String IDE = "IDE"; // Identification
    public static final String COD = "COD"; // Code
    public static final String NAM = "NAM"; // Name
    /**
     * Used both as the AMT segment holding PRE and ADT and, in R_ChkSAD, as a plain element read
     * from the result's GUA segment.
     */
    public static final String AMT = "AMT"; // Amounts
    /**
     * PRE is added in both AMT and BAL; R_CurrentBalance reads BAL.PRE, not AMT.PRE.
     */
    public static final String PRE = "PRE"; // Previous
    public static final String ADT = "ADT"; // Additional
    public static final String GUA = "GUA"; // Guarantee
    public static final String HOL = "HOL"; // Holder code
    public static final String ADD = "ADD"; // Address
    /**
     * SAD holds the nested REG segment with the declaration office code, date, year, serial and
     * number.
     */
    public static final String SAD = "SAD"; // Ref to SAD
    public static final String REG = "REG"; // Registration
    public static final String CUO = "CUO"; // Customs Office
    public static final String YER = "YER"; // Year
    public static final String SER = "SER"; // Serial
    public static final String NBR = "NBR"; // Number
    /**
     * BAL.CUR is always recomputed as BAL.PRE plus AMT.ADT, so it is not entered directly.
     */
    public static final String BAL = "BAL"; // Balance
    public static final String CUR = "CUR"; // Current

    // Address names
    public static final String AD1 = "AD1"; // Address 1
    public static final String AD2 = "AD2"; // Address 2
    public static final String AD3 = "AD3"; // Address 3
    public static final String AD4 = "AD4"; // Address 4

    //Other DataNames
    /**
     * String value device component: "Date".
     **/
    public static final String DAT="DAT";

    /**
     * String value device component: "BEG".
     **/
    public static final String BEG="BEG";
    /**
     * String value device component: "END".
     **/
    public static final String END="END";
    /**
     * String value device component: "LNG".
     **/
    public static final String LNG="LNG";

    //Component IDs

    /**
     * String Component ID: "CreditingCmpGua".
     **/
    public static final String CreditingCmpGua = "CreditingCmpGua";

    /**
     * Error messages from cash server.
     **/

    static final String[] cashErrorFromServer = {
            "%s must be greater than 0",    //0
            "Declarant code inexistent", //1
            "%s not found", //2
            "Custom Office code inexistent",   //3
            "Transaction code not found",  //4
            "Means of payment inexistent", //5
            "Bank code inexistent",   //6
            "Declaration(s) missing",   //7
            "Amount entered exceeds the amount permissible for this means of payment.",    //8
            "Amount per means of payment is incorrect",//9
            "Insufficient amount to pay this declaration",   //10
            "Amount of other payments is incorrect", //11
            "Number of declarations must be between 1 and 5", //12
            "Declaration inexistent",   //13
            "Declaration not assessed", //14
            "Declaration already paid", "Declaration must be paid by credit", //16
            "Declaration is paid using prepayment", "It is impossible to pay this declaration",   //18
            "Identification of financier is mandatory", "It is impossible to pay this declaration", //20
            "Identification of financier is mandatory", "Amount per means of payment is incorrect", //22
            "Amount of other payments is incorrect", "Transaction code not found", //24
            "Credit account holder code inexistent", "Error while writing in Account Operations Table", //26
            "Account not valid", "Account not active", //28
            "Account type should be Prepayment or Mixed", "Payment of declarations on CREDIT account only", //30
            "Account numbers on receipt and declaration are different", "Declaration must be paid with cash", //32
            "Account balance would be negative", "Balance of a CREDIT type Account cannot be positive", //34
            "Internal error on server: memory management", "Number of declarations must be between 1 and 10", //36
            "Previous balance was not found"};  //37



}

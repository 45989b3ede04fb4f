package un.accounts.creditStatement;

public interface C_creditStatement {
    int S_DO_PRINTOUT_RECEIPT = 1224;
    // print format
    String PDF = "PDF";
    // Taxes Tab
    String UN_TAX_TAB = "UN_TAX_TAB";
    String TAX_COD = "TAX_COD";
    /**
     * The key name differs from the column it names: TAX_NAM maps to "TAX_DSC".
     */
    String TAX_NAM = "TAX_DSC";
    // Define maximum of different MOPs foreseen on the document
    int MAX_MOP = 5;
    // Maximum of different other taxes codes foreseen on the document
    int MAX_OTH = 3;
    // total no of assessments per document
    int MAX_ASSESSMENT = 50;
    // maximum declarations per assessment
    int MAX_PROCESSED = 500;
    String ST_PAID = "Paid";
    String ST_GENERATED = "Generated";
    String ST_CANCELLED = "Cancelled";
    // Operations
    String OP_GENERATE = "Generate";
    String OP_PAY_GENERATED = "Pay Generated";
    String OP_PRINT = "Print";
    String OP_FIND_OUTSTANDING_UNPAID = "Find outstanding unpaid";
    String OP_DESIGN = "Design";
    String OP_VIEW = "View";
    String OP_VIEW_COMPARE = "View Compare";
    String OP_SYS_CANCEL = "System Cancel";
    // Operation indexes
    int OI_GENERATE = 0x0101;
    int OI_PAY = 0x0102;
    int OI_PAY_GENERATED = 0x0104;
    int OI_PRINT = 0x0106;
    int OI_FIND_OUTSTANDING_UNPAID = 0x0107;
    int OI_VIEW_COMPARE = 0x0108;
    // search for credit statements to pay when they are loaded into the
    // reference after the generation
    int OI_PAY_STORED = 0x0109;
    int OI_SYS_CANCEL = 0x010A;
    // Delete a generated credit statement
    String OP_DELETE_GENERATED = "Delete Generated";
    int OI_DELETE_GENERATED = 0x010B;
    String OC_DELETE_GENERATED = "Delete statement";
    String OA_DELETE_GENERATED = "Delete credit statement";
    String OC_NEW = "New";
    String OC_RETRIEVE = "Pay statement";
    String OA_GENERATE = "Generate credit statement";
    String OA_PAY = "Validate payment";
    /**
     * Carries the same label text as OA_PAY, so the two operations look the same to the user.
     */
    String OA_PAY_GENERATED = "Validate payment";
    int CHK_DEC = 0x0401;
    /**
     * Written with a capital X prefix; the value is still hexadecimal, like the others.
     */
    int CHK_CMP = 0X0402;
    int CHK_ACC = 0X0403;
    // new assessment
    int DO_ASS = 0x0404;
    int DEL_ASS = 0x0405;
    // extract from a reference
    int CHK_REF = 0x0406;
    // New assessment by date
    int DO_BY_DATE = 0x0407;
    // alternate print method
    int DO_PRINTALT = 0x040A;
    int DO_PRINT = 0x040B;
    // Pay & reference number
    int DO_PAYMENT = 0x040C;
    int GET_AMT = 0x040D;
    int GET_AMT_ALL = 0x040E;
    int UPDATE_DECL = 0x040F;
    int ASK_LIST = 0x0414;
    int ASK_DEC_BY_DATE = 0x0415;
    int COMPARE_DECL = 0x0416;
    // Print PDF in the middle
    int DO_MIDDLE_PRINT_PDF = 0x437;
    // print with preview
    int DO_PRINT_WITH_PREVIEW = 0x868;
    int TR_CANCEL_INVALID_STATEMENT = 0x43A;
    String BCK_GRD = "BCK_GRD1";
    String PDF1 = "PDF1";
    int GET_USR_AUTHORIZED_CUOS = 0xBEE;
    int RETRIEVE_RCPT_INFO_FOR_STMT = 0xBEF;
    /**
     * A base offset; codes derived from it have to stay clear of the 0x04xx values defined here.
     */
    int SR_OFFSET = 0x406;
    // Common static values
    String UN_CUO_TAB = "UN_CUO_TAB";
    String CUO_TAB_EVENT = "CUO_TAB_EVENT";
    int CUO_LOAD = 0x0465;
    String UN_MOP_TAB = "UN_MOP_TAB";
    String MOP_TAB_EVENT = "MOP_TAB_EVENT";
    String MOP_COD = "MOP_COD";
    String MOP_BNK = "MOP_BNK";
    String MOP_VAL = "MOP_VAL";
    int MOP_LOAD = 0x0466;
    String UN_ATI_TAB = "UN_ATI_TAB";
    String ATI_COD = "ATI_COD";
    String ATI_SDC = "ATI_SDC";
    String ATI_TAB_EVENT = "ATI_TAB_EVENT";
    int ATI_LOAD = 0x0467;
    String UN_BNK_TAB = "UN_BNK_TAB";
    String BNK_COD = "BNK_COD";
    String BNK_TAB_EVENT = "BNK_TAB_EVENT";
    int BNK_LOAD = 0x0468;
    String UN_CMP_TAB = "UN_CMP_TAB";
    String CMP_COD = "CMP_COD";
    String CMP_NAM = "CMP_NAM";
    String CMP_ADR = "CMP_ADR";
    String CMP_AD2 = "CMP_AD2";
    String CMP_AD3 = "CMP_AD3";
    String CMP_AD4 = "CMP_AD4";
    String CMP_TAB_EVENT = "CMP_TAB_EVENT";
    int CMP_LOAD = 0x0469;
    String UN_DEC_TAB = "UN_DEC_TAB";
    String DEC_COD = "DEC_COD";
    String DEC_NAM = "DEC_NAM";
    String DEC_ADR = "DEC_ADR";
    String DEC_AD2 = "DEC_AD2";
    String DEC_AD3 = "DEC_AD3";
    String DEC_AD4 = "DEC_AD4";
    String DEC_TAB_EVENT = "DEC_TAB_EVENT";
    int DEC_LOAD = 0x046A;
    String STA_BEG_DATE = "STA_BEG_DATE";
    String SEA = "SEA"; // Search criteria Keys
    String DAT = "DAT";
    String BEG = "BEG";
    String END = "END";
    String ADD = "ADD";
    String ISS = "ISS";
    String PAY = "PAY";
    String AD1 = "AD1";
    String AD2 = "AD2";
    String AD3 = "AD3";
    String AD4 = "AD4";
    String AMT = "AMT";
    // Data keys
    String ASS = "ASS"; // Assessment document
    String BNK = "BNK"; // Bank table record
    String CRE = "CRE"; // Credit statement data object
    String HOL = "HOL"; // Holder
    /**
     * One key serves several sub-documents, so its meaning depends on the segment it is read from.
     */
    String COD = "COD"; // (Paymt. mean,Other duties&taxes,credit stat. type)
    String DEC = "DEC"; // Declaration document
    String SAD = "SAD"; // SAD format data object
    String IDE = "IDE"; // ID of SAD
    String LBL = "LBL"; // Label
    String NAM = "NAM";
    String NB1 = "NB1"; // Number of declarations(for assessment document)
    String MOD = "MOD";
    String DID = "DID";
    String STA = "STA";
    String MOP = "MOP"; // Means of payment
    String NBR = "NBR";
    String OTH = "OTH"; // Other Duties & Taxes
    String OFF = "OFF"; // Office of lodgement
    String REF = "REF";
    String SER = "SER";
    String TOT = "TOT"; // Total amount of credit statement
    String TRA = "TRA"; // Transaction number
    String YEA = "YEA";
    String FLG = "FLG"; // closing flag for SAD format
    String TMZ = "TMZ"; // time zone
    String WDE = "WDE"; // Number of Duties & Taxes (for MOP data object)
    // Duties & Taxes Payed numeric values
    String TAX = "TAX";
    // Statement Reference field
    String CRI = "CRI";
    // Registered flag
    String GEN = "GEN";
    // Administrative Currency options
    String CUO = "CUO";
    // Original ref
    String ORI = "ORI";
    // MOP payment type
    String OPE = "OPE";
    // Software indication field
    String SFT = "SFT";
    /**
     * Same value as DO_MIDDLE_PRINT_PDF; the two must not be dispatched through the same switch.
     */
    int ADJUST_FCY = 0x437;
    String CUR_TAB = "UN_CUR_TAB";
    String CUR_COD = "CUR_COD";
    String CUR_DSC = "CUR_DSC";
    int CUR_LOAD = 0x0497;
    String CUR_TAB_EVENT = "CUR_TAB_EVENT";
    int RAT_LOAD = 0x0498;
    String RAT_TAB_EVENT = "RAT_TAB_EVENT";
    String RAT_TAB = "UN_RAT_TAB";
    String CUR_REF = "CUR_REF";
    String RAT_EXC = "RAT_EXC";
    String FCY = "FCY";
    String CUR = "CUR";
    String RAT = "RAT";
    String LNG = "LNG";
    String LCT = "LCT";
    String INSTANCE_ID = "INSTANCE_ID";
    String creditStatement = "creditStatement";
    // Combinations of paid taxes (Taxes, PCC, PCS) and their labels
    int[][] tax_payed_i = { { 0, 0, 0 }, { 1, 0, 0 }, { 0, 1, 0 },
            { 0, 0, 1 }, { 1, 1, 0 }, { 1, 0, 1 }, { 0, 1, 1 }, { 1, 1, 1 } };
    /**
     * Index 0 is the empty label for the no-payment row {0, 0, 0}.
     */
    String[] tax_payed = { "", "Taxes", "PCC", "PCS", "Taxes + PCC",
            "Taxes + PCS", "PCC + PCS", "All" };
}

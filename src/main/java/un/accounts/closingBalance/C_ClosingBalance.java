/*
 * Shared constants for the closing-balance package. The document, its declaration-list
 * subdocument, the finder and the rules all implement this interface so they can use these names
 * without qualification. The short data-name strings are segment and field keys in the document
 * model, and one key can sit at several levels: DAT names the receipt date, a field under GEN, the
 * creation date under OPE and the date-range segment under SEA. The table and column names feed
 * the customs-office historized table and the company and declarant lookups. creditStatement is
 * the resource name passed to the document's superclass.
 */
package un.accounts.closingBalance;

/**
 * This interface shows all constants used in the package.
 */public interface C_ClosingBalance
{
  // Statuses
  public static final String ST_PAID            = "Paid";

  // Object names
  public static final String OP_PAY  = "Pay";
  public static final String OP_PRINT  = "Print";
  public static final String OP_DESIGN = "Design";
  public static final String OP_VIEW = "View";

  // Object Instances
  public static final int    OI_PAY  = 258;
  public static final int    OI_PRINT  = 262;

  // Object Classes Names
  public static final String OC_NEW  = "Close balance";
  public static final String OC_RETRIEVE  = "Retrieve";

  // Object Actions Names
  public static final String OA_PAY = "Validate payment";

  // Business Primitives Codes

  public static final int CHK_DEC =  1025;
  /**
   * Business primitive codes start at 1025 and have gaps (1032, 1033 and 1040 to 1043 are not
   * assigned here), so a new code must not reuse any value listed.
   */
  public static final int CHK_CMP =  1026;
  public static final int CHK_ACC =  1027;
  public static final int DO_ASS  =  1028;
  public static final int DEL_ASS =  1029;
  public static final int CHK_REF =  1030;
  public static final int DO_BY_DATE =  1031;
  public static final int DO_PRINTALT  = 1034;
  public static final int DO_PRINT = 1035;
  public static final int DO_PAYMENT = 1036;
  public static final int GET_AMT = 1037;
  public static final int GET_AMT_ALL = 1038;
  public static final int UPDATE_DECL = 1039;
  public static final int ASK_LIST = 1044;
  public static final int ASK_DEC = 1045;
  
  /**
   * These two codes sit in a separate 3000 range, apart from the 1025 to 1045 block.
   */
  public static final int GET_USR_AUTHORIZED_CUOS = 3054;
  public static final int GET_UNPAID_DECL = 3055;
  
  /**
   * SR_OFFSET is defined as CHK_REF, so it is 1030 and changes whenever CHK_REF changes.
   */
  public static final int SR_OFFSET = CHK_REF;

  //== Data Name

  public static final String SEA  =  "SEA";   // Finder specification
  public static final String DAT  =  "DAT";
  public static final String BEG  =  "BEG";
  public static final String END  =  "END";
  public static final String ADD  =  "ADD";
  public static final String AD1  =  "AD1";
  public static final String AD2  =  "AD2";
  public static final String AD3  =  "AD3";
  public static final String AD4  =  "AD4";
  public static final String AMT  =  "AMT";
  public static final String ASS  =  "ASS";
  public static final String BNK  =  "BNK";

  public static final String CRE  =  "CRE";
  public static final String HOL  =  "HOL";
  public static final String COD  =  "COD";
  public static final String DEC  =  "DEC";   //descriptive declaration data
  /**
   * SAD is a field in the AMT segment and in IDE.TOT. It is also the key under which
   * D_ClosingBalance registers its numbered list of DS_creditDecl lines, and R_CalculateTotal
   * reads that list back through ds("SAD").
   */
  public static final String SAD  =  "SAD";
  public static final String IDE  =  "IDE";
  public static final String LBL  =  "LBL";
  public static final String NAM  =  "NAM";
  public static final String NB1  =  "NB1";
  public static final String MOD  =  "MOD";
  public static final String NBR  =  "NBR";
  public static final String OFF  =  "OFF";
  public static final String REF  =  "REF";
  public static final String SER  =  "SER";
  /**
   * TOT names both the paid-total field in the AMT segment and a sub-segment of IDE.
   */
  public static final String TOT  =  "TOT";
  public static final String YEA  =  "YEA";
  public static final String CUO  =  "CUO";   // Customs Office
  /**
   * R_HolNamAndAddress compares this field's value with "C" (company table) and "D" (declarant
   * table); any other value triggers no lookup.
   */
  public static final String FLG  =  "FLG";   // Flag
  public static final String TMZ  =  "TMZ";
  public static final String WDE  =  "WDE";
  public static final String TAX  =  "TAX";
  public static final String CRI  =  "CRI";
  
  public static final String GEN  =  "GEN";
  public static final String OPE  =  "OPE";
  public static final String SFT  =  "SFT";
  public static final String LNG  =  "LNG";

  /**
   * Key field of the document, declared with key() in D_ClosingBalance.
   */
  public static final String INSTANCE_ID = "INSTANCE_ID";



  //== Report Resources
  public static final String creditStatement = "creditStatement";


// ================== Tables Names ============================

  // Customs Office Table
  public static final String UN_CUO_TAB = "UN_CUO_TAB";
  /**
   * D_ClosingBalance registers UN_CUO_TAB together with this event name as a historized table.
   */
  public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
  /**
   * Load codes for the lookup tables run from 1125 to 1130, one per table.
   */
  public static final int CUO_LOAD = 1125;

  // Means Of Payment Table
  public static final String UN_MOP_TAB = "UN_MOP_TAB";
  public static final String MOP_TAB_EVENT = "MOP_TAB_EVENT";
  public static final String MOP_COD       = "MOP_COD";             // M-Means Of Payment Code
  public static final String MOP_BNK       = "MOP_BNK";             // M-Bank Code
  public static final String MOP_VAL       = "MOP_VAL";             // M-Valid
  public static final int MOP_LOAD = 1126;


  // Replacement Additional Taxes Table
  public static final String UN_ATI_TAB = "UN_ATI_TAB";
  public static final String ATI_COD       = "ATI_COD";             // M-Code
  public static final String ATI_SDC       = "ATI_SDC";             // M-Declaration Kind Codes excluded
  public static final String ATI_TAB_EVENT = "ATI_TAB_EVENT";
  public static final int ATI_LOAD = 1127;

  // Bank Table
  public static final String UN_BNK_TAB = "UN_BNK_TAB";
  public static final String BNK_COD       = "BNK_COD";             // M-Bank Code
  public static final String BNK_TAB_EVENT = "BNK_TAB_EVENT";
  public static final int BNK_LOAD = 1128;

  // Company Table
  public static final String UN_CMP_TAB = "UN_CMP_TAB";
  /**
   * R_HolNamAndAddress queries these company columns using literal strings of the same value
   * rather than these constants, so renaming a value here does not change that lookup.
   */
  public static final String CMP_COD       = "CMP_COD";             // M-Company Code
  public static final String CMP_NAM       = "CMP_NAM";             // M-Company Name
  public static final String CMP_ADR       = "CMP_ADR";             // Company Address - line1
  public static final String CMP_AD2       = "CMP_AD2";             // Company Address - line2
  public static final String CMP_AD3       = "CMP_AD3";             // Company Address - line3
  public static final String CMP_AD4       = "CMP_AD4";             // Company Address - line4
  public static final String CMP_TAB_EVENT = "CMP_TAB_EVENT";
  public static final int CMP_LOAD = 1129;


  // Declarant Table
  public static final String UN_DEC_TAB = "UN_DEC_TAB";

  /**
   * Declarant columns, read in the same way as the company columns by R_HolNamAndAddress when the
   * flag is "D".
   */
  public static final String DEC_COD       = "DEC_COD";             // M-Declarant Code
  public static final String DEC_NAM       = "DEC_NAM";             // M-Declarant Name
  public static final String DEC_ADR       = "DEC_ADR";             // Declarant Address Line 1
  public static final String DEC_AD2       = "DEC_AD2";             // Declarant Address Line 2
  public static final String DEC_AD3       = "DEC_AD3";             // Declarant Address Line 3
  public static final String DEC_AD4       = "DEC_AD4";             // Declarant Address Line 4
  public static final String DEC_TAB_EVENT = "DEC_TAB_EVENT";
  public static final int DEC_LOAD = 1130;




}

/*
 * Shared names for the credit-account payment document: int codes for checks, actions, loads and
 * operations, and String keys naming segments, data elements and reference tables. D_creditDeclIn
 * and its four numbered row classes implement this interface, so these keys read as bare
 * identifiers in their seg, add and de calls. Several keys, such as COD, NAM, AMT and TOT, are
 * reused in different segments. A field is therefore identified by its segment path and not by the
 * key alone.
 */
package un.accounts.creditDeclIn;

/**
 * Holds only constants; implementing it adds no methods, only unqualified access to these names.
 */
public interface C_creditDeclIn {

    public static final int  S_DO_PRINTOUT_RECEIPT      = 1224;
    public static final int  S_SET_ID_AFTER_COMMIT      = 1225;

    /************ Parameters ************/
    public static final String PDF                      = "PDF"                 ;


    public static final String EVENT_RESULT_DATASET     = "EVENT_RESULT_DATASET";

    public static final String ST_PAID                  = "Paid" ;

    /**
     * Operation names; only Pay and Print have a matching OI_ flag below, while Design and View
     * have none.
     */
    public static final String   OP_PAY                 = "Pay"                 ;
    public static final String   OP_PRINT               = "Print"               ;
    public static final String   OP_DESIGN              = "Design"              ;
    public static final String   OP_VIEW                = "View"                ;
    public static final int OI_PAY                      = 257;                         //OperationFlag for Operation PAY
    public static final int OI_PRINT                    = 258;                         //OperationFlag for Operation PRINT

    /**
     * D_creditDeclIn compares this with the started operation's name. For New, tax decomposition
     * runs on document verify; for any other operation it runs on document init.
     */
    public static final String OC_NEW                   = "New";
    public static final String OA_PAY                   = "Validate payment";

    /**
     * The CHK_, DO_, GET_ and LOAD codes are bare ints with no enum behind them, so a new code
     * must differ from every other int in this interface to stay distinguishable.
     */
    public static final int CHK_DEC                     = 1025;                        //Check declaration
    public static final int CHK_CMP                     = 1026;                        //Check company
    public static final int CHK_ACC                     = 1027;                        //Check account

    public static final int DO_PRINTALT                 = 1034;                        //Print Alternate method
    public static final int DO_PRINT                    = 1035;                        //Print
    public static final int DO_PAYMENT                  = 1036;                        //Payment
    public static final int GET_AMT                     = 1037;

    public static final int GET_USR_AUTHORIZED_CUOS     = 3054;
    public static final int RETRIEVE_CREDIT_DECL_IN_FOR_SAD  = 3055;

    /************ Constants for CUO_TAB ************/
    public static final String UN_CUO_TAB               = "UN_CUO_TAB";
    /**
     * UN_ATI_TAB, UN_BNK_TAB, UN_MOP_TAB and UN_CUO_TAB are each registered with their _TAB_EVENT
     * partner through defineHistorizedTable in D_creditDeclIn.
     */
    public static final String CUO_TAB_EVENT            = "CUO_TAB_EVENT";
    public static final int    CUO_LOAD                 = 1125;

    /************ Constants for MOP_TAB ************/
    public static final String UN_MOP_TAB              = "UN_MOP_TAB";
    /**
     * Key column for the means-of-payment lookup in DS_creditMop, which copies the MOP_DSC column
     * into the row's NAM.
     */
    public static final String MOP_COD                 = "MOP_COD";
    public static final String MOP_BNK                 = "MOP_BNK";
    public static final String MOP_VAL                 = "MOP_VAL";
    public static final String MOP_TAB_EVENT           = "MOP_TAB_EVENT";
    public static final int    MOP_LOAD                = 1126;
    /************ Constants for ATI_TAB ************/
    public static final String UN_ATI_TAB               = "UN_ATI_TAB";
    /**
     * DS_creditOth looks codes up by ATI_COD and copies the ATI_SDC column into its NAM field.
     */
    public static final String ATI_COD                  = "ATI_COD";
    public static final String ATI_SDC                  = "ATI_SDC";
    public static final String ATI_TAB_EVENT            = "ATI_TAB_EVENT";
    public static final int    ATI_LOAD                 = 1127;
    /************ Constants for BNK_TAB ************/
    public static final String UN_BNK_TAB               = "UN_BNK_TAB";
    /**
     * Key column for the lookup on DS_creditMop's BNK field, which copies no column back.
     */
    public static final String BNK_COD                  = "BNK_COD";
    public static final String BNK_TAB_EVENT            = "BNK_TAB_EVENT";
    public static final int    BNK_LOAD                 = 1128;
    /************ Constants for CMP_TAB ************/
    public static final String UN_CMP_TAB               = "UN_CMP_TAB";
    public static final String CMP_COD                  = "CMP_COD";
    public static final String CMP_NAM                  = "CMP_NAM";
    public static final String CMP_ADR                  = "CMP_ADR";
    public static final String CMP_AD2                  = "CMP_AD2";
    public static final String CMP_AD3                  = "CMP_AD3";
    public static final String CMP_AD4                  = "CMP_AD4";
    public static final String CMP_TAB_EVENT            = "CMP_TAB_EVENT";
    public static final int    CMP_LOAD                 = 1129;
    /************ Constants for DEC_TAB ************/
    public static final String UN_DEC_TAB               = "UN_DEC_TAB";
    public static final String DEC_COD                  = "DEC_COD";
    public static final String DEC_NAM                  = "DEC_NAM";
    public static final String DEC_ADR                  = "DEC_ADR";
    public static final String DEC_AD2                  = "DEC_AD2";
    public static final String DEC_AD3                  = "DEC_AD3";
    public static final String DEC_AD4                  = "DEC_AD4";
    public static final String DEC_TAB_EVENT            = "DEC_TAB_EVENT";
	public static final int    DEC_LOAD                 = 1130;

    public static final String TAX                      = "TAX";
    /**
     * Passed to every R_DecompteTaxes built in this package: on the document, on declaration
     * assessments and on other-duty amounts.
     */
    public static final int GET_DECOMPTE                = 1177;
    public static final int DO_BY_TAXE                  = 1178;
    public static final int    TAX_LOAD                 = 1179;

    public static final String TAX_TAB_EVENT             = "TAX_TAB_EVENT";
    /**
     * The values of TAX_TAB and TAX_NAM do not repeat their constant names (UN_TAX_TAB and
     * TAX_DSC), so refer to them through these constants rather than rebuilding strings from the
     * names.
     */
    public static final String   TAX_TAB                 = "UN_TAX_TAB";
    public static final String   TAX_COD                 = "TAX_COD";
    public static final String   TAX_NAM                 = "TAX_DSC";


    /**
     * DAT is both the document's quittance date and the date field inside the OPE segment.
     */
    public static final String DAT                      = "DAT";
    public static final String   BEG                    = "BEG";
    public static final String   END                    = "END";
    public static final String ADD                      = "ADD";
    public static final String   AD1                    = "AD1";
    public static final String   AD2                    = "AD2";
    public static final String   AD3                    = "AD3";
    public static final String   AD4                    = "AD4";
    /**
     * AMT is a segment of totals on the document but a single amount field in each numbered row.
     */
    public static final String AMT                      = "AMT";
    public static final String   TEN                    = "TEN";
    public static final String   CHG                    = "CHG";
    /**
     * In DS_creditDecl this segment holds the assessment year, serial and number.
     */
    public static final String ASS                      = "ASS";   /* Assessement*/
    public static final String   BNK                    = "BNK";
    public static final String   CRE                    = "CRE";
     public static final String     HOL                 = "HOL"  ;
     public static final String     COD                 = "COD"  ;
    /**
     * DEC is the declarant-reference segment of a declaration row, holding YEA, COD and REF. SAD
     * names both the declaration list and its total fields in the IDE.TOT and AMT segments.
     */
    public static final String DEC                      = "DEC";
    public static final String   SAD                    = "SAD";
    public static final String IDE                      = "IDE";






    public static final String LBL                      = "LBL";
    public static final String   NAM                    = "NAM";
    public static final String   NB1                    = "NB1";
    public static final String MOD                      = "MOD";
    /**
     * MOP and OTH, like SAD, each key a numbered list and also name the matching total fields.
     */
    public static final String MOP                      = "MOP";
    public static final String   NBR                    = "NBR";
    public static final String OTH                      = "OTH";
    public static final String   OFF                    = "OFF";
    public static final String   REF                    = "REF";
    public static final String   SER                    = "SER";
    /**
     * TOT names the totals segment nested under IDE and also the total-paid field inside AMT.
     */
    public static final String   TOT                    = "TOT";
    public static final String TRA                      = "TRA";
    public static final String   YEA                    = "YEA";
    public static final String AYR                      = "AYR";  // Assment Year
    /**
     * FLG sits in the CRE credit-account segment; TMZ is a top-level field for the transaction
     * time zone.
     */
    public static final String FLG                      = "FLG";
    public static final String TMZ                      = "TMZ";

    /*****************************************************************/



    public static final String WDE                      = "WDE";

    /**
     * Names the office segment of a declaration row. Its COD is the target of the office lookup
     * that the row attaches to the document's IDE code.
     */
    public static final String CUO                      = "CUO";

    /*****************************************************************/




    public static final String INSTANCE_ID              = "INSTANCE_ID";

    /*****************************************************************/

    public static final String creditDeclIn              = "creditDeclIn";

    /*****************************************************************/

    public static final String OPE                      = "OPE";

    public static final String SFT                      = "SFT";



    /**
     * D_creditDeclIn.applyMiddleEvent reads the language field by the literal "LNG", which equals
     * this value.
     */
    public static final String LNG                      = "LNG";


}

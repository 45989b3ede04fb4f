/*
 * Constants for cash declaration payments. They cover status and operation names with their
 * integer ids, server and client action codes for payment, printing and checks, and lookup-table
 * names together with their column keys, event names and load codes. Segment and element keys are
 * used by the declaration, mode-of-payment, other-tax and tax sub-documents. Add, delete and check
 * codes cover the SAD, OTH and MOP lists. Most String values equal their names, but BCK_GRD,
 * TAX_NAM and CUR_TAB differ.
 */
package un.accounts.cashDeclIn;

/**
 * Interface class.
 */
public interface C_cashDeclIn
  {
    /**
     * Operation name paired with id 262 below.
     */
    public static final String OP_SYS_DIRECT_PAY    = "Direct Payment From SSAD";
    
    public static final int OI_SYS_DIRECT_PAY    = 262;
    /**
     * Both S_ codes are server action ids, at 1224 and 1225.
     */
    public static final int S_DO_PRINTOUT_RECEIPT    = 1224;
    public static final int S_SET_ID_AFTER_COMMIT = 1225;
    
    
    // CONSTANTS    
    public static final String EVENT_RESULT_DATASET        = "EVENT_RESULT_DATASET";
    
    /**
     * The SAD and release-order print codes are 1227 for the server action and 1228 for the client
     * action; the operation id is 261.
     */
    public static final int S_DO_PRINT_SAD_RO			   = 1227;
    
    public static final int C_PRINT_SAD_RO				   = 1228;
    
   
    
    public static final String OP_PRINT_SAD_RO    = "Print SAD and release order";
    public static final int OI_PRINT_SAD_RO    = 261;
    
    /**
     * Status name text for a paid declaration.
     */
    public static final String ST_PAID            = "Paid";
      
    
    
    public static final String OP_PAY             = "Pay";
    public static final String OP_PRINT           = "Print";
    public static final String OP_DESIGN          = "Design";
    public static final String OP_VIEW            = "View";

    /**
     * Operation ids: 257 is "Pay" and 258 is "Print". "Design" and "View" have no ids here.
     */
    public static final int    OI_PAY             = 257;
    public static final int    OI_PRINT           = 258;

    public static final String OC_NEW             = "New";

     
    public static final String OA_PAY                   = "Validate payment";
      
   
    /**
     * Check codes 1026 and 1027 cover the declarant and the company against the declaration.
     */
    public static final int    CHK_DEC                = 1026;
    public static final int    CHK_CMP                = 1027;   
   
    public static final int    GET_AMT	            	= 1028;	
   
    /**
     * The print and payment action codes use 1074, 1076 to 1078, 1080 to 1082, 2152 and 2153.
     */
    public static final int   	DO_PRINTALT            = 1074;
         
    public static final int	DO_PAYMENT         		= 1076;	
    public static final int	GET_USR_AUTHORIZED_CUOS = 1077;
    public static final int	ADJUST_FCY	            = 1078;
    
    public static final int	DO_PRINT_PDF			= 1080;
    public static final int	DO_SERVER_PRINT_PDF		= 1081;
    public static final int	DO_TASK_PRINT_PDF		= 1082;
    
    public static final int	DO_PRINT_WITH_PREVIEW		= 2152;
    
    public static final int	RETRIEVE_CASH_DECL_IN_FOR_SAD		= 2153;
    
    // shares its value with DO_PRINT_PDF
    public static final int CHK_BARCODE = 1080;
    
    //barcode
    public static final String BAR			= "BAR";
    /**
     * Its value is "BCK_GRD1", not the constant's own name.
     */
    public static final String BCK_GRD 		= "BCK_GRD1";
    public static final String PDF1 		= "PDF1";
   
    
   
    
    //CUO
    public static final String UN_CUO_TAB		= "UN_CUO_TAB";
    /**
     * Each lookup table has a table name, column keys, an event name and a load code; the load
     * codes run from 1125 to 1130 for the CUO, MOP, ATI, BNK, CMP and DEC tables.
     */
    public static final String CUO_TAB_EVENT 	= "CUO_TAB_EVENT";
    public static final int    CUO_LOAD 	 	= 1125;
    
    // MOP TAB
    public static final String UN_MOP_TAB	= "UN_MOP_TAB";
    
    /**
     * DS_cashMop validates its code against this column and fills its name from MOP_DSC.
     */
    public static final String MOP_COD = "MOP_COD";
    public static final String MOP_BNK	= "MOP_BNK";
    public static final String MOP_VAL	= "MOP_VAL";
    public static final String MOP_TAB_EVENT 	= "MOP_TAB_EVENT";
    public static final int    MOP_LOAD 	 	= 1126;
    
    // ATI Table
    public static final String UN_ATI_TAB	= "UN_ATI_TAB";
    
    /**
     * DS_cashOth validates its code against ATI_COD and fills its name from ATI_SDC.
     */
    public static final String ATI_COD = "ATI_COD";
    public static final String ATI_SDC	= "ATI_SDC";
    public static final String ATI_TAB_EVENT 	= "ATI_TAB_EVENT";
    public static final int    ATI_LOAD 	 	= 1127;
    
    // BNK Table
    public static final String UN_BNK_TAB	= "UN_BNK_TAB";
    
    /**
     * DS_cashMop validates its bank element against this column.
     */
    public static final String BNK_COD	= "BNK_COD";
    public static final String BNK_TAB_EVENT 	= "BNK_TAB_EVENT";
    public static final int    BNK_LOAD 	 	= 1128;
    
    // CMP Table
    public static final String UN_CMP_TAB	= "UN_CMP_TAB";
    
    /**
     * Company table columns: code, name and four address lines.
     */
    public static final String CMP_COD	= "CMP_COD";
    public static final String CMP_NAM	= "CMP_NAM";
    public static final String CMP_ADR	= "CMP_ADR";
    public static final String CMP_AD2	= "CMP_AD2";
    public static final String CMP_AD3	= "CMP_AD3";
    public static final String CMP_AD4	= "CMP_AD4";
    
    public static final String CMP_TAB_EVENT 	= "CMP_TAB_EVENT";
    public static final int    CMP_LOAD 	 	= 1129;
    
    // DEC Table
    public static final String UN_DEC_TAB	= "UN_DEC_TAB";
    /**
     * Declarant table columns, with the same layout as the company table.
     */
    public static final String DEC_COD	= "DEC_COD";
    public static final String DEC_NAM	= "DEC_NAM";
    public static final String DEC_ADR	= "DEC_ADR";
    public static final String DEC_AD2	= "DEC_AD2";
    public static final String DEC_AD3	= "DEC_AD3";
    public static final String DEC_AD4	= "DEC_AD4";
    
    public static final String DEC_TAB_EVENT 	= "DEC_TAB_EVENT";
    public static final int    DEC_LOAD 	 	= 1130;
    
    
    // CUR TABLE
    
    public static final String CUR_TAB	= "UN_CUR_TAB";
    
    public static final String 	CUR_COD		= "CUR_COD";
    public static final String 	CUR_DSC		= "CUR_DSC"; 
    
    /**
     * The currency and rate tables use load codes 1175 and 1176.
     */
    public static final int    CUR_LOAD				= 1175;    
    public static final String CUR_TAB_EVENT 		= "CUR_TAB_EVENT";
    
    public static final int RAT_LOAD = 1176;
    
    public static final String RAT_TAB_EVENT = "RAT_TAB_EVENT";	
    
    // RAT TABLE
    
    public static final String RAT_TAB				= "UN_RAT_TAB";
    public static final String 	CUR_REF		= "CUR_REF";
    public static final String 	RAT_EXC		= "RAT_EXC";
    /**
     * These date keys name the begin and end dates inside a DAT segment.
     */
    public static final String	DAT			= "DAT";
    public static final String	BEG			= "BEG";    
    public static final String 	END			= "END";	
    		
    
    // COMMON
    public static final String	ADD 		= "ADD";
    public static final String	AD1 		= "AD1";
    public static final String	AD2 		= "AD2";
    public static final String	AD3 		= "AD3";
    public static final String	AD4 		= "AD4";
     
     
    public static final String	AMT			= "AMT";
    public static final String 	ERR			= "ERR";
    public static final String	TEN			= "TEN";
    public static final String 	CHG			= "CHG";
    public static final String	ASS			= "ASS";    
    public static final String 	BNK			= "BNK";
    public static final String 	CMP			= "CMP";
    public static final String	COD			= "COD";
    
    public static final String	FCY			= "FCY";
    public static final String	CUR			= "CUR";
    public static final String	RAT			= "RAT";
    
    public static final String	DEC			= "DEC";
    
    public static final String	SAD			= "SAD";
    
    public static final String	IDE			= "IDE";
    public static final String	LBL			= "LBL";
    public static final String	NAM			= "NAM";
    public static final String	MOD			= "MOD";
    public static final String	MOP			= "MOP";
    public static final String	NBR			= "NBR";
    public static final String  NB1			= "NB1";
    public static final String	OTH			= "OTH";
    public static final String	OFF			= "OFF";
    public static final String	PRT			= "PRT";
    public static final String	REF			= "REF";
    public static final String	SER			= "SER";
    public static final String	TOT			= "TOT";
    public static final String	TRA			= "TRA";
    public static final String	WDE			= "WDE";
    public static final String	TMZ			= "TMZ";
    public static final String	YEA			= "YEA";
    public static final String	OPE			= "OPE";
    
    public static final String	SFT			= "SFT";
    //datsets & segments
    
    public static final String	CUO			= "CUO";  
    /**
     * Segment key for a temporary copy of values.
     */
    public static final String	TMP			= "TMP";  
    /**
     * Column in the mode-of-payment table that supplies the payment description.
     */
    public static final String	MOP_DSC		= "MOP_DSC";  
    public static final String	MOP_NUM		= "MOP_NUM";
    
    //SAD 
    public static final int ADD_SAD =			1524;
    /**
     * REM_ALL_SAD uses 1473, outside the 1524 to 1525 range of the other SAD codes.
     */
    public static final int REM_ALL_SAD =		1473;
    public static final int DEL_SAD =			1525;
    
    //OTH
    public static final int ADD_OTH =			1526; 
    public static final int DEL_OTH =			1527;
    public static final int CHK_OTH =			1528;
    
    //MOP
    public static final int ADD_MOP =			1529;
    public static final int DEL_MOP =			1530;
    public static final int CHK_MOP =			1531;
    
    public static final String	TAX			= "TAX";
    /**
     * The tax codes run from 1177 to 1180 in sequence.
     */
    public static final int GET_DECOMPTE	 = 	1177;
    public static final int DO_BY_TAXE		= 	1178;
    public static final int TAX_LOAD		= 	1179;


    public static final int PRINT_CASH_RECEIPT_AFTER_TRANSACTION = 1180; 
        
    public static final String TAX_TAB_EVENT 		= "TAX_TAB_EVENT";
    
    public static final String TAX_TAB				= "UN_TAX_TAB";

    
    
    public static final String 	TAX_COD		= "TAX_COD";
    /**
     * The constant is named TAX_NAM, but its column value is "TAX_DSC".
     */
    public static final String 	TAX_NAM		= "TAX_DSC";  
        
     // -- CONSTANT TEXT ------
    public static final String INSTANCE_ID   = "INSTANCE_ID";   
    
    public static final String cashDeclIn   = "cashDeclIn";  
    
    /**
     * Message texts for declarant and company mismatches.
     */
    public static final String Err_DecDecIC   = "Declarant and declaration incompatible";  
    public static final String Err_ComDecIC   = "Company and declaration incompatible";
    
    public static final String PDF         		= "PDF";
  	

    public static final String LNG = "LNG";
    public static final String LCT = "LCT";

}

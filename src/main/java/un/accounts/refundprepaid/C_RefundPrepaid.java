/*
 * Shared constants for the prepaid refund document, its finder and its rules: server event
 * numbers, lookup table and column names, operation and status names, and the short keys that name
 * segments and fields in the data model.
 */
package un.accounts.refundprepaid;

public interface C_RefundPrepaid
{
   public static final int S_DO_PRINTOUT_RECEIPT = 1224;   // printout receipt
   public static final int S_SET_ID_AFTER_COMMIT = 1225;   // set document ID field after commit

   //----------------------------------------------

   public static final String PDF                     = "PDF"; 
   public static final String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";
   
   /**
    * TAX names the numbered list of DS_Tax lines in D_RefundPrepaid; the other three name a tax
    * table and its columns.
    */
   public static final String TAX="TAX"; 
   public static final String UN_TAX_TAB = "UN_TAX_TAB";
   public static final String TAX_COD = "TAX_COD";
   public static final String TAX_NAM = "TAX_DSC";
   
   /**
    * Event number that D_RefundPrepaid passes to R_DecompteTaxes for any started operation other
    * than New.
    */
   public static final int GET_DECOMPTE = 1031;
   
   // les catégories
   public static final String ST_REFUNDED     = "Refunded";

   // les Operations
   public static final String  OP_REFUND       = "Refund";
   public static final String  OP_PRINT        = "Print";
   public static final String  OP_DESIGN       = "Design";
   public static final String  OP_VIEW         = "View";
   public static final int     OI_REFUND       = 257;
   public static final int     OI_PRINT        = 258;
   /**
    * Compared with the started operation's name in D_RefundPrepaid to decide whether the tax
    * breakdown rule is added.
    */
   public static final String  OC_NEW          = "New";


   // les events
   public static final String  OA_REFUND       = "Validate refund";
   
   public static final int CHK_ACC            = 1025;
   public static final int DO_PRINTALT        = 1034;
   public static final int DO_PRINT     =  1035;
   public static final int RECORD_TRANSACTION = 1036;
   
   /**
    * Currency table: D_RefundPrepaid registers it as historized with CUR_TAB_EVENT, looks codes up
    * in CUR_COD and copies CUR_DSC into the payment currency name.
    */
   public static final String CUR_TAB = "UN_CUR_TAB";
   public static final String CUR_COD = "CUR_COD";
   public static final String CUR_NAM = "CUR_DSC";
   public static final String CUR_TAB_EVENT = "CUR_TAB_EVENT";
   public static final int CUR_LOAD = 1124;
   
   /**
    * Customs office table, used the same way: IDE.COD is looked up in CUO_COD and CUO_NAM fills
    * IDE.NAM.
    */
   public static final String CUO_TAB = "UN_CUO_TAB";
   public static final String CUO_COD = "CUO_COD";
   public static final String CUO_NAM = "CUO_NAM";
   public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
   public static final int CUO_LOAD = 1125;

   // les données

   public static final String WDE = "WDE";
   public static final String TMZ = "TMZ";

   /**
    * Keys used by seg, add and de to build and reach segments and fields; one key can name a
    * segment in one place and a field in another, as AMT does in D_RefundPrepaid and DS_Tax.
    */
   public static final String ACC = "ACC";
   public static final String ADD = "ADD";
   public static final String AMT = "AMT";
   public static final String AST = "AST";
   public static final String CMP = "CMP";
   public static final String COD = "COD";
   public static final String CUR = "CUR";
   public static final String DAT = "DAT";
   public static final String DEC = "DEC"; //Decompte Taxes
   public static final String HOL = "HOL";
   public static final String IDE = "IDE";
   public static final String NAM = "NAM";
   public static final String NBR = "NBR";
   public static final String OWN = "OWN";
   public static final String PRC = "PRC";
   public static final String REG = "REG";
   public static final String SAD = "SAD";
   public static final String SER = "SER";
   public static final String TIM = "TIM";
   public static final String TOT = "TOT";
   public static final String TYP = "TYP";
   public static final String YER = "YER";
   public static final String YEA = "YEA";
   public static final String INSTANCE_ID = "INSTANCE_ID";
   
   public static final String OPE = "OPE";
   
   public static final String   SFT = "SFT";
   
   
   public static final String NO_ACTION = "NO_ACTION";
   	
   	/**
   	 * Language field that D_RefundPrepaid.applyMiddleEvent copies into event data sets.
   	 */
   	public static final String    LNG                           = "LNG";

}

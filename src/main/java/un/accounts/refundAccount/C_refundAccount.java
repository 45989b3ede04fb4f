/*
 * Constant names shared by the refund-account document, its means-of-payment lines, its finder and
 * its rules. The short string keys name fields and segments in the data model. Other strings name
 * historized reference tables, their columns and their load events, and the int values are event
 * identifiers. Every class in the package implements this interface so that it can use the keys
 * unqualified. The same key can therefore stand for different fields depending on which dataset it
 * is read from.
 */
package un.accounts.refundAccount;

public interface C_refundAccount {

    /*******************************
     * Document definition.
     ******************************/
    public static final int S_DO_PRINTOUT_RECEIPT = 1224;
    public static final int S_SET_ID_AFTER_COMMIT = 1225;
    public static final String PDF = "PDF";
    
    // Dataset Event
    public static final String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";

    // Declaration status
    public static final String ST_DEBITED = "Debited";

    // Declaration operation
    public static final String OP_DEBIT = "Debit";

    // =====> Print Operation
    //         - Design (i.e. screen) version
    //         - Print version
    public static final String OP_PRINT = "Print";
    public static final String OP_DESIGN = "Design";
    public static final String OP_VIEW = "View";

    // Info Events
    public static final int OI_DEBIT = 257;
    public static final int OI_PRINT = 258;

    public static final String OC_NEW = "New";

    // Rule Events
    public static final String OA_DEBIT = "Validate debit";
    public static final int CHK_DEC = 0x401;
    public static final int CHK_CMP = 0x402;
    public static final int CHK_ACC = 0x403;
    public static final int DO_DEBIT = 0x40A;
    public static final int GET_BAL = 0x40B;
    public static final int DO_PRINTALT = 0x414;
    public static final int DO_PRINT = 0x415;
    public static final int GET_USR_AUTHORIZED_CUOS = 0x0BEE;
    /**
     * UN_CUO_TAB, UN_MOP_TAB and UN_BNK_TAB are historized table names. Each one is registered in
     * D_refundAccount.define_CrossImplHTModel together with the *_TAB_EVENT constant declared next
     * to it.
     */
    public static final String UN_CUO_TAB = "UN_CUO_TAB";
    public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
    public static final int CUO_LOAD = 0x465;
    public static final String UN_MOP_TAB = "UN_MOP_TAB";
    /**
     * Columns of UN_MOP_TAB. MOP_COD is the lookup key. R_BankCodeRequired compares MOP_BNK with
     * "1" to decide whether a line needs a bank and a reference. R_CheckMopLimit reads MOP_VAL as
     * a Double upper limit on the line amount.
     */
    public static final String MOP_COD = "MOP_COD";
    public static final String MOP_BNK = "MOP_BNK";
    public static final String MOP_VAL = "MOP_VAL";
    public static final String MOP_TAB_EVENT = "MOP_TAB_EVENT";
    public static final int MOP_LOAD = 0x466;

    public static final String UN_BNK_TAB = "UN_BNK_TAB";
    /**
     * Key column of UN_BNK_TAB that the bank connector rule and R_CheckValidBankCode match
     * against.
     */
    public static final String BNK_COD = "BNK_COD";
    public static final String BNK_TAB_EVENT = "BNK_TAB_EVENT";
    public static final int BNK_LOAD = 0x467;

    /*******************************
     * Attribute and Data field. Name definition
     ******************************/
    public static final String BAL = "BAL";
	/**
	 * R_CalculateTotal derives BAL.CUR as BAL.PRE minus AMT.MOP.
	 */
	public static final String CUR = "CUR";
	public static final String PRE = "PRE";
	
	public static final String TMZ = "TMZ";
	public static final String WDE = "WDE";
	public static final String DAT = "DAT";
	public static final String BEG = "BEG";
	public static final String END = "END";

	/**
	 * These keys are reused at several levels. COD exists in IDE, in CRE and in every
	 * means-of-payment line, and NBR exists in both OPE and IDE. MOP is a field inside AMT and
	 * inside IDE.TOT, and it is also the name of the numbered list of payment lines.
	 */
	public static final String ADD = "ADD";
	public static final String AD1 = "AD1";
	public static final String AD2 = "AD2";
	public static final String AD3 = "AD3";
	public static final String AD4 = "AD4";	
	public static final String AMT = "AMT";
	public static final String BNK = "BNK";
	public static final String CRE = "CRE";
	public static final String HOL = "HOL";
	public static final String COD = "COD";
	public static final String DEC = "DEC";
	public static final String FLG = "FLG";
	public static final String IDE = "IDE";
	public static final String NAM = "NAM";
	public static final String MOD = "MOD";
	public static final String MOP = "MOP";
	public static final String NBR = "NBR";
	public static final String OFF = "OFF";
	public static final String REF = "REF";
	public static final String SER = "SER";
	public static final String TOT = "TOT";
	public static final String TRA = "TRA";
	public static final String YEA = "YEA";
	/**
	 * Used as the document key in D_refundAccount.define_DataModel.
	 */
	public static final String INSTANCE_ID = "INSTANCE_ID";
    /**
     * Document name passed to the KDocument constructor.
     */
    public static final String refundAccount = "refundAccount";
    public static final String OPE = "OPE";
    public static final String SFT = "SFT";
    /**
     * D_refundAccount.applyMiddleEvent copies LNG into outgoing datasets that lack it.
     */
    public static final String LNG = "LNG";
}

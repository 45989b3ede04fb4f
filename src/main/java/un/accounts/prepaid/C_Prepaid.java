/*
 * Shared constants for the prepaid receipt document: server event numbers, reference table and
 * column names, operation and status labels, and the short keys of data fields and segments.
 * Classes that implement this interface can use the names without qualification. The keys must
 * match the ones declared in the data model.
 */
package un.accounts.prepaid;

public interface C_Prepaid
{
	/**
	 * Event numbers are passed to applyMiddleEvent to choose the server request, so changing a
	 * value changes which request is made.
	 */
	static final int S_DO_PRINTOUT_RECEIPT  = 1224;
	static final int S_SET_ID_AFTER_COMMIT = 1225;

	static final String PDF  = "PDF";
	static final String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";

	static final String TAX = "TAX";
	static final String UN_TAX_TAB  = "UN_TAX_TAB";

	static final String TAX_COD = "TAX_COD";
	/**
	 * The constant is named TAX_NAM but holds the column name TAX_DSC; CUR_NAM below does the same
	 * with CUR_DSC.
	 */
	static final String TAX_NAM = "TAX_DSC";

	static final int GET_DECOMPTE = 1031;

	/**
	 * The finder colors result rows that have this status.
	 */
	static final String ST_PAID =  "Paid";

	static final String OP_PAY = "Pay";
	static final String OP_PRINT = "Print";
	static final String OP_DESIGN = "Design";
	static final String OP_VIEW = "View";

	static final int OI_PAY = 257;
	static final int OI_PRINT = 258;

	static final String OC_NEW = "New";
	static final String OA_PAY = "Validate payment";

	static final int CHK_ACC = 1025;
	static final int DO_PRINTALT = 1034;
	static final int DO_PRINT = 1035;
	static final int RECORD_TRANSACTION =  1036;

	static final String CUR_TAB = "UN_CUR_TAB";
	static final String CUR_COD = "CUR_COD";
	static final String CUR_NAM = "CUR_DSC";
	/**
	 * D_Prepaid registers CUR_TAB together with CUR_TAB_EVENT as a historized table, and does the
	 * same for the CUO pair.
	 */
	static final String CUR_TAB_EVENT =  "CUR_TAB_EVENT";
	static final int CUR_LOAD = 1124;

	static final String CUO_TAB  = "UN_CUO_TAB";
	static final String CUO_COD = "CUO_COD";
	static final String CUO_NAM = "CUO_NAM";
	static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	static final int CUO_LOAD = 1125;

	static final String WDE = "WDE";
	static final String TMZ = "TMZ";
	static final String ACC = "ACC";
	static final String ADD = "ADD";
	static final String AMT = "AMT";
	static final String AST = "AST";
	static final String CMP = "CMP";
	static final String COD = "COD";
	static final String CUR = "CUR";
	static final String DAT = "DAT";
	static final String DEC = "DEC";
	static final String HOL = "HOL";
	static final String IDE = "IDE";
	static final String NAM = "NAM";
	static final String NBR = "NBR";
	static final String OWN = "OWN";
	static final String PRC = "PRC";
	static final String REG = "REG";
	static final String SAD = "SAD";
	static final String SER = "SER";
	static final String TIM = "TIM";
	static final String TOT = "TOT";
	static final String TYP = "TYP";
	static final String YER = "YER";
	static final String YEA = "YEA";
	static final String INSTANCE_ID = "INSTANCE_ID";
	static final String OPE = "OPE";
	static final String SFT = "SFT";

	static final String NO_ACTION = "NO_ACTION";
	/**
	 * D_Prepaid.applyMiddleEvent copies LNG into a server request when the request lacks it and
	 * the document has it.
	 */
	static final String LNG = "LNG";

}

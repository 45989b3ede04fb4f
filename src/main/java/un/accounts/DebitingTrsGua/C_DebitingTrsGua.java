/*
 * Names the states, operations, server agent codes, historized table and data-model fields used by
 * the transit guarantee-debit document, its finder and its rules. It matches the declaration
 * variant and adds the T1/REG reference fields and the CHK_T1 agent. R_ChkT1 calls that agent to
 * read the withdrawn amount from a transit declaration.
 */
package un.accounts.DebitingTrsGua;

public interface C_DebitingTrsGua
{
    //states
    String OC_NEW="New";
    /**
     * Used by F_DebitingTrsGua to pick row colours for debited documents.
     */
    String ST_DEBITED="Debited";
    //operations
    int OI_DEBIT=0x101;
    String OP_DEBIT="Debit";
    String OP_DESIGN = "Design";	
    String OP_VIEW = "View";
    //	 operation aliases
    String	OA_DEBIT = 	"Validate debit";

    //agents
    int CHK_CMP = 1025;
    int DO_DEBIT = 1034;
    int GET_BAL = 1035;
    int DO_PRINTALT = 1039;
    /**
     * Not called from the transit rules shown here; only CHK_T1 is sent by R_ChkT1.
     */
    int GET_USR_AUTHORIZED_CUOS = 3054;
    // to check the referenced T1 transit declaration
    int CHK_T1 = 1044;
    // HT 
    String UN_CUO_TAB= "UN_CUO_TAB";
    String CUO_TAB_EVENT="CUO_TAB_EVENT";
    int CUO_LOAD = 1125;    
    //segments and records
    String INSTANCE_ID="INSTANCE_ID";
    String WDE = "WDE";
    String TMZ = "TMZ";
    String IDE = "IDE";
    String COD = "COD";
    String NAM = "NAM";
    String AMT = "AMT";
    String PRE = "PRE";
    String WTD = "WTD";
    String GUA = "GUA";
    String HOL = "HOL";
    String ADD = "ADD";
    /**
     * T1 holds a REG subsegment. D_DebitingTrsGua nests CUO, DAT, YER, SER and NBR under T1/REG.
     */
    String T1 = "T1";
    String REG = "REG";
    String CUO = "CUO";
    String YER = "YER";
    String SER = "SER";
    String NBR = "NBR";
    String BAL = "BAL";
    String CUR = "CUR";
    String AD1 = "AD1";
    String AD2 = "AD2";
    String AD3 = "AD3";
    String AD4 = "AD4";
    String DAT = "DAT";
    String BEG = "BEG";
    String END = "END";
    String DPA = "DPA";
    String LNG = "LNG";

    //document type
    String DebitingTrsGua ="DebitingTrsGua";		
}

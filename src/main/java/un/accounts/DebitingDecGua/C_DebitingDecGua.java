/*
 * Names the states, operations, server agent codes, historized table and data-model fields shared
 * by the guarantee-debit document, its finder and its rules. Those classes implement this
 * interface so the names can be used unqualified. The state and segment names are the keys the
 * document is built and queried with.
 */
package un.accounts.DebitingDecGua;

public interface C_DebitingDecGua
{
    //states
    String OC_NEW="New";
    /**
     * The finder compares row states against this value to choose the colours for debited rows.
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
    int CHK_DEC = 1025;
    int DO_DEBIT = 1034;
    int GET_BAL = 1035;
    int DO_PRINTALT = 1039;
    /**
     * Sent by R_Init_Document through applyMiddleEvent to fetch the comma-separated offices the
     * user may work in.
     */
    int GET_USR_AUTHORIZED_CUOS = 3054;
    // HT 
    String UN_CUO_TAB= "UN_CUO_TAB";
    String CUO_TAB_EVENT="CUO_TAB_EVENT";
    int CUO_LOAD = 1125;    
    //segments and records
    String INSTANCE_ID="INSTANCE_ID";
    String IDE = "IDE";
    String COD = "COD";
    String NAM = "NAM";
    String AMT = "AMT";
    String PRE = "PRE";
    String WTD = "WTD";
    String GUA = "GUA";
    String HOL = "HOL";
    String ADD = "ADD";
    String BAL = "BAL";
    String CUR = "CUR";
    String AD1 = "AD1";
    String AD2 = "AD2";
    String AD3 = "AD3";
    String AD4 = "AD4";
    String WDE = "WDE";
    String TMZ = "TMZ";
    String DAT = "DAT";
    String BEG = "BEG";
    String END = "END";
    String LNG = "LNG";

    //document type
    String DebitingDecGua ="DebitingDecGua";		
}

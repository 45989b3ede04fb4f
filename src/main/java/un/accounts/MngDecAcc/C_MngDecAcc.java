/*
 * Shared vocabulary for the declarant-account module. It defines the account status strings, the
 * operation class and operation names, numeric event and operation identifiers, and the short
 * element names used to build and address the document's data tree. The document, the finder and
 * the rules implement this interface so that they can use these names without qualification.
 */
package un.accounts.MngDecAcc;

/**
* Description: Manage Declarant Account
*/

public interface C_MngDecAcc {
	// Account statuses
	final String ST_SUSPENDED = "Suspended";
	/**
	 * The ST_ values are the keys the finder uses to colour result rows, and the values
	 * R_Init_Document writes into ACC.STA.
	 */
	final String ST_ACTIVE = "Active";
	final String ST_EXPIRED = "Expired";
	final String ST_DELETED = "Deleted";

	// Operation classes
	final String OC_NEW = "New";
	/**
	 * The rules compare these operation class names against getOperationClassName() with equals,
	 * so spelling and case must match exactly.
	 */
	final String OC_HIDDEN_NEW = "Hidden New";
	final String OC_EXPIRE = "Expire";
	final String OC_DIRECT_DELETE = "Direct Delete";
	final String OC_UPDATE = "Update";
	final String OC_ACTIVATE = "Activate";
	final String OC_SUSPEND = "Suspend";
	
	final String OP_DESIGN ="Design";
	final String OP_VIEW ="View";
	final String OP_CREATE ="Create";
	final String OP_HIDDEN_CREATE ="Hidden Create";		
	final String OP_EXPIRE = "Expire";
	final String OP_DIRECT_DELETE = "Direct Delete";
	final String OP_ACTIVATE = "Activate";
	final String OP_SUSPEND = "Suspend";
	final String OP_UPDATE = "Update";
	final String OP_LOCK = "Lock";
	final String OP_UNLOCK = "Unlock";
	final String OP_ACC_SUMMARY = "Account Summary";
	final String OA_VALIDATE = "Validate";
	
	final int CHK_DEC = 0x401;
	final int DO_PRINTALT = 0x40A;
	/**
	 * CREATE_DONE works out to 0x401 + 14 = 0x40F, DO_CHK_EXPIRY to 0x410 and CHK_ACC to 0x411.
	 * CHK_ACC is the middle event sent by the new-account overlap check, and changing CHK_DEC
	 * shifts all three values.
	 */
	final int CREATE_DONE = CHK_DEC + 14; 
	final int DO_CHK_EXPIRY = CREATE_DONE + 1; 
	final int CHK_ACC = DO_CHK_EXPIRY + 1; 

	/**
	 * The OI_ values run consecutively from 0x101 (OI_CREATE) to 0x108 (OI_ACC_SUMMARY), so
	 * inserting a value into the chain renumbers every value after it.
	 */
	final int OI_CREATE = 0x101;
	final int OI_ACTIVATE = OI_CREATE + 1;
	final int OI_SUSPEND = OI_ACTIVATE + 1;
	final int OI_UPDATE = OI_SUSPEND + 1;
	final int OI_EXPIRE = OI_UPDATE + 1;
	final int OI_DIRECT_DELETE = OI_EXPIRE + 1;
	final int OI_HIDDEN_CREATE = OI_DIRECT_DELETE + 1;
	final int OI_ACC_SUMMARY = OI_HIDDEN_CREATE + 1;

	/**
	 * GET_ACC_SUMMARY is 0xbd9 + 1 = 0xbda.
	 */
	final int ASK_ACC_SUMMARY = 0xbd9;
	final int GET_ACC_SUMMARY = ASK_ACC_SUMMARY + 1;

	// Offsets
	final int SR_OFFSET = 0x401;

	// Dataset names
	final String INSTANCE_ID = "INSTANCE_ID";
	/**
	 * The same name, such as COD, DAT or END, is reused at different depths of the tree, so only
	 * the full path distinguishes ACC.DAT.END from TMP.DAT.END.
	 */
	final String ACC = "ACC";
	final String AD1 = "AD1";
	final String AD2 = "AD2";
	final String AD3 = "AD3";
	final String AD4 = "AD4";
	final String COD = "COD";
	final String DAT = "DAT";
	final String BEG = "BEG";
	final String END = "END";
	final String TMP = "TMP";
	final String TYP = "TYP";
	final String DSC = "DSC";
	final String BAL = "BAL";
	final String OWN = "OWN";
	final String DEC = "DEC";
	final String NAM = "NAM";
	final String ADD = "ADD";
	final String STA = "STA";
	final String AMT = "AMT";
	final String INF = "INF";
	final String WDE = "WDE";
	final String TMZ = "TMZ";


	// Constants
	final String ACTIVE = "Active";
	final String SUSPENDED = "Suspended";
	final String DELETED = "Deleted";
	final String EXPIRED = "Expired";

	/**
	 * The type code and description are written into ACC.TYP when a new or hidden-new account is
	 * initialised.
	 */
	final String ACC_TYP_COD = "6";
	final String ACC_TYP_DSC = "Declarant";
	
	/**
	 * Document name passed to the KDocument constructor.
	 */
	final String MngDecAcc = "MngDecAcc";
	
	final String SUM = "SUM";
	final String LST = "LST";
	final String DBT ="DBT";
	final String CRE = "CRE";
	final String SER = "SER";
	final String NUM = "NUM";
	final String CUO = "CUO";
	final String DAM = "DAM";
	final String REM = "REM";
	final String ERR = "ERR";
	final String LNG = "LNG";
}

/*
 * Constants for the cashMvt document: a status name, operation ids 0x101 and 0x102 with their
 * matching operation names, and the segment and field names that D_cashMvt uses to build and
 * address its data model.
 */
package un.accounts.cashMvt;

public interface C_cashMvt {

	final static String ST_CREATED = "Created";

	final static int OI_CREATE = 0x101;
	final static int OI_UPDATE = 0x102;

	final static String OP_CREATE = "Create";
	final static String OP_UPDATE = "Update";

	final static String TYP = "TYP";
	final static String COD = "COD";
	final static String MVT = "MVT";
	final static String DAT = "DAT";
	final static String TIM = "TIM";
	final static String IDE = "IDE";
	final static String CUO = "CUO";
	final static String NBR = "NBR";
	final static String INSTANCE_ID = "INSTANCE_ID";
	final static String HOR = "HOR";
	final static String OPE = "OPE";
	final static String USR = "USR";
	final static String USN = "USN";
	final static String SFT = "SFT";
}

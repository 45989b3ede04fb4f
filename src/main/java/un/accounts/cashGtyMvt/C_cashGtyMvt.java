/*
 * Constants for the cashGtyMvt document: a status name, operation ids 0x101 and 0x102 with their
 * matching operation names, and the short segment and field names that D_cashGtyMvt uses to build
 * and address its data model.
 */
package un.accounts.cashGtyMvt;

public interface C_cashGtyMvt {

	final static String ST_CREATED = "Created";

	final static int OI_CREATE = 0x101;
	final static int OI_UPDATE = 0x102;

	final static String OP_CREATE = "Create";
	final static String OP_UPDATE = "Update";

	final static String ACC = "ACC";
	final static String TYP = "TYP";
	final static String COD = "COD";
	final static String MVT = "MVT";
	final static String DAT = "DAT";
	final static String DEB = "DEB";
	final static String CRE = "CRE";
	final static String BAL = "BAL";
	final static String TOT = "TOT";
	final static String IDE = "IDE";
	final static String CUO = "CUO";
	final static String AST = "AST";
	final static String SER = "SER";
	final static String NBR = "NBR";
	final static String YEA = "YEA";
	final static String LST = "LST";
	final static String INSTANCE_ID = "INSTANCE_ID";

}

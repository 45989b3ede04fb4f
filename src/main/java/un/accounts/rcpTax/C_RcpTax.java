package un.accounts.rcpTax;

/**
 * Names for the receipt tax document; the same code, such as NBR or COD, is reused at different
 * levels.
 */
public interface C_RcpTax {

	public final static String ST_CREATED = "Created";
	/**
	 * Create and update operation identifiers, 257 and 258.
	 */
	public final static int OI_CREATE = 257;
	public final static int OI_UPDATE = 258;
	public final static String OP_CREATE = "Create";
	public final static String OP_UPDATE = "Update";
	public final static String INSTANCE_ID = "INSTANCE_ID"; // Key 1..1
	public static final String RCP          = "RCP";    // receipt identity collection
	public static final String YER          = "YER";    // fiscal year
	public static final String CUO          = "CUO";    // Customs Office code
	public static final String SER          = "SER";    // receipt series
	public static final String NBR          = "NBR";    // document number
	public static final String DEC          = "DEC";    // declaration identity collection
	public static final String FLG          = "FLG";    // customs regime flag
	public static final String REF          = "REF";    // declaration reference collection
	/**
	 * IDE holds the office of declaration, under which CUO holds its own COD.
	 */
	public static final String IDE          = "IDE";    // office of declaration code
	/**
	 * COD means tax code inside a TAX item and declaration code under DEC.
	 */
	public static final String COD          = "COD";    // tax code
	public static final String TAX          = "TAX";    // tax collection
	public static final String DAT          = "DAT";    // payement date
	public static final String AMT          = "AMT";    // amount
	public static final String LST          = "LST";    // Last Updater
}

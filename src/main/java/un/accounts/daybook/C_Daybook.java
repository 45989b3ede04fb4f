/*
 * Shared constants for the cash day book. D_Daybook, DS_Shift, F_Daybook, R_Init_Item and
 * R_Init_Document all implement this interface, so they read these names without a prefix. The
 * names cover status labels, operation labels and numeric ids, event codes, the operation class
 * names that R_Init_Document branches on, and the segment and element codes that build the data
 * model. The finder and the init rule look values up by these exact strings, so a changed value
 * must change everywhere it is stored or compared.
 */
package un.accounts.daybook;

/**
 * Cash Day Book
 */
public interface C_Daybook {
	/**
	 * R_Init_Document splits the user's authorized office list on this separator and keeps the
	 * trimmed first entry as the default office; for example "A, B" gives "A".
	 */
	public final static String   CUO_SEPARATOR					    = ",";
	/**
	 * The three ST_ values are the status texts that F_Daybook uses to pick row and selected-row
	 * colours in the finder result.
	 */
	public final static String	ST_DAYBOOK_OPENED				  =	"Daybook open";
	public final static String	ST_DAYBOOK_CLOSED				  =	"Daybook closed - permanently";
	public final static String	ST_UNDO_PERMITTED			  	=	"Daybook closed - undo permitted";
	public final static String	OP_DESIGN					      =	"Design";
	public final static String	OP_VIEW					  		  =	"View";
	public final static String	OP_OPEN_DAYBOOK					= "Open daybook";
	public final static String	OP_UNDO_CLOSE_DAYBOOK		= "Undo close daybook";
	public final static String	OP_CLOSE_SHIFT				  = "Close shift";
	public final static String	OP_UNDO_CLOSE_SHIFT			= "Undo close shift";
	public final static String	OP_CLOSE_DAYBOOK_UNDO_PERMITTED		      = "Close daybook - undo permitted";
	public final static String	OP_CLOSE_DAYBOOK_UNDO_NOT_PERMITTED_1	  = "Close daybook permanently - direct";
	public final static String	OP_CLOSE_DAYBOOK_UNDO_NOT_PERMITTED_2	  = "Close daybook permanently";
	public final static String	OP_DIRECT_DELETE				        = "Direct delete";
	public final static String	OP_LOCK	        		= "Lock";
	
	public final static String	OP_SYS_CLOSE_DAYBOOK_PERMANENT	= "System - Close daybook permanently";
	public final static String	OP_SYS_OPEN_DAYBOOK			        = "System - Open daybook";
	public final static int     OI_SYS_CLOSE_DAYBOOK_PERMANENT	= 266;
	public final static int     OI_SYS_OPEN_DAYBOOK			        = 267;
	public final static int		SR_DO_OPEN_DAYBOOK					= 1124;
	public final static int		SR_DO_CLOSE_DAYBOOK					= 1125;
    public final static int 	TR_AUTOMATIC_DAYBOOK                = 1126;
	public final static int		AUTOMATIC_CLOSE						= 1;
	public final static int		AUTOMATIC_OPEN						= 2;
	public final static int 	OI_OPEN_DAYBOOK					      = 257;
	public final static int 	OI_CLOSE_DAYBOOK_UNDO_PERMITTED		= 258;
	public final static int 	OI_CLOSE_DAYBOOK_UNDO_NOT_PERMITTED_1	= 259;
	public final static int 	OI_CLOSE_DAYBOOK_UNDO_NOT_PERMITTED_2	= 260;
	public final static int 	OI_UNDO_CLOSE_DAYBOOK		      	= 261;
	public final static int 	OI_CLOSE_SHIFT				            = 262;
	public final static int 	OI_UNDO_CLOSE_SHIFT			        = 263;
	public final static int 	OI_DIRECT_DELETE				        = 264;
	public final static int		OI_LOCK            			        = 265;
	
	/**
	 * D_Daybook registers one KR_NumberedSubDocumentManager on both of these events to add and
	 * delete entries in the ITM shift list.
	 */
	public final static int		ACT_ITM_NEW				            = 2034;
	public final static int 	ACT_ITM_DEL				            = 2035;
	public final static int 	MEN_ITM_NEW			    	        = 2039;
	public final static int 	MEN_ITM_DEL				            = 2040;
	public final static int		CHK_OPN				                = 2044;
	public final static int		CHK_CLS				                = 2045;
	public final static int		CHK_UDP				                = 2046;
    /**
     * R_Init_Document sends this middle event with an empty DataSet when it initialises an open
     * operation on a client or applet, then reads USR_AUTHORIZED_CUOS from the result.
     */
    public final static int		GET_USR_AUTHORIZED_CUOS				= 2047;

    public final static int     CHK_CLO                             =2048;
	
	public final static int SR_OFFSET = 1025;

	/**
	 * R_Init_Document compares each OC_ value with the document's operation class name to choose
	 * an init branch. OC_CLOSE_DAYBOOK_2 and OC_DELETE have no branch of their own, so they fall
	 * through to the branch that only recounts shifts.
	 */
	public final static String OC_OPEN_DAYBOOK			= "Open Daybook";
	public final static String OC_CLOSE_DAYBOOK_1		= "Close Daybook - undo permitted";
	public final static String OC_CLOSE_DAYBOOK_2		= "Close Daybook - permanently";
	public final static String OC_UNDO_CLOSE_DAYBOOK	= "Undo Close Daybook";
	public final static String OC_DELETE				= "Delete daybook";
	public final static String OC_CLOSE_SHIFT			= "Close Shift";
	public final static String OC_UNDO_CLOSE_SHIFT		= "Undo Close Shift";

	public final static String OA_OPEN_DAYBOOK			= "Open daybook";
	public final static String OA_CLOSE_DAYBOOK			= "Close Daybook";
	public final static String OA_UNDO_CLOSE_DAYBOOK	= "Undo Close Daybook";
	public final static String OA_CLOSE_SHIFT			= "Close Shift";
	public final static String OA_UNDO_CLOSE_SHIFT		= "Undo Close Shift";
	
	/**
	 * D_Daybook declares this historized table and event. It fills CUO NAM from CUO COD through a
	 * connector keyed on CUO_COD, and sets WDE through a date rule on the same table.
	 */
	public final static String	UN_CUO_TAB						= "UN_CUO_TAB";
	public final static String	CUO_TAB_EVENT					= "CUO_TAB_EVENT";
	public final static int		CUO_LOAD						  = 2054;
	public final static String  CDB_DOO                  = "CDB_DOO";
	public final static String  CUO_COD                  = "CUO_COD";
	public final static int		CDB_LOAD						  = 2055;
	
	
	/**
	 * These codes name data elements and segments. In D_Daybook, CUO, CDB and NBR are segments and
	 * ITM is the numbered shift list. In DS_Shift, SDB is the only segment. NBR is also an element
	 * inside SDB, and STA, DOO and DOC appear in both CDB and SDB.
	 */
	public final static String	WDE							= "WDE";
	public final static String	TMZ							  = "TMZ"; 
	public final static String	ITM							= "ITM";
	public final static String	RNK									= "RNK";
	public final static String	CDB									= "CDB";
	public final static String	CUO									= "CUO";
	public final static String	COD									= "COD";
	public final static String	NAM									= "NAM";
	public final static String	SHF									= "SHF";
	public final static String	STA									= "STA";
	public final static String	DOO									= "DOO";
	public final static String	DOC									= "DOC";
	public final static String	TOO										  = "TOO";
	public final static String	RES									= "RES";
	public final static String	TOC								  = "TOC";
	public final static String	NBR									= "NBR";
	public final static String  SDB                          		= "SDB";
	public final static String  LNG 							= "LNG";
	
	/**
	 * These match the literal texts that R_Init_Document writes into the STA fields of the day
	 * book and its shifts.
	 */
	public final static String	OPEN							= "Open";
	public final static String	CLOSED							= "Closed";

	public final static String  SHIFT_NBR						= "SHIFT_NBR";
	/**
	 * D_Daybook declares INSTANCE_ID as its key.
	 */
	public final static String  INSTANCE_ID						= "INSTANCE_ID";
	/**
	 * This is the element read from the GET_USR_AUTHORIZED_CUOS result, holding offices joined by
	 * CUO_SEPARATOR.
	 */
	public final static String  USR_AUTHORIZED_CUOS				= "User authorized customs offices";
}

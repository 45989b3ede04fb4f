/*
 * Shared names for the crediting document, its finder and its rules, which all implement this
 * interface so they can use the names unqualified. It holds operation class, status and operation
 * names, numeric transaction codes, the historized customs office table and its event, and the
 * segment and field keys that build and address the data model. Field keys such as COD, NAM and
 * PRE are reused inside several segments, so the same key means a different field depending on the
 * segment it is read from.
 */
package un.accounts.CreditingCreAcc;

public interface C_CreditingCreAcc {
	
	 /**
	  * OC_NEW is compared with the document's operation class name in R_Init_Document to pick the
	  * set-up for a new record; ST_PAID keys the finder's row colours.
	  */
	 public final String  OC_NEW= "New";
	 public final String  ST_PAID= "Paid";

	 public final int  OI_PAY= 257;
	 public final String  OP_PAY= "Pay";
	 public final String  OP_DESIGN= "Design";
	 public final String  OP_VIEW= "View";

	 public final String  OA_PAY= "Validate payment";

	 /**
	  * Numeric transaction codes; GET_USR_AUTHORIZED_CUOS is sent as a middle event by
	  * R_Init_Document to fetch the user's authorized customs offices.
	  */
	 public final int CHK_CMP = 1025; 
	 public final int DO_PAYMENT = 1034; 
	 public final int GET_BAL = 1035; 
	 public final int DO_PRINTALT = 1039;
	 public final int GET_USR_AUTHORIZED_CUOS = 3054;
	     
	 public final int CHK_T1 = 1044;

	
	// resources objects names --------------------------------------------------------------
	public final String  UN_CUO_TAB     = "UN_CUO_TAB";
	/**
	 * UN_CUO_TAB and CUO_TAB_EVENT are registered together as a historized table, and UN_CUO_TAB
	 * is also the table name given to the set-date and connector rules.
	 */
	public final String  CUO_TAB_EVENT  = "CUO_TAB_EVENT";
	public final int     CUO_LOAD       = 1125;
	 
	// fields ---------------------------------------------------------------------------------

	public final String  INSTANCE_ID             = "INSTANCE_ID";
	/**
	 * WDE holds the working date stamped at document init and carries the historized set-date
	 * rule; TMZ holds the server time zone.
	 */
	public final String  WDE                     = "WDE";
	public final String  TMZ                     = "TMZ";

	/**
	 * IDE, AMT, GUA and BAL name segments; the keys below them name fields inside those segments.
	 */
	public final String  IDE					 = "IDE";
	public final String  COD                     = "COD";
	public final String  NAM                     = "NAM";
	     
	public final String  AMT                     = "AMT";
	public final String  PRE                     = "PRE";
	public final String  ADT                     = "ADT";

	public final String  GUA                     = "GUA";
	public final String  HOL                     = "HOL";
	public final String  ADD                     = "ADD";
	     
	public final String  T1                      = "T1";
	public final String  REG                     = "REG";

	public final String  CUO                     = "CUO";
	public final String  YER                     = "YER";
	public final String  SER                     = "SER";
	public final String  NBR                     = "NBR";
	 
	public final String  BAL					 = "BAL";
	public final String  CUR					 = "CUR";

	public final String  AD1                     = "AD1";
	public final String  AD2                     = "AD2";
	public final String  AD3                     = "AD3";
	public final String  AD4                     = "AD4";
	 
	public final String  DAT                     = "DAT";
	public final String  BEG                     = "BEG";
	public final String  END                     = "END";

	public final String  DPA                     = "DPA";

	public final String  LNG                     = "LNG";
	
	// ----------------------------------------------------------------------------------------------
	
	public final String  CreditingCreAcc              = "CreditingCreAcc";

}

/*
 * Holds the constants shared by the declaration guarantee crediting document, its finder and its
 * rules: operation and status names, numeric event codes for middle-tier requests, the historized
 * office table name, and the segment and field keys. Classes implement the interface to use these
 * names unqualified. Fields written without static are still static constants, as all interface
 * fields are.
 */
package un.accounts.CreditingDecGua;

public interface C_CreditingDecGua
{
	public final String OC_NEW					= "New";		
	/**
	 * Status that the finder matches to colour its result rows.
	 */
	public final String ST_PAID					= "Paid";
	
	public final int OI_PAY						= 257 ;
	public final String OP_PAY					= "Pay";
	public final String OP_DESIGN				= "Design";
	public final String OP_VIEW					= "View";
	public final String OA_PAY 					= "Validate payment" ;
	
	
	public final int CHK_DEC					= 1025 ;
	public final int DO_PAYMENT					= 1034 ;
	public final int GET_BAL					= 1035 ;
	public final int DO_PRINTALT				= 1039;
	/**
	 * Event code sent through applyMiddleEvent during document initialization to fetch the user's
	 * authorized office list.
	 */
	public final int GET_USR_AUTHORIZED_CUOS	= 3054;
	
	
	public final static String UN_CUO_TAB	 = "UN_CUO_TAB" ; 
	public final static String CUO_TAB_EVENT = "CUO_TAB_EVENT" ; 
	public final int CUO_LOAD 				 = 1125  ;			 

	public final static String INSTANCE_ID 	= "INSTANCE_ID";
	
	/**
	 * Indentation groups keys under segments, but short keys such as COD, NAM and PRE are reused
	 * in several segments and resolve relative to the segment they are looked up in.
	 */
	public final static String IDE 			= "IDE";
		public final static String COD			= "COD";
		public final static String NAM 			= "NAM";
	public final static String AMT 			= "AMT";
		public final static String PRE 			= "PRE";
		public final static String ADT 			= "ADT";
	public final static String GUA 			= "GUA";
		public final static String HOL 			= "HOL";
		public final static String ADD 			= "ADD";
	public final static String BAL 			= "BAL";
		public final static String CUR  		= "CUR";
		
		public final static String AD1  		= "AD1";
		public final static String AD2  		= "AD2";
		public final static String AD3  		= "AD3";
		public final static String AD4  		= "AD4";					
	public final static String WDE 			= "WDE";
	public final static String TMZ 			= "TMZ";
	
	public final static String DAT 		= "DAT";
	public final static String BEG 		= "BEG";
	public final static String END 		= "END";

	public final static String LNG 		= "LNG";
	
	public final static String CreditingDecGua = "CreditingDecGua";
}

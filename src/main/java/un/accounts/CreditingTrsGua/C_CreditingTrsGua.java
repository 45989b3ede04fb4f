/*
 * Holds the constants shared by the transit guarantee crediting document, its finder and its
 * rules: operation and status names, numeric event codes for middle-tier requests, the historized
 * office table name, and the segment and field keys. Beyond the declaration variant it adds the
 * T1, REG, CUO, YER, SER, NBR and DPA keys and the CHK_T1 event code. Interface fields are static
 * constants even where static is not written.
 */
package un.accounts.CreditingTrsGua;

public interface C_CreditingTrsGua
{
	public final String OC_NEW					= "New";		
	public final String ST_PAID					= "Paid";
	
	public final int OI_PAY						= 257 ;
	public final String OP_PAY					= "Pay";
	public final String OP_DESIGN				= "Design";
	public final String OP_VIEW					= "View";
	public final String OA_PAY 					= "Validate payment" ;

	/**
	 * Same value as CHK_DEC in the declaration crediting constants.
	 */
	public final int CHK_CMP					= 1025 ;
	public final int DO_PAYMENT					= 1034 ;
	public final int GET_BAL					= 1035 ;
	public final int DO_PRINTALT				= 1039;
	public final int GET_USR_AUTHORIZED_CUOS	= 3054;
	/**
	 * Event code R_ChkT1 sends with a copy of the T1 > REG segment to fetch the guarantee amount.
	 */
	public final int CHK_T1						= 1044 ;
	
	
	public final static String UN_CUO_TAB	 = "UN_CUO_TAB" ; 
	public final static String CUO_TAB_EVENT = "CUO_TAB_EVENT" ; 
	public final int CUO_LOAD 				 = 1125  ;			 

	public final static String INSTANCE_ID 	= "INSTANCE_ID";
	public final static String WDE 			= "WDE";
	public final static String TMZ 			= "TMZ";
	public final static String IDE 			= "IDE";
	public final static String COD			= "COD";
	public final static String NAM 			= "NAM";
	
	public final static String AMT 			= "AMT";
	public final static String PRE 			= "PRE";
	public final static String ADT 			= "ADT";
	
	public final static String GUA 			= "GUA";
	public final static String HOL 			= "HOL";
	public final static String ADD 			= "ADD";

	/**
	 * T1, REG and CUO form the nested path T1 > REG > CUO > COD; DAT, YER, SER and NBR sit
	 * directly under REG.
	 */
	public final static String T1			= "T1";
	public final static String REG			= "REG";
	public final static String CUO			= "CUO";
	public final static String YER			= "YER";
	public final static String SER			= "SER";
	public final static String NBR			= "NBR";
	
	public final static String BAL 			= "BAL";
	public final static String CUR  		= "CUR";
	
	public final static String AD1  		= "AD1";
	public final static String AD2  		= "AD2";
	public final static String AD3  		= "AD3";
	public final static String AD4  		= "AD4";					

	public final static String DAT 			= "DAT";
	public final static String BEG 			= "BEG";
	public final static String END 			= "END";
	public final static String DPA 			= "DPA";			

	public final static String LNG 			= "LNG";	
	
	public final static String CreditingTrsGua = "CreditingTrsGua";
}

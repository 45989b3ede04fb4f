/*
 * Names shared by the document, finder and rules of this package, which implement this interface
 * to reach them: the document name, an operation class and status label, operation and service
 * routine codes, the historized office table and its event, and the keys of data elements and
 * segments. The same short key is reused inside different segments, so a key names a field only
 * together with its segment; PRE, for example, is both the previous guarantee amount under AMT and
 * the previous balance under BAL.
 */
package un.accounts.DebitingCreAcc;

public interface C_DebitingCreAcc 
{

	/* Common Globals */
	/* KernelEvent Operation class */
	public static final String OC_NEW  = "New" ;
	
	/* Status */
	public static final String ST_PAID = "Paid" ;
	
	/* Operations */
	
	public static final int OI_PAY     = 257    ;  
	public static final String OP_PAY     = "Pay"  ;
	public static final String OP_DESIGN  = "Design" ;
	public static final String OP_VIEW    = "View" ;
	public static final String OA_PAY     = "Validate payment"  ;


	/* Service Routines */
	
	public static final int CHK_CMP            = 1025 ;
	public static final int DO_PAYMENT         = 1034 ;	
	public static final int GET_BAL            = 1035 ;	
	public static final int DO_PRINTALT        = 1039 ;
	/**
	 * Routine that R_Init_Document calls through applyMiddleEvent for a new document; the first
	 * entry of the comma-separated list in its result becomes the default clearance office.
	 */
	public static final int GET_USR_AUTHORIZED_CUOS = 3054;
	public static final int CHK_T1             = 1044 ;

	
	//*************************************
	// Histroized Tables                                 
	//*************************************
	public static final String UN_CUO_TAB   = "UN_CUO_TAB"; 
	/**
	 * Event paired with UN_CUO_TAB when D_DebitingCreAcc declares the historized table in
	 * define_CrossImplHTModel.
	 */
	public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT"; 
	public static final int CUO_LOAD         = 1125;
	
	//*************************************
	// Services Constants                                
	//*************************************
    
    public static final String INSTANCE_ID = "INSTANCE_ID";     //data
    public static final String WDE         = "WDE";     //data
    public static final String TMZ         = "TMZ";     //data
    
    /**
     * IDE, AMT, GUA and BAL are segment keys built with seg, while keys such as COD, NAM and PRE
     * are added inside those segments.
     */
    public static final String IDE         = "IDE";
    public static final String COD         = "COD";     //data
    public static final String NAM         = "NAM";     //data
    
    public static final String AMT         = "AMT";
    public static final String PRE          = "PRE";     //data
    public static final String ADT          = "ADT";     //data

	public static final String GUA         = "GUA";
    
    public static final String HOL         = "HOL";     //data
    public static final String ADD         = "ADD";     //data
   
    public static final String T1         = "T1";
    
    
   
	public static final String REG         = "REG";
	public static final String CUO         = "CUO";  

	
	public static final String YER         = "YER";
	public static final String SER         = "SER";
	public static final String NBR         = "NBR";

	
	public static final String BAL         = "BAL";
	public static final String CUR          = "CUR";     //data

    
	public static final String AD1        = "AD1";
	public static final String AD2        = "AD2";
	public static final String AD3        = "AD3";
	public static final String AD4        = "AD4";

    
	public static final String DAT         = "DAT";
	public static final String BEG         = "BEG";
	public static final String END         = "END";

	public static final String DPA         = "DPA"; 
	
	
	
	public static final String LNG         = "LNG";
	/**
	 * Document name handed to the KDocument constructor by D_DebitingCreAcc.
	 */
	public static final String DebitingCreAcc = "DebitingCreAcc";
}

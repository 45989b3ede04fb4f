/*
 * Constants shared by the cash credit movement classes: a status name, paired operation names and
 * integer ids, the segment and element keys used to build the document's data model, and text keys
 * for the instance id and language.
 */
package un.accounts.cashCreMvt;

/**
 * Interface class.
 */
public interface C_cashCreMvt
  {
    /**
     * Status name text for a created movement.
     */
    public static final String ST_CREATED           = "Created";
    
    /**
     * Operation ids pair with the names below: 257 with "Create" and 258 with "Update".
     */
    public static final int    OI_CREATE               = 257;   
    public static final int    OI_UPDATE               = 258;
    
    public static final String OP_CREATE            = "Create";
    public static final String OP_UPDATE            = "Update";


    //KEYS FIELDS  
    public static final String ACC          = "ACC";
    /**
     * Each key's value equals its name; D_cashCreMvt uses these both as segment names and as
     * element names within segments.
     */
    public static final String TYP          = "TYP";
    public static final String COD          = "COD";
    public static final String MVT          = "MVT";
    public static final String DAT          = "DAT";
    public static final String DEB          = "DEB";
    public static final String CRE          = "CRE";
    public static final String BAL          = "BAL";
    public static final String TOT          = "TOT";
    public static final String IDE          = "IDE";
    public static final String CUO          = "CUO";
    public static final String AST          = "AST";
    public static final String SER          = "SER";
    public static final String NBR          = "NBR";
    public static final String RCP          = "RCP";
    public static final String YEA          = "YEA";
    public static final String LST          = "LST";


    // -- CONSTANT TEXT ------
    public static final String INSTANCE_ID   = "INSTANCE_ID";   
    

    /**
     * Key for the language setting.
     */
    public static final String LNG = "LNG";


}

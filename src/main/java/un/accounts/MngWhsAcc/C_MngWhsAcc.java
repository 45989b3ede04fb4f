/*
 * Holds the string and integer constants that D_MngWhsAcc, F_MngWhsAcc and the three validation
 * rules share by implementing this interface: segment and field names for the data model, account
 * states, operation class and operation names, server event codes and the historized warehouse
 * table. The data model is built from these names and the rules look fields up by the same names,
 * so changing one value changes both sides at once. Two values that must match a string elsewhere,
 * such as a state or an operation class, should be changed with care.
 */
package un.accounts.MngWhsAcc;

/**
 * This interface contains all declared constants which are initialized with one of the attribute name in the entire document
 */
public interface C_MngWhsAcc {
  //////////////////////////////////// NOMI WDE /////////////////////////////////
  public static final String DEC            = "DEC" ;
  /**
   * DEC and DLY name a field and its segment: D_MngWhsAcc builds both ACC.DLY.DEC and TMP.DLY.DEC
   * from them, and the first of these is mandatory.
   */
  public static final String DLY            = "DLY" ;

  //////////////////////////////////// STATI WDE ///////////////////////////////
  public static final String ST_SUSPENDED = "Suspended"; // stato sospeso
  /**
   * State strings for an account; ACTIVE, SUSPENDED, EXPIRED and DELETED further down carry the
   * same four values, so a status compared against either set matches.
   */
  public static final String ST_ACTIVE    = "Active";    // stato attivo
  public static final String ST_EXPIRED   = "Expired";   // stato scaduto
  public static final String ST_DELETED    = "Deleted";

  //////////////////////////////////// NOMI OC ///////////////////////////////
  public static final String OC_NEW           = "New" ;
  /**
   * Operation class names compared with getOperationClassName(); R_ChkValidityDates_OC_New acts
   * only under OC_NEW and R_ChkValidityDates_OC_Update only under OC_UPDATE, so their exact
   * spelling decides whether those rules run.
   */
  public static final String OC_HIDDEN_NEW    = "Hidden New" ;
  public static final String OC_EXPIRE        = "Expire" ;
  public static final String OC_DIRECT_DELETE = "Direct Delete" ;
  public static final String OC_UPDATE        = "Update" ;
  public static final String OC_ACTIVATE      = "Activate" ;
  public static final String OC_SUSPEND       = "Suspend" ;

  //////////////////////////////////// NOMI OP WDE ///////////////////////////////
  public static final String OP_DESIGN         = "Design" ;
  /**
   * Several operation names repeat an operation class string (Expire, Direct Delete, Activate,
   * Suspend, Update), so a lookup by string alone cannot tell an OP_ from an OC_ value.
   */
  public static final String OP_VIEW           = "View" ;

  public static final String OP_CREATE         = "Create" ;
  public static final String OP_HIDDEN_CREATE  = "Hidden Create" ;

  public static final String OP_EXPIRE         = "Expire" ;
  public static final String OP_DIRECT_DELETE  = "Direct Delete" ;

  public static final String OP_ACTIVATE       = "Activate" ;
  public static final String OP_SUSPEND        = "Suspend" ;
  public static final String OP_UPDATE         = "Update" ;

  public static final String OP_LOCK   = "Lock" ;
  public static final String OP_UNLOCK = "Unlock" ;

  public static final String OP_ACC_SUMMARY = "Account Summary";

  public static final String OA_VALIDATE = "Validate";

  //////////////////////////////////// NOMI RULES ///////////////////////////
  public static final int CHK_DEC      = 1025;
  /**
   * Derived from CHK_DEC, so CHK_DEC is 1025, DO_PRINTALT is 1025 + 9 = 1034 and CHK_ACC is 1034 +
   * 1 = 1035. CHK_ACC is the event id that R_ChkValidityDates_OC_New sends to the server for its
   * overlap check, so moving CHK_DEC shifts both of these.
   */
  public static final int DO_PRINTALT  = CHK_DEC+9;
  public static final int CHK_ACC      = DO_PRINTALT+1;


  //////////////////////////////////// INSTANCE IMPLEMENTED EVENTS ///////////////////////////
  public static final String WHS_TAB_EVENT  = "WHS_TAB_EVENT";

  //////////////////////////////////// OPERATION ID ///////////////////////////////
  public static final int OI_CREATE         = 257;
  /**
   * Operation ids run consecutively from 257 (OI_CREATE) to 264 (OI_ACC_SUMMARY), one per
   * operation.
   */
  public static final int OI_ACTIVATE       = 258;
  public static final int OI_SUSPEND        = 259;
  public static final int OI_UPDATE         = 260;
  public static final int OI_EXPIRE         = 261;
  public static final int OI_DIRECT_DELETE  = 262;
  public static final int OI_HIDDEN_CREATE  = 263;
  public static final int OI_ACC_SUMMARY = 264;

  //////////////////////////////////// OPERATION ID ///////////////////////////////
  public static final int ASK_ACC_SUMMARY = 3033;
  /**
   * GET_ACC_SUMMARY directly follows ASK_ACC_SUMMARY, as 3033 and 3034.
   */
  public static final int GET_ACC_SUMMARY = 3034;

  /**
   * Offset used in static rules.
   */
  public final static int SR_OFFSET = 1025;

  //////////////////////////////////// UN_WHS_TAB TAB ///////////////////////////////////
  public static final String UN_WHS_TAB     = "UN_WHS_TAB";
  /**
   * UN_WHS_TAB names the historized table that D_MngWhsAcc registers with WHS_TAB_EVENT and that
   * its connector and date rules query.
   */
  public static final int WHS_LOAD = 2074;

  //////////////////////////////////// NOMI DATASET ////////////////////////////////////
  public static final String INSTANCE_ID      = "INSTANCE_ID";
  /**
   * Field and segment names used to build the D_MngWhsAcc tree; one name such as DAT, END or COD
   * may appear under several parents, so a field is found only by its full path (e.g. ACC.DAT.END
   * versus TMP.DAT.END).
   */
  public static final String WDE              = "WDE";
  public static final String TMZ              = "TMZ";
  public static final String ACC              = "ACC";
  public static final String COD              = "COD";
  public static final String DAT              = "DAT";
  public static final String BEG              = "BEG";
  public static final String END              = "END";
  public static final String ERR              = "ERR";
  public static final String TMP              = "TMP";
  public static final String TYP              = "TYP";
  public static final String DSC              = "DSC";
  public static final String BAL              = "BAL";
  public static final String STA              = "STA";
  public static final String AMT              = "AMT";
  public static final String NAM              = "NAM";
  /**
   * Column names in UN_WHS_TAB that the KR_HTConnector rules pair with ACC.COD and ACC.NAM.
   */
  public static final String WHS_NAM          = "WHS_NAM";
  public static final String WHS_COD          = "WHS_COD";
  public static final String INF              = "INF";

  /**
   * F_MngWhsAcc colours finder result rows by matching the row status against ACTIVE, SUSPENDED
   * and EXPIRED.
   */
  public static final String ACTIVE    = "Active";    // stato attivo
  public static final String SUSPENDED = "Suspended"; // stato sospeso
  public static final String DELETED   = "Deleted"; 
  public static final String EXPIRED   = "Expired";   // stato scaduto

  /**
   * The account type code and description for the warehouse account type, held as strings.
   */
  public static final String ACC_TYP_COD = "5";
  public static final String ACC_TYP_DSC = "Warehouse";

  //////////////////////////////////// NOMI DOCUMENTI OGGETTI ////////////////////////////////////////
  /**
   * Warehouse account document id.
   */
	public static final String MngWhsAcc="MngWhsAcc";

  //////////////////////////////////// DATASET ////////////////////////////////////////////////

  public static final String SUM                   = "SUM";
  /**
   * Further dataset names; within this package only SUM and REM are used in the data model.
   */
  public static final String LST                   = "LST";
  public static final String DBT                   = "DBT";
  public static final String CRE                   = "CRE";
  public static final String SER                   = "SER";
  public static final String NUM                   = "NUM";
  public static final String CUO                   = "CUO";
  public static final String DAM                   = "DAM";
  public static final String REM                   = "REM";

  public final static String LNG     = "LNG";

}

package un.accounts.closingBalance;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;

/** Subdata set in the declaration table ("list" segment).*/
public final class DS_creditDecl extends KNumberedSubDocument implements C_ClosingBalance
{
  //======================================================================
  // CTOR
  //====================================================================== 
  public DS_creditDecl(KDocument doc)
  {
    // Delegate to the default constructor first, then keep the owning document.
    this();

    // The field is transient, so the owning document is not kept across serialization.
    this.doc = doc;
  }

  // ----------------------------------------------------------------------
  /** Constructor, Default empty Ctor.
  * @serialMethod
  */
  public DS_creditDecl()
  {}

  //====================================================================== 
  // USER METHODS
  //==================================================================

  public boolean isEmpty()
  {
    // A row counts as empty only when both the declarant reference and the assessment number are
    // blank; either one alone keeps the row.
    return "".equals(ds("DEC").de("REF").getString("")) && "".equals(ds("ASS").de("NBR").getString(""));
  }


  // --------------------------------------------------------------------
  /** Method for Data Model definition.
   * Must be implemented in subclasses.
   */
  public void define_DataModel()
  {
    // level 1
       DataSet decl = seg("DEC"); // Declarant Reference Number
          // Field order under each segment is the order the kernel defines the model in.
          decl.add("YEA");
          decl.add("COD");
          decl.add("REF");
        DataSet ide  = seg("IDE"); // DS_creditDeclType complex
          DataSet cuo = ide.seg("CUO"); // DS_PartyType complex (aka "Customs Office Code")
            cuo.add("COD");

        DataSet ass = seg("ASS"); // Assessment Number
          ass.add("YEA");
          ass.add("SER");
          ass.add("NBR");
          // Only the assessment date is typed as a date; the other assessment parts stay as
          // strings.
          ass.add("DAT").setDateType();
        add("MOD"); // Model of Declaration
        // AMT must stay parseable as a decimal, since R_CalculateTotal feeds it to BigDecimal
        // after trim.
        add("AMT"); // Assessed Amount



    // Must run after the model is built, because it looks up fields by name.
    define_DataInformation();
  }

  // --------------------------------------------------------------------
  /** Method for Data Information definition.
   * Must be implemented in subclasses.
   */
  public void define_DataInformation()
  {
    setHumanName(lng("Declarations"));
    // RNK is not added here; it comes from the numbered sub-document base.
    de("RNK").setHumanName(lng("Rank"));

    ds("DEC").setHumanName(lng("Declarant Reference Number"));
    ds("DEC").de("YEA").setHumanName(lng("Declaration Year"));
    ds("DEC").de("COD").setHumanName(lng("Declaration Declarant Code"));
    ds("DEC").de("REF").setHumanName(lng("Declaration Declarant Reference"));

    ds("ASS").setHumanName(lng("Declaration Assessment Number"));
    ds("ASS").de("YEA").setHumanName(lng("Declaration Assessment Year"));
    ds("ASS").de("SER").setHumanName(lng("Declaration Assessment Serial"));
    ds("ASS").de("NBR").setHumanName(lng("Declaration Assessment Number"));

    de("MOD").setHumanName(lng("Model of Declaration"));
    de("AMT").setHumanName(lng("Assessed Amount"));
  }


// ---------------------------------------------------------------------
  /** Method to defined rules on data.
   *  Must be implemented in subclasses.
  */
  public void define_ClientBusinessRule()
  {

     // section 1: sum of the declaration amounts
     de("AMT").addRule(new R_CalculateTotal(1),KernelEventConstants.DATA_CHANGED);
     // Assessment changes are checked on verify, while amount changes recompute the total right
     // away.
     ds("ASS").addRule(new R_CheckAssData(),KernelEventConstants.DATA_VERIFY);
     ds("ASS").addRule(new R_UpdateNbrOfDecls(),KernelEventConstants.DATA_VERIFY);
  }

  //----------------------------------------------------------------------
  // PRIVATE METHOD
  //----------------------------------------------------------------------
  private static String lng(String p_id)
  {
    // Messages are resolved against the un.asyacc bundle.
    return IntlObj.createMessage("un.asyacc", p_id);
  }

  //======================================================================
  // DATA MEMBERS
  //====================================================================== 
  private transient KDocument doc;
}

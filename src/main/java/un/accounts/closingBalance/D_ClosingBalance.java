package un.accounts.closingBalance;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public final class D_ClosingBalance
 extends KDocument
 implements C_ClosingBalance
{
  //======================================================================
  // CTOR
  //======================================================================
  public D_ClosingBalance()
  {
    // Passes the report resource name as the document identifier.
    super(creditStatement);
  }

  // ---------------------------------------------------------------------
  /** Method for Data Model definition.
    * Must be implemented in subclasses.
    */
  public void define_DataModel()
  {
    // INSTANCE_ID is the document key.
    key( INSTANCE_ID );
    add( WDE  );
    add( TMZ  );

    DataSet gen = seg( GEN ); // Generic Data
      // The same DAT name is reused in several segments, so ds(...) must be used to reach the
      // right one.
      gen.add( DAT ).setDateType();

    DataSet lbl = seg( LBL ); // Local Labels
        lbl.add( NB1 );

    DataSet ope = seg( OPE ); // Operation
        ope.add( DAT ).setDateType();                // Creation Date
        ope.add( SFT );                              // Software Version
        // Instance number of the document itself, not the receipt number under IDE.
        ope.add( NBR );                              // Instance number of D_ClosingBalance

    add( YEA );  // Reference Year

    add( DAT ).setDateType(); //Receipt Date

    DataSet ide = seg(IDE);//D_ClosingBalance identification
        ide.add(COD);
        ide.add(YEA);   // Reference Year
        ide.add(NAM); // Customs office name
        ide.add(SER);  // Receipt Serial
        ide.add(NBR); // Receipt Reference

        DataSet tot = ide.seg(TOT); // receipt model
          tot.add(SAD);  // Receipt Total Amount for Assessment

    DataSet amt = seg("AMT");//Amounts
      amt.add(TOT); //  Total Amount
      amt.add(SAD); // Total Amount for Assessment

    DataSet cre = seg("CRE"); //Credit Account Identification
      // R_HolNamAndAddress only fills holder name and address for C or D; any other value leaves
      // them untouched.
      cre.add(FLG); //*Flag : C=Company, D=Declarant
      cre.add(COD);         //Code
      cre.add(HOL);         //Holder Code
      cre.add(NAM);         //Holder Name
      cre.add(ADD);         //Holder Address

    DataSet cri = seg(CRI);
        cri.add(YEA);                              // D_ClosingBalance Year
        cri.add(SER);                              // D_ClosingBalance Serial
        cri.add(NBR);                              // D_ClosingBalance Number

    DataSet sea = seg(SEA); // Finder specification
        // The finder bounds live under SEA, kept apart from the receipt date at top level.
        DataSet dat = sea.seg(DAT); // Date range (bounds)
          dat.add(BEG).setDateType(); // Range start date
          dat.add(END).setDateType(); // Range end date

    // Initializes client's translator
    AWClientTranslator.setLocale(this);
    // define target numbered ds
    numberedItm("SAD", new DS_creditDecl(this));
    // Human names are set only after every segment exists, including the numbered list.
    define_DataInformation();

  }

  // ---------------------------------------------------------------------
  /** Method for Data Information definition.
   * Must be implemented in subclasses.
   */
  public void define_DataInformation()
  {
      setHumanName(lng("Declaration Identification"));
      de ( DAT ).setHumanName(lng("Receipt Date"));

      ds(IDE).setHumanName(lng("Receipt Reference"));
      ds(IDE).de(YEA).setHumanName(lng("Receipt Reference Year"));
      ds(IDE).de(NAM).setHumanName(lng("Receipt Reference Office Name"));
      ds(IDE).de(SER).setHumanName(lng("Receipt Reference Serial"));
      ds(IDE).de(NBR).setHumanName(lng("Receipt Reference Number"));

      ds("AMT").setHumanName(lng("Amounts"));
      ds("AMT").de(TOT).setHumanName(lng("Total Amount Paid"));
      ds("AMT").de(SAD).setHumanName(lng("Total Amount for Assessment"));

      ds(CRE).setHumanName(lng("Credit Account Identification"));
      ds(CRE).de(COD).setHumanName(lng("Account Reference"));
      ds(CRE).de(HOL).setHumanName(lng("Holder Code"));
      ds(CRE).de(NAM).setHumanName(lng("Holder Name"));
      ds(CRE).de(ADD).setHumanName(lng("Holder Address"));

  }

// ---------------------------------------------------------------------
  /** Method to defined mandatory rules on data. */
  public void define_MandatoryDataRule()
  {
    // Both codes are mandatory only at verify time, not while data is being typed.
    ds("CRE").de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
    ds("IDE").de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
  }




  // ---------------------------------------------------------------------
  /**
    * Method to define finder model (attached and related).
    * Must be implemented in subclasses.
    */

  public void define_FinderModel()
  {
    // Uses the single shared F_CreditDeclIn instance.
    define_Finder(F_CreditDeclIn.finder);
  }

  public void define_ReferenceModel()
  {
  }


  // ---------------------------------------------------------------------
  /**
    * Defined cross document/implementation dependencies.
    * <p>
    */
  public void define_CrossImplHTModel()
  {
     // The customs office table is historized, so lookups depend on the date set by the WDE rule.
     defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);
  }


  // ---------------------------------------------------------------------
  /*  Allows special loading of the finder mod. references.
    */
  public void define_AttachedFinderRule()
  {
  }


  // ---------------------------------------------------------------------
  /** Method to define the rules on data.
   *  Must be implemented in subclasses.
   */
  public void define_ClientBusinessRule()
  {
     // WDE sets the date used for the historized customs office lookups.
     Rule rule = KR_HTSetDateFactory.getSetDateRule(this,UN_CUO_TAB,new DataField());
     de ( "WDE" ).addRule(rule,KernelEventConstants.DATA_VERIFY);

     Data [] targets1 = new Data[]{ ds(IDE).de(NAM)};
     String[] targets1Name = new String[]{"CUO_NAM"};

     // On verify, the office code is looked up in UN_CUO_TAB by CUO_COD and CUO_NAM is copied into
     // IDE NAM.
     Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(
            this, UN_CUO_TAB, 0, "CUO_COD", targets1, targets1Name);
     ds(IDE).de(COD).addRule(ruleTarget1,KernelEventConstants.DATA_VERIFY);


     addRule(new R_Init_Document(),KernelEventConstants.DOCUMENT_INIT);
     // section 4: copy the assessment total into the paid total
     ds("AMT").de(SAD).addRule(new R_CalculateTotal(4),KernelEventConstants.DATA_VERIFY);


     // Mandatory and finder rules are added last, after the business rules above.
     define_MandatoryDataRule();
     define_AttachedFinderRule();
  }


  //----------------------------------------------------------------------
  // PRIVATE METHOD
  //----------------------------------------------------------------------
  private static String lng(String p_id)
  {
    return IntlObj.createMessage("un.asyacc", p_id);
  }

}

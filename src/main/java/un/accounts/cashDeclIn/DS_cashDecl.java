/*
 * Describes one numbered row in the list of declarations being paid. Each row has a DEC reference,
 * an ASS assessment id, a model, an amount and an office code. The row counts as empty only when
 * both the declarant reference and the assessment number are blank. Client rules check the
 * assessment data and update the declaration count, and a document rule recalculates the total
 * whenever AMT is verified.
 */
package un.accounts.cashDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.interfaces.KDocumentInterface;

public final class DS_cashDecl extends KNumberedSubDocument implements C_cashDeclIn
  {

    /**
     * Transient, so Java serialization does not store it; only the one-argument constructor sets
     * it.
     */
    private transient KDocument doc;

    public DS_cashDecl(KDocument doc)
      {
        super();
        this.doc = doc;
      }
    /**
     * This constructor leaves doc null.
     */
    public DS_cashDecl()
      {
        super();
      }


    public void define_DataModel()
      {
        
        //declaration information
        
        final DataSet dec = seg(DEC);
        // DEC and ASS both hold a YEA element, each separate within its own segment.
        dec.add(C_cashDeclIn.COD);
        dec.add(C_cashDeclIn.YEA);
        dec.add(C_cashDeclIn.REF);
        
        
        final DataSet ass = seg(C_cashDeclIn.ASS);
        ass.add(C_cashDeclIn.YEA);
        ass.add(C_cashDeclIn.SER);
        ass.add(C_cashDeclIn.NBR);
        
        
        add(C_cashDeclIn.MOD);
        add(C_cashDeclIn.AMT); 
               
        
        // The office code is nested in a CUO segment, not held as a direct element.
        seg(CUO).add(COD);
 
         
        define_DataInformation();
      }

    public void define_DataInformation()
      {
        setHumanName(lng("Declarations"));
        // RNK is not added in define_DataModel, so the row number element must come from the
        // numbered sub-document base.
        de("RNK").setHumanName(lng("Rank"));
        ds(DEC).setHumanName(lng("Declarant Reference Number"));
        ds(DEC).de(C_cashDeclIn.YEA).setHumanName(lng("Declaration Year"));
        ds(DEC).de(C_cashDeclIn.REF).setHumanName(lng("Declaration Declarant Reference"));
        
        ds(C_cashDeclIn.ASS).setHumanName(lng("Declaration Assessment Number"));
        ds(C_cashDeclIn.ASS).de(C_cashDeclIn.YEA).setHumanName(lng("Declaration Assessment Year"));
        ds(C_cashDeclIn.ASS).de(C_cashDeclIn.SER).setHumanName(lng("Declaration Assessment Serial"));
        ds(C_cashDeclIn.ASS).de(C_cashDeclIn.NBR).setHumanName(lng("Declaration Assessment Number"));
       
        de(C_cashDeclIn.MOD).setHumanName(lng("Model of Declaration"));
        de(C_cashDeclIn.AMT).setHumanName(lng("Assessed Amount"));
      }


    public boolean isEmpty()
      {
        // Example: a row with a DEC code but an empty REF and an empty ASS NBR still counts as
        // empty; filling either one makes it non-empty.
        return ((""
          .equals(ds(DEC).de(REF).getString("")))
          && (""
            .equals(ds(C_cashDeclIn.ASS).de(C_cashDeclIn.NBR).getString(""))));
      }

    public void define_ClientBusinessRule()
      {
        // Both rules are attached to the ASS segment, so they fire on verifying assessment data,
        // not the declarant reference.
        ds(ASS).addRule(new R_CheckAssData(), KernelEventConstants.DATA_VERIFY);
        ds(ASS).addRule(new R_UpdateNbrOfDecls(), KernelEventConstants.DATA_VERIFY);
      }

    public void define_DocumentRules(KDocumentInterface imed)
      {
        // Index 1 marks the declaration amounts for R_CalculateTotal, against 2 for payments and 3
        // for other taxes; imed must be a D_cashDeclIn, or the cast fails.
        de(AMT).addRule(new R_CalculateTotal(1, (D_cashDeclIn) imed), KernelEventConstants.DATA_VERIFY);
      }

    
    public static String lng(String property)
      {
        return IntlObj.createMessage("un.asyacc", property);
      }
  }

/*
 * Defines one numbered declaration row: a declarant reference (DEC), an assessment reference
 * (ASS), the declaration model, its assessed amount and an office segment. Changing the amount
 * fires R_CalculateTotal. Verifying the assessment runs a data check and a declaration-count
 * update, and changing it fires a tax decomposition request. Once attached to the document, a row
 * may add a lookup on the document's IDE office code into UN_CUO_TAB, with this row's CUO code as
 * the target.
 */
package un.accounts.creditDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.interfaces.KDocumentInterface;

import un.accounts.sharedUtils.R_DecompteTaxes;
import un.globalConfig.util.GlobalConfigUtilities;
import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_creditDecl extends KNumberedSubDocument implements C_creditDeclIn {
  
  private transient KDocument doc;
  
  public DS_creditDecl(KDocument doc) {
    this();
    this.doc = doc;
  }
  
  public DS_creditDecl() {
    //empty
  }
  
  public void define_DataModel() {
    DataSet d;

    d = seg(DEC);         // Declarations
    d.add(YEA);
    d.add(COD);
    d.add(REF);

    d = seg(ASS);         // Assessements
    d.add(YEA);
    d.add(SER);
    d.add(NBR);    
    add(MOD);        // Model
    add(AMT);      // Total amount 

    seg(CUO).add(COD);

    define_DataInformation();
  }
  
  public void define_DataInformation() {
    setHumanName(lng("Declarations"));
    // RNK is not declared in define_DataModel; define_DocumentRules reads it as this row's rank,
    // defaulting to 0 when unset.
    de("RNK").setHumanName(lng("Rank"));

    ds(DEC).setHumanName(lng("Declarant Reference Number"));
    ds(DEC).de(YEA).setHumanName(lng("Declaration Year"));
    ds(DEC).de(COD).setHumanName(lng("Declaration Declarant Code"));
    ds(DEC).de(REF).setHumanName(lng("Declaration Declarant Reference"));

    ds(ASS).setHumanName(lng("Declaration Assessment Number"));
    ds(ASS).de(YEA).setHumanName(lng("Declaration Assessment Year"));
    ds(ASS).de(SER).setHumanName(lng("Declaration Assessment Serial"));
    ds(ASS).de(NBR).setHumanName(lng("Declaration Assessment Number"));

    de(MOD).setHumanName(lng("Model of Declaration"));
    de(AMT).setHumanName(lng("Assessed Amount"));
  }

    public boolean isEmpty() {
	// The row counts as empty only when both the declarant reference and the assessment number are
	// blank; either one alone keeps it.
	return "".equals(ds(DEC).de(REF).getString(""))
	    && "".equals(ds(ASS).de(NBR).getString(""));
    }


  public void define_ClientBusinessRule() {
    de(AMT).addRule(new R_CalculateTotal(1), KernelEventConstants.DATA_CHANGED);

    ds(ASS).addRule(new R_CheckAssData(), KernelEventConstants.DATA_VERIFY);       //check the assessment data

    ds(ASS).addRule(new R_UpdateNbrOfDecls(), KernelEventConstants.DATA_VERIFY);       //update number of decls data
  	ds(ASS).addRule(new R_DecompteTaxes(GET_DECOMPTE), KernelEventConstants.DATA_CHANGED);
  }
  
  public void define_DocumentRules(KDocumentInterface doc) {
        // Any case of Y enables the setting. A missing property yields false, since
        // equalsIgnoreCase returns false for null. With three rows and the setting off, all three
        // attach a lookup to the same IDE code; with it on, only the row ranked 1 does.
        boolean paymentAnyCuo = "Y".equalsIgnoreCase(GlobalConfigUtilities.getProperty("Client.asyacc.paymentInAnyCUO"));
    	// Only the first declaration drives the office unless payment is allowed in any office
    	if (de("RNK").getInt(0) == 1 || !paymentAnyCuo) {
            doc.ds("IDE").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule((Document) doc, UN_CUO_TAB, 0, "CUO_COD", ds(CUO).de(COD), "CUO_COD"), KernelEventConstants.DATA_CHANGED);
        }
  }

  private static  String lng(String s) {
    return IntlObj.createMessage("un.asyacc", s);
  }

}

/*
 * Defines the warehouse account document: its data tree, human-readable labels, finder, historized
 * table link and the validation rules attached to its fields. The framework calls define_DataModel
 * to build the tree, which in turn calls define_DataInformation to label it, then
 * define_ClientBusinessRule to attach rules to fields that must already exist at that point.
 * Verification events on ACC.COD, ACC.NAM, ACC.AMT and the ACC.DAT dates run the mandatory checks,
 * table lookups and the R_ rules of this package. TMP holds values beside the ACC data, and the
 * update rule compares the new ACC end date with the end date held there.
 */
package un.accounts.MngWhsAcc;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.rules.KR_DataMandatory;
import so.kernel.core.rules.KR_HTConnector;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

/**
 * D_MngWhsAcc document manages Warehouse Bank Accounts in the system.
 */

public final class D_MngWhsAcc extends KDocument implements C_MngWhsAcc {

  public D_MngWhsAcc() {
    // Registers the document under the MngWhsAcc id.
    super(MngWhsAcc);
  }

  public void define_DataModel() {
    // DATI DI DESIGN
    key(INSTANCE_ID);
    // WDE carries the date-setting rule added in define_ClientBusinessRule.
    add(WDE);
    add(TMZ);
    // DATI DI DESIGN NON TROVATI
    DataSet tmp = seg(TMP);
        tmp.add(BAL) ;
        tmp.add(AMT);
        tmp.add(INF);
        DataSet dat = tmp.seg(DAT);
          dat.add(END).setDateType();
      // Dati relativi al conto
      DataSet acc= seg(ACC);
        acc.add(COD);
        acc.add(NAM);
        DataSet accDat = acc.seg(DAT);
          accDat.add(BEG).setDateType();
          accDat.add(END).setDateType();
        DataSet accTyp = acc.seg(TYP);
          accTyp.add(COD);
          accTyp.add(DSC);
        // Dati di design protetti da copiare nella transazione
        DataSet dly   = tmp.seg(DLY);
          // This DLY segment hangs under TMP, not ACC, despite the indentation; ACC gets its own
          // DLY below.
          dly.add(DEC);
      acc.add(BAL);
      acc.add(STA);
      acc.add(AMT);
      acc.add(INF);
      // ACC.SUM holds its own BEG/END date pair and REM, separate from ACC.DAT.
      DataSet accSum   = acc.seg(SUM);
         DataSet accSumDat = accSum.seg(DAT);
           accSumDat.add(BEG).setDateType();
           accSumDat.add(END).setDateType();
         accSum.add(REM);
       DataSet accDly = acc.seg(DLY) ;
         accDly.add(DEC);
    // Labels are set only after the whole tree exists, because define_DataInformation resolves
    // each path with ds() and de().
    AWClientTranslator.setLocale(this); 
    define_DataInformation() ;
  }

  //////////////////////////////////////////////
  //  Define_DataInformation
  //////////////////////////////////////////////
  public void define_DataInformation() {
    // Every label is passed through lng(), so the text shown depends on the user's locale.
    setHumanName("");
    ds(ACC).setHumanName(lng("Account information"));
      ds(ACC).de(COD).setHumanName(lng("Account code"));
      ds(ACC).de(NAM).setHumanName(lng("Account name"));
      ds(ACC).ds(DAT).setHumanName(lng("Account validity date"));
        ds(ACC).ds(DAT).de(BEG).setHumanName(lng("Begin date of validity"));
        ds(ACC).ds(DAT).de(END).setHumanName(lng("End date of validity"));
      ds(ACC).ds(TYP).setHumanName(lng("Type of account"));
        ds(ACC).ds(TYP).de(COD).setHumanName(lng("Code"));
        ds(ACC).ds(TYP).de(DSC).setHumanName(lng("description"));
      ds(ACC).de(BAL).setHumanName(lng("Check Balance"));
      ds(ACC).de(STA).setHumanName(lng("Status of the account"));
      ds(ACC).de(AMT).setHumanName(lng("Maximum guarantee amount"));
      ds(ACC).de(INF).setHumanName(lng("General information"));
  }


  public void define_FinderModel() {
    // The finder's search and view fields refer to paths built in define_DataModel.
    define_Finder(F_MngWhsAcc.finder);
  }
  public void define_ReferenceModel() {
          // nothing
  }


  public void define_CrossImplHTModel() {
    // Ties the document to UN_WHS_TAB, the table the connector rules below look up.
    defineHistorizedTable(UN_WHS_TAB, WHS_TAB_EVENT);
  }


  public void define_ClientBusinessRule() {
    // A fresh DataField is passed as a placeholder argument; the rule fires when WDE is verified.
    Rule rule1 = KR_HTSetDateFactory.getSetDateRule(this, UN_WHS_TAB, new DataField());    
    de(WDE).addRule(rule1, KernelEventConstants.DATA_VERIFY);

    // Looks up ACC.COD in UN_WHS_TAB by column WHS_COD, with ACC.NAM given as the target for
    // column WHS_NAM.
    ds(ACC).de(COD).addRule(new KR_HTConnector(this,
                            UN_WHS_TAB,
                            0,
                            WHS_COD,
                            ds(ACC).de(NAM),
                            WHS_NAM),
                            KernelEventConstants.DATA_VERIFY);
    // The reverse lookup: from ACC.NAM via WHS_NAM, with ACC.COD as the target for WHS_COD.
    Data[] targets2 = {ds(ACC).de(COD)};
    String[] targetsName2 = {WHS_COD};
    KR_HTConnector connector = new KR_HTConnector(this,
                                                  UN_WHS_TAB,
                                                  0,
                                                  WHS_NAM,
                                                  targets2,
                                                  targetsName2);


    // The same connector instance runs both on field verification and on whole-document
    // verification.
    ds(ACC).de(NAM).addRule(connector, KernelEventConstants.DATA_VERIFY);
    ds(ACC).de(NAM).addRule(connector, KernelEventConstants.DOCUMENT_VERIFY);

    // Mandatory checks cover account code, begin date, guarantee amount and ACC.DLY.DEC.
    ds(ACC).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
    ds(ACC).ds(DAT).de(BEG).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
    ds(ACC).de(AMT).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
    ds(ACC).ds(DLY).de(DEC).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

    addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
    ds(ACC).de(AMT).addRule(new R_GuaranteeAmount(), KernelEventConstants.DATA_VERIFY);
    // One rule class is attached to BEG, END and COD, so changing any of them reruns the date and
    // overlap check for a new account.
    ds(ACC).ds(DAT).de(BEG).addRule(new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY);
    ds(ACC).ds(DAT).de(END).addRule(new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY);
    ds(ACC).de(COD).addRule(new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY);

    // Only END gets the update check, because an update may change only the end of validity.
    ds(ACC).ds(DAT).de(END).addRule(new R_ChkValidityDates_OC_Update(), KernelEventConstants.DATA_VERIFY);

    define_AttachedFinderRule();
  }


  public void define_AttachedFinderRule() {
        // Nothing
  }
  /**
  * <br>Look for the message in the language set by the user.
  * <br>If there's no message or the language is not supported by 
  * <br>the user statement the message used is the original message.
  *  @param attr the message to translate
  */
  public static String lng(String attr) {
    // Messages are looked up in the un.asyacc bundle with attr as the key.
    return IntlObj.createMessage("un.asyacc",attr);
    // todo: i messaggi che sono creati con le stringhe concatenate
    // dovrebbero essere sostituiti con un MessageFormat o settare
    // i parametri di substitution con una lista.
  }//fine lng()
}

/*
 * Defines the credit account document: its tree of segments and fields, the human-readable labels,
 * its finder, the two historized tables it reads, and the verification rules on fields and on the
 * whole document. define_DataModel builds the tree and only then calls define_DataInformation,
 * which reaches fields by the same paths, so labels can be set only once the tree exists.
 * define_ClientBusinessRule also reaches fields by path and ends by calling
 * define_AttachedFinderRule to attach the owner finders.
 */
package un.accounts.MngCreAcc;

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

public final class D_MngCreAcc extends KDocument implements C_MngCreAcc {

    public D_MngCreAcc() {
        // The document is registered under the business name MngCreAcc.
        super(C_MngCreAcc.MngCreAcc);
    }

    @Override
    public void define_DataModel() {
        // Declaring the data structure and all related definitions
        key(INSTANCE_ID);
        // WDE carries the historized-table date rules and is handed to the owner finders' init
        // rules.
        add(WDE);
        add(TMZ);
        add(ACT);
        // TMP holds bank, branch, end date and delay fields that parallel those under ACC.
        DataSet tmp = seg(TMP);
        tmp.add(INF);
        tmp.add(AMT);
        DataSet bnk = tmp.seg(BNK);
        bnk.add(NBR);
        bnk.add(COD);
        bnk.add(NAM);
        DataSet bra = bnk.seg(BRA);
        bra.add(COD);
        bra.add(NAM);
        DataSet dat = tmp.seg(DAT);
        dat.add(END).setDateType();
        DataSet dly = tmp.seg(DLY);
        dly.add(DEC);
        dly.add(STA);
        // Now account definition (final structure)
        DataSet acc = seg(ACC);
        acc.add(COD);
        DataSet accDat = acc.seg(DAT);
        accDat.add(BEG).setDateType();
        accDat.add(END).setDateType();
        DataSet accTyp = acc.seg(TYP);
        accTyp.add(COD);
        accTyp.add(DSC);
        DataSet accDly = acc.seg(DLY);
        accDly.add(DEC);
        accDly.add(STA);
        acc.add(STA);
        acc.add(AMT);
        DataSet accOwn = acc.seg(OWN);
        accOwn.add(DEC);
        accOwn.add(CMP);
        accOwn.add(NAM);
        accOwn.add(ADD);
        // PIN Code entry segment, labels and entered values are temporary fields
        DataSet pin = accOwn.seg(PIN);
        // VAL.PIN is the only field in this segment declared with add. Every label and the OLD,
        // NEW and CFM entries use tmp.
        DataSet pinLabel = pin.seg(LBL);
        pinLabel.tmp(PIN);
        pinLabel.tmp(NEW);
        pinLabel.tmp(CFM);
        DataSet pinValue = pin.seg(VAL);
        pinValue.add(PIN);
        pinValue.tmp(OLD);
        pinValue.tmp(NEW);
        pinValue.tmp(CFM);
        // Account bank information, optionnal
        DataSet accBnk = acc.seg(BNK);
        accBnk.add(NBR);
        accBnk.add(COD);
        accBnk.add(NAM);
        DataSet accBnkBra = accBnk.seg(BRA);
        accBnkBra.add(COD);
        accBnkBra.add(NAM);
        acc.add(INF);
        // Account summary
        DataSet accSum = acc.seg(SUM);
        DataSet accSumDat = accSum.seg(DAT);
        accSumDat.add(BEG).setDateType();
        accSumDat.add(END).setDateType();
        accSum.add(REM);

        // Set a default locale for error messages
        AWClientTranslator.setLocale(this);
        // Adding conditional informations (human names)
        define_DataInformation();
    }

    public void define_DataInformation() {
        // The root gets an empty human name. Labels are set only under ACC, and ACC.DLY, ACC.AMT,
        // ACC.SUM, the PIN labels and all of TMP get none here. AWClientTranslator.setLocale has
        // already run, before these lng calls.
        setHumanName("");
        // Level 1 definitions.
        ds(ACC).setHumanName(lng("Account information"));
        ds(ACC).de(COD).setHumanName(lng("Account code"));
        ds(ACC).ds(DAT).setHumanName(lng("Account validity date"));
        ds(ACC).ds(DAT).de(BEG).setHumanName(lng("Begining date of validity"));
        ds(ACC).ds(DAT).de(END).setHumanName(lng("Ending date of validity"));
        ds(ACC).ds(TYP).setHumanName(lng("Type of account"));
        ds(ACC).ds(TYP).de(COD).setHumanName(lng("Code"));
        ds(ACC).ds(TYP).de(DSC).setHumanName(lng("description"));
        // Status, owner and bank definitions.
        ds(ACC).de(STA).setHumanName(lng("Status of the account"));
        ds(ACC).ds(OWN).setHumanName(lng("Owner of the account"));
        ds(ACC).ds(OWN).de(DEC).setHumanName(lng("Declarant code"));
        ds(ACC).ds(OWN).de(CMP).setHumanName(lng("Company code"));
        ds(ACC).ds(OWN).de(NAM).setHumanName(lng("Name of the owner"));
        ds(ACC).ds(OWN).de(ADD).setHumanName(lng("Address of the owner"));
        ds(ACC).ds(BNK).setHumanName(lng("Account bank information"));
        ds(ACC).ds(BNK).de(NBR).setHumanName(lng("Account bank number"));
        ds(ACC).ds(BNK).de(COD).setHumanName(lng("Account bank code"));
        ds(ACC).ds(BNK).de(NAM).setHumanName(lng("Account bank name"));
        ds(ACC).ds(BNK).ds(BRA).setHumanName(lng("Account bank branch information"));
        ds(ACC).ds(BNK).ds(BRA).de(COD).setHumanName(lng("Branch code"));
        ds(ACC).ds(BNK).ds(BRA).de(NAM).setHumanName(lng("Branch name"));
        // Level 1 definitions
        ds(ACC).de(INF).setHumanName(lng("General information"));
        // PIN code definitions (under ACC.OWN).
        DataSet pin = ds(ACC).ds(OWN).ds(PIN);
        pin.setHumanName(lng("PIN Code Information"));
        DataSet pinValue = pin.ds(VAL);
        pinValue.setHumanName(lng("PIN Code Values"));
        pinValue.de(PIN).setHumanName(lng("PIN Code"));
        pinValue.de(OLD).setHumanName(lng("Old PIN Code"));
        pinValue.de(NEW).setHumanName(lng("New PIN Code"));
        pinValue.de(CFM).setHumanName(lng("Confirmation PIN Code"));
    }

    public void define_FinderModel() {
        // The finder is the single static F_MngCreAcc instance, so every document shares one
        // finder definition.
        define_Finder(F_MngCreAcc.finder);
    }

    /**
     * No reference model is defined.
     */
    public void define_ReferenceModel() {
    }

    public void define_CrossImplHTModel() {
        // The connector rules in define_ClientBusinessRule and the lookup in R_BranchName query
        // these tables by the same names.
        defineHistorizedTable(UN_BNK_TAB, BNK_TAB_EVENT);
        defineHistorizedTable(UN_BRA_TAB, BRA_TAB_EVENT);
    }

    /**
     * Every field rule is attached to DATA_VERIFY. Only R_Init_Document and R_OwnerMandatory are
     * document-level rules.
     */
    public void define_ClientBusinessRule() {
        // HT Date Rule
        Rule rule = KR_HTSetDateFactory.getSetDateRule(this, UN_BNK_TAB, new DataField());
        // Each table gets its own date rule, built with a fresh empty DataField. A second rule for
        // UN_BRA_TAB follows on the same WDE field.
        de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);
        rule = KR_HTSetDateFactory.getSetDateRule(this, UN_BRA_TAB, new DataField());
        de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);
        // HT Connector Factory calls
        // Connector - Bank code / Bank name
        Data[] targets = { ds(ACC).ds(BNK).de(NAM) };
        String[] targetsName = { BNK_NAM };
        rule = KR_HTConnectorFactory.getHTConnectorRule(this, UN_BNK_TAB, 0/* One index */, BNK_COD, targets,
                targetsName);
        ds(ACC).ds(BNK).de(COD).addRule(rule, KernelEventConstants.DATA_VERIFY);
        // Connector - Branch code / Branch name
        targets = new Data[] { ds(ACC).ds(BNK).ds(BRA).de(NAM) };
        targetsName = new String[] { BRA_NAM };
        rule = KR_HTConnectorFactory.getHTConnectorRule(this, UN_BRA_TAB, 1/* Two index */, BRA_COD, targets,
                targetsName);
        ds(ACC).ds(BNK).ds(BRA).de(COD).addRule(rule, KernelEventConstants.DATA_VERIFY);
        // External Verifier Rule - Branch name
        ds(ACC).ds(BNK).ds(BRA).de(COD).addRule(new R_BranchName(), KernelEventConstants.DATA_VERIFY);
        // Check bank and branch compatibility when the bank code changes as well
        ds(ACC).ds(BNK).de(COD).addRule(new R_BranchName(), KernelEventConstants.DATA_VERIFY);
        // Add mandatory rule on Account Code
        ds(ACC).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        // Account code, start date, both delay fields and the overdraft amount are all mandatory.
        // One shared KR_DataMandatory instance is reused for each of them.
        ds(ACC).ds(DAT).de(BEG).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        // Delay fields mandatory
        ds(ACC).ds(DLY).de(DEC).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        ds(ACC).ds(DLY).de(STA).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        // Maximum Authorized Overdraft field mandatory
        ds(ACC).de(AMT).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        // Init rule for special fields
        addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
        // R_Init_Document runs on DOCUMENT_INIT and R_OwnerMandatory on DOCUMENT_VERIFY, once for
        // the document rather than per field.
        addRule(new R_OwnerMandatory(), KernelEventConstants.DOCUMENT_VERIFY);
        // The creation check sits on the start date, end date and account code, so editing any of
        // the three re-runs it. It returns at once unless the operation class is OC_NEW. Only the
        // end date also carries the update variant.
        ds(ACC).ds(DAT).de(BEG).addRule(new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY);
        ds(ACC).ds(DAT).de(END).addRule(new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY);
        ds(ACC).de(COD).addRule(new R_ChkValidityDates_OC_New(), KernelEventConstants.DATA_VERIFY);
        ds(ACC).ds(DAT).de(END).addRule(new R_ChkValidityDates_OC_Update(), KernelEventConstants.DATA_VERIFY);
        // Overdraft amount check
        ds(ACC).de(AMT).addRule(new R_OverdraftAmount(), KernelEventConstants.DATA_VERIFY);
        // Delay field, both fields checked
        ds(ACC).ds(DLY).de(DEC).addRule(new R_Delay(), KernelEventConstants.DATA_VERIFY);
        ds(ACC).ds(DLY).de(STA).addRule(new R_Delay(), KernelEventConstants.DATA_VERIFY);
        // The finder rules are attached last, after every field rule above.
        define_AttachedFinderRule();
    }

    public void define_AttachedFinderRule() {
        // Rule on Declarant finder
        ds(ACC).ds(OWN).de(DEC).setAttachedFinder("AsyRefUNDECTABView", "deccode", lng("Declarant"));
        // Declarant and company each get an attached finder on a reference view keyed by deccode
        // or cmpcode. Each finder's init rule receives this document's WDE field.
        ds(ACC).ds(OWN).de(DEC).getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de(WDE)));
        // Same thing on Company finder
        ds(ACC).ds(OWN).de(CMP).setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", lng("Company"));
        ds(ACC).ds(OWN).de(CMP).getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de(WDE)));
    }

    // Intl. static method
    public static String lng(String property) {
        // Messages are created from the un.asyacc set. F_MngCreAcc and R_BranchName define an
        // identical helper.
        return IntlObj.createMessage("un.asyacc", property);
    }
}

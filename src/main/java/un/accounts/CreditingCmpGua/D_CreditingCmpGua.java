/*
 * Defines the guarantee crediting document: the field tree (key INSTANCE_ID, WDE, TMZ, and
 * segments IDE, AMT, GUA, BAL and SAD.REG), translated labels, the finder, one historized office
 * table and the verification rules. define_DataModel builds the fields and then calls
 * define_DataInformation, because labels can only be set on fields that already exist. The rules
 * cooperate through shared fields. R_ChkSAD, on SAD.REG, writes AMT.ADT. R_AdditionalAmount
 * validates AMT.ADT. R_CurrentBalance derives BAL.CUR from BAL.PRE and AMT.ADT, while
 * R_Init_Document seeds the defaults.
 */
package un.accounts.CreditingCmpGua;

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

public final class D_CreditingCmpGua extends KDocument implements C_CreditingCmpGua {
    public D_CreditingCmpGua(){
        // The component ID constant becomes the document's name.
        super(CreditingCmpGua);
    }
    public void define_DataModel() {

        key(INSTANCE_ID);
        add(WDE).setDateType();
        add(TMZ);
        // Office of Identification
        DataSet ide = seg(IDE);
        ide.add(COD);
        ide.add(NAM);
        // Amounts
        DataSet amt = seg(AMT);
        amt.add(PRE);
        amt.add(ADT);
        // Company Guarantee
        DataSet cre = seg(GUA);
        cre.add(COD);
        cre.add(HOL);
        cre.add(NAM);
        cre.add(ADD);
        // Balance
        DataSet bal = seg(BAL);
        bal.add(PRE);
        bal.add(CUR);
        // SAD
        DataSet sad = seg(SAD).seg(REG);
        sad.seg(CUO).add(COD);
        sad.add(DAT).setDateType();
        sad.add(YER);
        sad.add(SER);
        sad.add(NBR);

        // Generate data information
        AWClientTranslator.setLocale(this);
        define_DataInformation();
    }
    public void define_DataInformation() {
        setHumanName(lng("Declaration Identification"));
        de(INSTANCE_ID).setHumanName(lng("GCF instance unique identifier"));
        ds(IDE).de(COD).setHumanName(lng("Operation Office Code"));
        ds(IDE).de(NAM).setHumanName(lng("Operation Office Name"));

        ds(AMT).setHumanName(lng("Guarantee Amounts"));
        ds(AMT).de(PRE).setHumanName(lng("Previous Guarantee Amount"));
        ds(AMT).de(ADT).setHumanName(lng("Additional Guarantee Amount"));

        ds(GUA).setHumanName(lng("Company guarantee account Identification"));
        ds(GUA).de(COD).setHumanName(lng("Guarantee Code"));
        ds(GUA).de(HOL).setHumanName(lng("Company Code"));
        ds(GUA).de(NAM).setHumanName(lng("Company Name"));
        ds(GUA).de(ADD).setHumanName(lng("Company Address"));

        ds(BAL).setHumanName(lng("Balance"));
        ds(BAL).de(PRE).setHumanName(lng("Previous Balance"));
        ds(BAL).de(CUR).setHumanName(lng("Current Balance"));

    }

    public void define_FinderModel() {
        define_Finder(F_CreditingCmpGua.finder);
    }

    public void define_ReferenceModel() {

    }

    public void define_CrossImplHTModel() {
        // This registers UN_CUO_TAB so the WDE date rule and the IDE.COD connector rule can look
        // up rows in it.
        defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);
    }

    public void define_AttachedFinderRule() {
    }

    public void define_ClientBusinessRule() {
        // The history date rule for UN_CUO_TAB runs when WDE is verified, and WDE is the date that
        // R_Init_Document fills from the server.
        Rule rule1 = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB, new DataField() );
        de(WDE).addRule(rule1, KernelEventConstants.DATA_VERIFY);
//----------------------------------------------------------------------------------------------------------------------
        // targets length must be the same
        Data[] targets1 = {ds(IDE).de(NAM)};
        String[] targets1Name = {"CUO_NAM"};
        // Targets pair by position with column names. Verifying IDE.COD looks up CUO_COD in
        // UN_CUO_TAB and copies its CUO_NAM column into IDE.NAM.
        Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this,UN_CUO_TAB, 0, "CUO_COD", targets1, targets1Name);
        ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
        ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
//---------------------------------------------------------------------------------------------------------------------
        ds(GUA).de(COD).addRule( KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY );
        // The SAD check is attached to the whole REG segment rather than to one field, and it only
        // calls the server once office, year and number are all filled.
        ds(SAD).ds(REG).addRule( new R_ChkSAD(this), KernelEventConstants.DATA_VERIFY );
        ds(AMT).de(ADT).addRule( new R_AdditionalAmount(this), KernelEventConstants.DATA_VERIFY );
        // R_CurrentBalance is attached separately to BAL.PRE and AMT.ADT, so a change to either
        // recomputes BAL.CUR; each field gets its own instance.
        ds(BAL).de(PRE).addRule( new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
        ds(AMT).de(ADT).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
        // R_Init_Document runs on document initialisation and sets the office, time zone, date and
        // starting balances.
        addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT) ;

        define_AttachedFinderRule();
    }
    /**
     * Resolves the text through the "un.asyacc" message bundle; F_CreditingCmpGua and
     * R_AdditionalAmount carry the same helper.
     */
    public static String lng(String property) { //translate Language
        return IntlObj.createMessage("un.asyacc", property);
    }
}

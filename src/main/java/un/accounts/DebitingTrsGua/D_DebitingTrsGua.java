/*
 * Defines the transit guarantee-debit document. Its key, office, amount, account and balance
 * segments match the declaration variant, and a nested T1/REG segment names a transit declaration.
 * When T1/REG is verified, R_ChkT1 asks the server for that declaration. It fills AMT.WTD and the
 * REG date from the reply, and the balance rule then sets BAL.CUR to BAL.PRE minus AMT.WTD. Labels
 * come from the un.asyacc bundle. The office code is linked to the historized office table for
 * name lookup and date setting.
 */
package un.accounts.DebitingTrsGua;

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

public final  class D_DebitingTrsGua extends KDocument implements C_DebitingTrsGua
{

    public D_DebitingTrsGua() {
        super(DebitingTrsGua);
    }

    public void define_DataModel() {
        key(INSTANCE_ID);
        add(WDE); add(TMZ);
        //Identification of the customs office 
        final DataSet ide=seg(IDE);
        ide.add(COD);
        ide.add(NAM);
        //Guarantee amounts
        final DataSet amt=seg(AMT);
        amt.add(PRE);
        amt.add(WTD);
        //Transit guarantee account Identification
        final DataSet cre=seg(GUA);
        cre.add(COD);
        cre.add(HOL);
        cre.add(NAM);
        cre.add(ADD);
        //balances
        final DataSet bal=seg(BAL);
        bal.add(PRE);
        bal.add(CUR);
        //T1_REG Transit Declaration Identification
        final DataSet t1=seg(T1).seg(REG);
        t1.seg(CUO).add(COD);
        // DAT is typed as a date and is filled from the server reply in R_ChkT1.
        t1.add(DAT).setDateType();
        t1.add(YER);
        t1.add(SER);
        t1.add(NBR);
        AWClientTranslator.setLocale(this);
        define_DataInformation();
    }
    public void define_DataInformation() {
        setHumanName(lng("Declaration Identification"));
        de (INSTANCE_ID).setHumanName(lng("GCF instance unique identifier"));
        ds (IDE).de(COD).setHumanName(lng("Operation Office Code"));
        ds (IDE).de(NAM).setHumanName(lng("Operation Office Name"));
        //		 Guarantee amounts
        ds (AMT).setHumanName(lng("Guarantee Amounts"));
        // Here AMT.PRE is labelled as the limit amount, whereas the declaration variant calls it
        // the previous amount.
        ds (AMT).de(PRE).setHumanName(lng("Limit Guarantee Amount"));
        ds (AMT).de(WTD).setHumanName(lng("Withdrawn Amount"));
        //		Transit guarantee account Identification
        ds (GUA).setHumanName(lng("Transit guarantee account Identification"));
        ds (GUA).de(COD).setHumanName(lng("Guarantee Code"));
        ds (GUA).de(HOL).setHumanName(lng("Principal Code"));		
        ds (GUA).de(NAM).setHumanName(lng("Principal Name"));
        ds (GUA).de(ADD).setHumanName(lng("Principal Address"));
//        Balances
        ds (BAL).setHumanName(lng("Balance"));
        ds (BAL).de(PRE).setHumanName(lng("Previous Balance"));
        ds (BAL).de(CUR).setHumanName(lng("Current Balance"));
    }
    public void define_FinderModel() {
        define_Finder(F_DebitingTrsGua.finder);
    }

    public void define_ReferenceModel() {

    }

    public void define_CrossImplHTModel(){
        defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);
    }
    public void define_AttachedFinderRule()  {

    }
    public void define_ClientBusinessRule () {
        //--- set date rule        
        final Rule rule1= KR_HTSetDateFactory.getSetDateRule(this,UN_CUO_TAB,new DataField()) ;
        de (WDE).addRule(rule1,KernelEventConstants.DATA_VERIFY);
        //---  connector        
        Data[] targets1= {ds (IDE).de(NAM)};
        String[] targets1Name={"CUO_NAM"};
        // Verifying IDE.COD looks it up as CUO_COD in UN_CUO_TAB and copies CUO_NAM into IDE.NAM.
        final Rule ruleTarget1=KR_HTConnectorFactory.getHTConnectorRule(this,UN_CUO_TAB,0,"CUO_COD",targets1,targets1Name); ;
        ds (IDE).de(COD).addRule(ruleTarget1,KernelEventConstants.DATA_VERIFY);
        ds (IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
        
        ds(GUA).de(COD).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
        
        // The office, year and number are mandatory; SER has no rule here.
        ds (T1).ds(REG).ds(CUO).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
        ds (T1).ds(REG).de(YER).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
        ds (T1).ds(REG).de(NBR).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
        // R_ChkT1 keeps this document and reads T1/REG from it. It skips the server call until the
        // office code, year and number are all non-empty.
        ds (T1).ds(REG).addRule(new R_ChkT1(this),KernelEventConstants.DATA_VERIFY);
        // rules on amount
        ds(AMT).de(WTD).addRule(new R_WithdrawalAmount(this),KernelEventConstants.DATA_VERIFY);
        // Registered on both BAL.PRE and AMT.WTD, so a withdrawn amount copied in by R_ChkT1 also
        // refreshes BAL.CUR.
        ds(BAL).de(PRE).addRule(new R_CurrentBalance(),KernelEventConstants.DATA_VERIFY);
        ds(AMT).de(WTD).addRule(new R_CurrentBalance(),KernelEventConstants.DATA_VERIFY);
        addRule(new R_Init_Document(),KernelEventConstants.DOCUMENT_INIT);
        define_AttachedFinderRule();
    }
    /**
     * @param s: String to translate
     * @return the translated message
     */
    public static String lng(final String s){
        // Resolves the text in the un.asyacc message bundle.
        return IntlObj.createMessage("un.asyacc", s);
    }
}

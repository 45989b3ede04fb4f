/*
 * Defines the guarantee-debit document: a key, two header fields and four segments (office,
 * amounts, guarantee account, balances). Labels come from the un.asyacc message bundle. The
 * document links itself to the shared finder and to the historized office table. It attaches
 * client rules that run on field verification and on document init. Editing the withdrawn amount
 * or the previous balance recomputes the current balance as previous minus withdrawn.
 */
package un.accounts.DebitingDecGua;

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

public final  class D_DebitingDecGua extends KDocument implements C_DebitingDecGua 
{

    public D_DebitingDecGua() {
        super(DebitingDecGua);
    }

    public void define_DataModel() {
        // INSTANCE_ID is the document key; the remaining fields and segments hang under it.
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
        //Declarant guarantee account Identification
        final DataSet cre=seg(GUA);
        cre.add(COD);
        cre.add(HOL);
        cre.add(NAM);
        cre.add(ADD);
        //balances
        final DataSet bal=seg(BAL);
        bal.add(PRE);
        bal.add(CUR);
        // The locale is set before define_DataInformation, which assigns the translated labels.
        AWClientTranslator.setLocale(this);
        define_DataInformation();
    }
    public void define_DataInformation() {
        setHumanName(lng("Declaration Identification"));
        de (INSTANCE_ID).setHumanName(lng("GCF instance unique identifier"));
        ds (IDE).de(COD).setHumanName(lng("Operation Office Code"));
        ds (IDE).de(NAM).setHumanName(lng("Operation Office Name"));	
        ds (AMT).setHumanName(lng("Guarantee Amounts"));
        ds (AMT).de(PRE).setHumanName(lng("Previous Guarantee Amount"));
        ds (AMT).de(WTD).setHumanName(lng("Withdrawn Amount"));
        ds (GUA).setHumanName(lng("Declarant guarantee account Identification"));
        ds (GUA).de(COD).setHumanName(lng("Guarantee Code"));
        ds (GUA).de(HOL).setHumanName(lng("Principal Code"));
        ds (GUA).de(NAM).setHumanName(lng("Principal Name"));
        ds (GUA).de(ADD).setHumanName(lng("Principal Address"));
        ds (BAL).setHumanName(lng("Balance"));
        ds (BAL).de(PRE).setHumanName(lng("Previous Balance"));
        ds (BAL).de(CUR).setHumanName(lng("Current Balance"));
    }
    public void define_FinderModel() {
        // Every document instance points to the one static finder object in F_DebitingDecGua.
        define_Finder(F_DebitingDecGua.finder);
    }

    public void define_ReferenceModel() {

    }

    public void define_CrossImplHTModel(){
        // Registers UN_CUO_TAB with its event name; the date and connector rules below look the
        // table up by the same name.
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
        // When IDE.COD is verified, the connector uses it as the CUO_COD value in UN_CUO_TAB and
        // copies the matching CUO_NAM into IDE.NAM.
        final Rule ruleTarget1=KR_HTConnectorFactory.getHTConnectorRule(this,UN_CUO_TAB,0,"CUO_COD",targets1,targets1Name); ;
        ds (IDE).de(COD).addRule(ruleTarget1,KernelEventConstants.DATA_VERIFY);
        ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
        ds(GUA).de(COD).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
        // rules on amount
        ds(AMT).de(WTD).addRule(new R_WithdrawalAmount(),KernelEventConstants.DATA_VERIFY);
        // The same balance rule sits on BAL.PRE and AMT.WTD, so changing either recomputes
        // BAL.CUR; for example PRE 1000 and WTD 250 give CUR 750.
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
        // Looks up the text in the un.asyacc bundle; the finder and withdrawal rule use their own
        // copies of this helper.
        return IntlObj.createMessage("un.asyacc", s);
    }
}

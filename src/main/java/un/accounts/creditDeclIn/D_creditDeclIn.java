/*
 * Defines the credit-account payment document: a key, header segments for operation data,
 * quittance reference with nested totals, paid amounts and the credit account, plus four numbered
 * lists for declarations, other duties, means of payment and taxes. define_DataModel builds the
 * header, sets the locale and attaches the lists, each given this document so its lookups can
 * reach it, then sets labels. define_CrossImplHTModel registers the reference tables those lookups
 * query. define_ClientBusinessRule wires date, lookup, mandatory, total, grouping and tax
 * decomposition rules, and applyMiddleEvent adds the document language to outgoing transaction
 * data.
 */
package un.accounts.creditDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.AbstractOperation;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_DataMandatory;

import un.accounts.sharedUtils.R_DecompteTaxes;
import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public final class D_creditDeclIn extends KDocument implements C_creditDeclIn
{
    public boolean alreadyInRule1 = false;
    public boolean alreadyInRule2 = false;

    public D_creditDeclIn()
    {
        // The creditDeclIn constant supplies the document name to the base class.
        super(creditDeclIn);
    }

    public void define_DataModel()
    {
        key(INSTANCE_ID);

        /****************************************************************************/

        add(WDE);

        DataSet dsTmp = seg(OPE);
        dsTmp.add(DAT).setDateType();
        dsTmp.add(SFT);
        dsTmp.add(NBR);
        add(TMZ);         // Transaction Initiation Time zone

        /****************************************************************************/

        dsTmp = seg(LBL); //          Quittance label
        dsTmp.add(NB1);

        add(DAT).setDateType(); //  Quittance Date

        /****************************************************************************/

        dsTmp = seg(IDE); // Reference to quittance
        dsTmp.add(YEA); //   Reference to quittance Year
        dsTmp.add(COD); //   Reference to quittance COD
        dsTmp.add(NAM); //   Reference to quittance NAM 
        dsTmp.add(SER); //   Reference to quittance SER 
        dsTmp.add(NBR); //   Reference to quittance NBR

        // IDE.TOT holds SAD, OTH and MOP totals; the AMT segment below repeats those three as
        // direct fields next to its own TOT field.
        DataSet dsTot = dsTmp.seg(TOT); // Totaler
        dsTot.add(SAD); //                     Totaler total SAD (Single Administrative Documet)
        dsTot.add(OTH); //                     Totaler total OTH (Other Duties and Taxes)
        dsTot.add(MOP); //                     Totaler total MOP (Collected by Means of Payment)

        /****************************************************************************/

        dsTmp = seg(AMT); //           Amounts paid
        dsTmp.add(TOT); //                     Amounts total Total amount paid
        dsTmp.add(SAD); //                     Amounts Total amount for SAD (Single Administrative Documet)
        dsTmp.add(OTH); //                     Amounts Totaler total OTH (Other Duties and Taxes)
        dsTmp.add(MOP); //                     Amounts total Collected by Means of Payment
        dsTmp.add(TEN); //                     Amounts total Tendered by Means of Payment
        dsTmp.add(CHG); //                     Amounts total Change given by Means of Payment

        /****************************************************************************/

        dsTmp = seg(CRE); //           Credit Account reference
        dsTmp.add(FLG);
        dsTmp.add(COD);
        dsTmp.add(HOL);
        dsTmp.add(NAM);
        dsTmp.add(ADD);


        AWClientTranslator.setLocale(this);

        //----------------- Add New Dataset for SAD-----------------------------------------
        numberedItm(SAD, new DS_creditDecl(this));
        // Each row class stores this document and builds its connector rules with it.
        numberedItm(OTH, new DS_creditOth(this)); // Other documents
        numberedItm(MOP, new DS_creditMop(this));
        numberedItm(TAX, new DS_CreditTax(this));

        define_DataInformation();
    }

    /****************************************************************************************************************/

    public void define_DataInformation()
    {
        setHumanName(lng("Declaration Identification"));              

        de(DAT).setHumanName(lng("Quittance Date"));          
        ds(IDE).setHumanName(lng("Quitance Reference"));      
        ds(IDE).de(YEA).setHumanName(lng("Quitance Reference Year"));          
        ds(IDE).de(COD).setHumanName(lng("Quitance Reference Office Code"));   
        ds(IDE).de(NAM).setHumanName(lng("Quitance Reference Office Name"));   
        ds(IDE).de(SER).setHumanName(lng("Quitance Reference Serial"));        
        ds(IDE).de(NBR).setHumanName(lng("Quitance Reference Number"));        

        ds(AMT).setHumanName(lng("Amounts"));         // Amounts Paid
        ds(AMT).de(TOT).setHumanName(lng("Total Amount Paid"));      
        ds(AMT).de(SAD).setHumanName(lng("Total Amount for Declaration"));   
        ds(AMT).de(OTH).setHumanName(lng("Total Amount for Other Duties and Taxes"));    
        ds(AMT).de(MOP).setHumanName(lng("Total Collected by Means of Payment"));    

        ds(CRE).setHumanName(lng("Credit Account Identification"));    
        ds(CRE).de(COD).setHumanName(lng("Account Reference"));  
        ds(CRE).de(HOL).setHumanName(lng("Holder Code"));        
        ds(CRE).de(NAM).setHumanName(lng("Holder Name"));        
        ds(CRE).de(ADD).setHumanName(lng("Holder Address"));     

        ds(SAD).setHumanName(lng("Declarations"));      
        ds(OTH).setHumanName(lng("Other Duties and Taxes"));
        ds(MOP).setHumanName(lng("Mode of Payment"));
    }

    public void define_FinderModel()
    {
        define_Finder(F_CreditDeclIn.finder);
    }

    public void define_ReferenceModel()
    {
    }

    public void define_CrossImplHTModel()
    {
        // Registers each reference table with its event name, including UN_MOP_BLK given by
        // literal rather than by constant.
        defineHistorizedTable(UN_ATI_TAB, ATI_TAB_EVENT);
        defineHistorizedTable(UN_BNK_TAB, BNK_TAB_EVENT);
        defineHistorizedTable(UN_MOP_TAB, MOP_TAB_EVENT);
        defineHistorizedTable(UN_CUO_TAB, CUO_TAB_EVENT);
        defineHistorizedTable("UN_MOP_BLK", "MOP_BLK_EVENT");
    }

    public void define_AttachedFinderRule()
    {
    }

    public void define_ClientBusinessRule()
    {
        // Four set-date rules hang on WDE at DATA_VERIFY, one each for the ATI, BNK, MOP and CUO
        // tables, each with its own new DataField.
        Rule rule = KR_HTSetDateFactory.getSetDateRule(this, UN_ATI_TAB,  new DataField());
        de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);  

        rule = KR_HTSetDateFactory.getSetDateRule(this, UN_BNK_TAB,  new DataField());
	      de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);  

	    //	****************************************************************************************
        rule = KR_HTSetDateFactory.getSetDateRule(this, UN_MOP_TAB,  new DataField());
        de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);  
        
	    //	****************************************************************************************
        rule = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB,  new DataField());
        de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);  

      	//	****************************************************************************************
        
        Data[] targets = new Data[] {ds(IDE).de(NAM)};
        // Verifying the office code looks it up by CUO_COD in UN_CUO_TAB and copies CUO_NAM into
        // IDE.NAM; the mandatory check after it is a separate rule on the same event.
        String[] targetsName = new String[] {"CUO_NAM"};
        Rule ruleTarget = KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0, "CUO_COD", targets, targetsName);
        ds(IDE).de(COD).addRule(ruleTarget, KernelEventConstants.DATA_VERIFY);
        ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        ds(CRE).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        
        addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

        // Verifying either the SAD or the OTH total runs its own R_CalculateTotal(4) instance.
        ds(AMT).de(SAD).addRule(new R_CalculateTotal(4), KernelEventConstants.DATA_VERIFY);
        ds(AMT).de(OTH).addRule(new R_CalculateTotal(4), KernelEventConstants.DATA_VERIFY);

        ds(SAD).addRule(new R_GroupTogetherDecls(), KernelEventConstants.DATA_VERIFY);
        ds(OTH).addRule(new R_GroupTogetherOths(), KernelEventConstants.DATA_VERIFY);
        ds(MOP).addRule(new R_GroupTogetherMops(), KernelEventConstants.DATA_VERIFY);

        // The choice depends on the operation already started when this method runs. With none, no
        // decomposition rule is added at all. For New it runs at DOCUMENT_VERIFY; for any other
        // name, such as Pay, it runs at DOCUMENT_INIT with the extra argument 101.
        AbstractOperation abstractOperation = super.getStartedOperation();
        if (abstractOperation != null) {
	        if (OC_NEW.equals(abstractOperation.getName()))
				addRule(new R_DecompteTaxes(GET_DECOMPTE), KernelEventConstants.DOCUMENT_VERIFY);
	        else 
				addRule(new R_DecompteTaxes(GET_DECOMPTE), KernelEventConstants.DOCUMENT_INIT, 101);
        }			

        // define_AttachedFinderRule is empty in this class, so this call adds no rule.
        define_AttachedFinderRule();
    }

 	/**
 	 * Copying happens only when tran is non-null, lacks LNG and the document has LNG, and then LCT
 	 * is copied along with it. For example, a transaction already carrying LNG gets neither field
 	 * from the document, even if it lacks LCT.
 	 */
 	@Override
 	public TransactionEvent applyMiddleEvent(int instanceCode, DataSet tran)
	{
		// Pass the document language along with the transaction data
		if(tran!= null && tran.de("LNG") == null && this.de("LNG")!=null)
		{
			tran.add("LNG").copyFrom(this.de("LNG"));
			tran.add("LCT").copyFrom(this.de("LCT"));
		}
		
		return super.applyMiddleEvent(instanceCode, tran);
	}

    /**
     * Labels come from the un.asyacc message bundle, as in the row classes.
     */
    private static  String lng(String s) {
        return IntlObj.createMessage("un.asyacc", s);
    }


}

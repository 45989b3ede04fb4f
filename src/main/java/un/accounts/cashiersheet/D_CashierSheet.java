/*
 * Cashier sheet document that defines its data tree, labels, four historized lookup tables,
 * client-side rules and finder, and adds language data to server events. define_DataModel builds
 * the fields and segments that the other methods then address by path, including a TMP scratch
 * segment whose MOP and NTE parts carry the lookup rules. R_Init_Document runs on DOCUMENT_INIT
 * and calls back into applyMiddleEvent, which copies LNG and LCT into the outgoing data.
 */
package un.accounts.cashiersheet;

import so.i18n.IntlObj;
import so.kernel.core.AbstractOperation;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.TransactionEvent;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public class D_CashierSheet extends KDocument {

    private static final long serialVersionUID = 1L;

    public D_CashierSheet() {
        super("CashierSheet");
    }

    /**
     * Fields are created before define_DataInformation, called at the end, labels them; the rules
     * in define_ClientBusinessRule address these same paths.
     */
    public void define_DataModel() {

        // The identifiers.
        key(C_CashierSheet.INSTANCE_ID);        
        // DAT is the date the finder searches and sorts on; WDE is set by R_Init_Document and
        // carries the set-date rules.
        add(C_CashierSheet.DAT).setDateType();
        add(C_CashierSheet.WDE);

        DataSet cuo = seg(C_CashierSheet.CUO);
        cuo.add(C_CashierSheet.COD);
        cuo.add(C_CashierSheet.CNA);
        DataSet usr = seg(C_CashierSheet.USR);
        usr.add(C_CashierSheet.UNM);
        usr.add(C_CashierSheet.NAM);

        // Temporary container 
        DataSet tmp = seg(C_CashierSheet.TMP);

	    DataSet opn = seg(C_CashierSheet.OPN); //Opening arrays
	    DataSet clo = seg(C_CashierSheet.CLO); //Closing arrays
	    
	    // OPN and CLO get separate numbered lists built from the same item classes, so both hold
	    // MOP and NTE entries of identical shape.
	    opn.numberedItm(C_CashierSheet.MOP, new DS_MeansofPayment());
	    clo.numberedItm(C_CashierSheet.MOP, new DS_MeansofPayment());
        
		// TMP.MOP repeats the COD, DSC and AMT fields of DS_MeansofPayment by hand, so the two
		// must be kept in step, unlike TMP.NTE below, which reuses DS_CurrencyNote.def.
		DataSet mop  = tmp.seg(C_CashierSheet.MOP);
		mop.add(C_CashierSheet.COD);
		mop.add(C_CashierSheet.DSC);
		mop.add(C_CashierSheet.AMT);
        
        // The def call nests CUR and NTE inside TMP.NTE, which is why the rules below reach notes
        // through TMP.NTE.NTE.
        DS_CurrencyNote.def(tmp.seg(C_CashierSheet.NTE));
        
        opn.numberedItm(C_CashierSheet.NTE, new DS_CurrencyNote());
        clo.numberedItm(C_CashierSheet.NTE, new DS_CurrencyNote());
        
        add(C_CashierSheet.USR_CUOS);
        
        // Set the locale
        AWClientTranslator.setLocale(this);
        
        // Build things.
        define_DataInformation();
    }


    /**
     * Only the TMP.MOP scratch fields get labels here; the numbered items label themselves in
     * their own define_DataInformation.
     */
    public void define_DataInformation() {
        ds(C_CashierSheet.TMP).ds(C_CashierSheet.MOP).setHumanName(lng("Mode of Payment"));
        ds(C_CashierSheet.TMP).ds(C_CashierSheet.MOP).de(C_CashierSheet.COD).setHumanName(lng("Means of Payment Code"));
        ds(C_CashierSheet.TMP).ds(C_CashierSheet.MOP).de(C_CashierSheet.DSC).setHumanName(lng("Means of Payment Description"));
        ds(C_CashierSheet.TMP).ds(C_CashierSheet.MOP).de(C_CashierSheet.AMT).setHumanName(lng("Means of Payment Amount"));
    }



    /**
     * Registers each historized table under its event name; the same table IDs are passed to the
     * set-date and connector rules in define_ClientBusinessRule.
     */
    public void define_CrossImplHTModel() {
		defineHistorizedTable(C_CashierSheet.UN_CUO_TAB, C_CashierSheet.CUO_TAB_EVENT);
		defineHistorizedTable(C_CashierSheet.UN_CUR_TAB, C_CashierSheet.CUR_TAB_EVENT);
		defineHistorizedTable(C_CashierSheet.UN_CUR_NOT, C_CashierSheet.CUR_NOT_EVENT);
		defineHistorizedTable(C_CashierSheet.UN_MOP_TAB, C_CashierSheet.MOP_TAB_EVENT);
    }

    /**
     * The method that cares for the business rules of the
     * document on the client side only.
     */
    public void define_ClientBusinessRule() {

		AbstractOperation startedOperation = super.getStartedOperation();
        String operationName = (startedOperation != null) ? startedOperation.getName() : null;

        // WDE gets one set-date rule per registered table, each run on DATA_VERIFY of WDE with a
        // new empty DataField as its last argument.
        de(C_CashierSheet.WDE).addRule(KR_HTSetDateFactory.getSetDateRule(this, C_CashierSheet.UN_CUO_TAB, new DataField()), KernelEventConstants.DATA_VERIFY);
        de(C_CashierSheet.WDE).addRule(KR_HTSetDateFactory.getSetDateRule(this, C_CashierSheet.UN_CUR_TAB, new DataField()), KernelEventConstants.DATA_VERIFY);        
        de(C_CashierSheet.WDE).addRule(KR_HTSetDateFactory.getSetDateRule(this, C_CashierSheet.UN_CUR_NOT, new DataField()), KernelEventConstants.DATA_VERIFY);
        de(C_CashierSheet.WDE).addRule(KR_HTSetDateFactory.getSetDateRule(this, C_CashierSheet.UN_MOP_TAB, new DataField()), KernelEventConstants.DATA_VERIFY);
        
    	// On DATA_VERIFY of CUO.COD, the connector rule is built from UN_CUO_TAB with column
    	// CUO_COD, and the CUO.CNA field paired with column CUO_NAM.
    	ds(C_CashierSheet.CUO).de(C_CashierSheet.COD).addRule(KR_HTConnectorFactory.getHTConnectorRule(this, C_CashierSheet.UN_CUO_TAB, 0, C_CashierSheet.CUO_COD,  
                                         ds(C_CashierSheet.CUO).de(C_CashierSheet.CNA), C_CashierSheet.CUO_NAM), KernelEventConstants.DATA_VERIFY);

        // The same connector pattern applies to the scratch currency code: UN_CUR_TAB with
        // CUR_COD, and CUN paired with CUR_DSC.
        ds(C_CashierSheet.TMP).ds(C_CashierSheet.NTE).ds(C_CashierSheet.CUR).de(C_CashierSheet.CCD).addRule(KR_HTConnectorFactory.getHTConnectorRule(this, C_CashierSheet.UN_CUR_TAB, 0, C_CashierSheet.CUR_COD,
                                         ds(C_CashierSheet.TMP).ds(C_CashierSheet.NTE).ds(C_CashierSheet.CUR).de(C_CashierSheet.CUN), C_CashierSheet.CUR_DSC), KernelEventConstants.DATA_VERIFY);

        ds(C_CashierSheet.TMP).ds(C_CashierSheet.NTE).ds(C_CashierSheet.CUR).de(C_CashierSheet.CCD).addRule(KR_HTConnectorFactory.getHTConnectorRule(this, C_CashierSheet.UN_CUR_TAB, 0, C_CashierSheet.CUR_COD,
                                         ds(C_CashierSheet.TMP).ds(C_CashierSheet.NTE).ds(C_CashierSheet.CUR).de(C_CashierSheet.CUN), C_CashierSheet.CUR_DSC), KernelEventConstants.DATA_VERIFY);

        // Note rules use UN_CUR_NOT with CUR_NOT and pair NDS with CUR_DSC, the same string
        // NOT_DSC holds.
        ds(C_CashierSheet.TMP).ds(C_CashierSheet.NTE).ds(C_CashierSheet.NTE).de(C_CashierSheet.CNO).addRule(KR_HTConnectorFactory.getHTConnectorRule(this, C_CashierSheet.UN_CUR_NOT, 0, C_CashierSheet.CUR_NOT,
                                         ds(C_CashierSheet.TMP).ds(C_CashierSheet.NTE).ds(C_CashierSheet.NTE).de(C_CashierSheet.NDS), C_CashierSheet.CUR_DSC), KernelEventConstants.DATA_VERIFY);

        ds(C_CashierSheet.TMP).ds(C_CashierSheet.NTE).ds(C_CashierSheet.NTE).de(C_CashierSheet.CNO).addRule(KR_HTConnectorFactory.getHTConnectorRule(this, C_CashierSheet.UN_CUR_NOT, 0, C_CashierSheet.CUR_NOT,
                                         ds(C_CashierSheet.TMP).ds(C_CashierSheet.NTE).ds(C_CashierSheet.NTE).de(C_CashierSheet.NDS), C_CashierSheet.CUR_DSC), KernelEventConstants.DATA_VERIFY);

        // The scratch means-of-payment code is paired with UN_MOP_TAB through MOP_COD, and DSC
        // through MOP_DSC.
        ds(C_CashierSheet.TMP).ds(C_CashierSheet.MOP).de(C_CashierSheet.COD).addRule(KR_HTConnectorFactory.getHTConnectorRule(this, C_CashierSheet.UN_MOP_TAB, 0, C_CashierSheet.MOP_COD,  
                                         ds(C_CashierSheet.TMP).ds(C_CashierSheet.MOP).de(C_CashierSheet.DSC), C_CashierSheet.MOP_DSC), KernelEventConstants.DATA_VERIFY);

        ds(C_CashierSheet.TMP).ds(C_CashierSheet.MOP).de(C_CashierSheet.COD).addRule(KR_HTConnectorFactory.getHTConnectorRule(this, C_CashierSheet.UN_MOP_TAB, 0, C_CashierSheet.MOP_COD,
                                         ds(C_CashierSheet.TMP).ds(C_CashierSheet.MOP).de(C_CashierSheet.DSC), C_CashierSheet.MOP_DSC), KernelEventConstants.DATA_VERIFY);

        
        // Apply the init rule.    
        addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

    }

    
    /**
     * Copies the document's language and locale fields into the event data
     * when the data does not carry them yet.
     */
    @Override
    public TransactionEvent applyMiddleEvent(int id, DataSet data) {
        // Only data lacking its own LNG is filled, so a language the caller set is kept; LCT is
        // copied under the same test, and null data goes straight to the superclass.
        // R_Init_Document passes a fresh DataSet, so its request gains both fields.
        if (data != null &&
                data.de("LNG") == null &&
                de("LNG") != null) {
            data.add("LNG").copyFrom(de("LNG"));
            data.add("LCT").copyFrom(de("LCT"));
        }
        return super.applyMiddleEvent(id, data);
    }    
    
    
    public void define_FinderModel() {
        // Uses the one static F_CashierSheet instance, so its settings are shared across
        // documents.
        define_Finder(F_CashierSheet.finder);
    }

    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
    
}

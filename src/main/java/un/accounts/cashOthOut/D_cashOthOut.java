/*
 * Header document for one receipt, keyed by INSTANCE_ID. It holds working and receipt dates,
 * office identification, header totals, trader data and a signature block, plus two numbered item
 * lists built from DS_cashOth and DS_cashMop. The document declares four historized tables, and
 * rules on the working date WDE bind each table's lookups to that date. Lookups and mandatory
 * checks hang on the office code and trader name. Header totals are kept current by item rules
 * together with the carry and grouping rules set up here. Outgoing middle-tier events get the
 * document's language fields added.
 */
package un.accounts.cashOthOut;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public final class D_cashOthOut extends KDocument implements C_cashOthOut 
{
    public boolean alreadyInRule1=false;
    public boolean alreadyInRule2=false;


	public D_cashOthOut() {
        super("cashOthOut");
	}
	
		
	public void define_DataModel()
	{
		
		// Each receipt is identified by this key field.
		key (INSTANCE_ID);
		
		// WDE (working date)
		add (WDE); 
		// Operation - OPE
		DataSet OPE = seg (C_cashOthOut.OPE);
		OPE.add (DAT).setDateType();
		OPE.add (SFT);
		OPE.add (NBR);
		// Time zone
		add (TMZ);
		// Receipt date
		add (C_cashOthOut.DAT).setDateType();
		// Identification
		DataSet IDE = seg (C_cashOthOut.IDE);
		// IDE/Total
		DataSet TOT = IDE.seg (C_cashOthOut.TOT);
		// IDE/TOT holds its own OTH and MOP fields, separate from the AMT/OTH and AMT/MOP totals
		// that the item rules write to.
		TOT.add (C_cashOthOut.OTH);		
		TOT.add (C_cashOthOut.MOP);
		// IDE/year
		IDE.add (C_cashOthOut.YEA);
		// IDE/customs office code
		IDE.add (C_cashOthOut.COD);
		// IDE/customs office name
		IDE.add (C_cashOthOut.NAM);
		// IDE/receipt reference: Serial
		IDE.add (C_cashOthOut.SER);
		// IDE/receipt reference: Number
		IDE.add (C_cashOthOut.NBR);		
		
		// Amounts
		DataSet AMT = seg (C_cashOthOut.AMT);
		// Total amount
		AMT.add (C_cashOthOut.TOT);
		// Total amount for other duties and taxes
		AMT.add (C_cashOthOut.OTH);
		// Total Collected by means of payment
		AMT.add (C_cashOthOut.MOP);
		
		// Trader - TRA 
		
		DataSet TRA = seg (C_cashOthOut.TRA);
	
		// Declarant Code
		
		DataSet DEC = TRA.seg (C_cashOthOut.DEC);
		
		DEC.add (COD);
		
		// Company Code
		
		DataSet CMP = TRA.seg (C_cashOthOut.CMP);
		
		CMP.add (COD);
		
		// Trader Name
		
		TRA.add (NAM);
		
	
		// Trader Address 
		
		TRA.add (ADD);
		
		// Other
		numberedItm (C_cashOthOut.OTH, new DS_cashOth(this));
		
		// MOP
		numberedItm (C_cashOthOut.MOP, new DS_cashMop(this));
		
			// Signature - SIG
		DataSet SIG = seg (C_cashOthOut.SIG);
	
		// Signature Name
		SIG.add (NAM);
			//SIG/Name
		SIG.add (OFF);
			//SIG/Office
		SIG.add (C_cashOthOut.AMT);
			//SIG/Amount
		SIG.add (CUR);
			//SIG/Currency
		SIG.add (PLC);
			//SIG/place
		SIG.add (DAT).setDateType();
			//SIG/Date
		
		
		AWClientTranslator.setLocale (this);
		
		// Must follow the model definition because it resolves every field by name.
		define_DataInformation ();
	}
	
	
	public void define_DataInformation ()
	{
		setHumanName (lng ("Declaration Identification"));
		
		de(C_cashOthOut.DAT).setHumanName (lng ("Receipt Date"));
		
		ds(C_cashOthOut.IDE).setHumanName(lng ("Receipt reference"));
			ds(C_cashOthOut.IDE).de(C_cashOthOut.YEA).setHumanName (lng ("Receipt reference Year"));
			ds(C_cashOthOut.IDE).de(C_cashOthOut.COD).setHumanName (lng ("Receipt reference Office Code"));
			ds(C_cashOthOut.IDE).de(C_cashOthOut.NAM).setHumanName (lng ("Receipt reference Office Name"));
			ds(C_cashOthOut.IDE).de(C_cashOthOut.SER).setHumanName (lng ("Receipt reference Serial"));
			ds(C_cashOthOut.IDE).de(C_cashOthOut.NBR).setHumanName (lng ("Receipt reference Number"));
			
		ds(C_cashOthOut.AMT).setHumanName(lng ("Amounts"));
			ds(C_cashOthOut.AMT).de(C_cashOthOut.TOT).setHumanName (lng ("Total Amount Paid"));
			ds(C_cashOthOut.AMT).de(C_cashOthOut.OTH).setHumanName (lng ("Total Amount for Other Duties and Taxes"));
			ds(C_cashOthOut.AMT).de(C_cashOthOut.MOP).setHumanName (lng ("Total Collected by Means of Payment"));
			
		ds(C_cashOthOut.TRA).setHumanName(lng ("Trader Identification"));
		
			ds(C_cashOthOut.TRA).ds(C_cashOthOut.DEC).setHumanName(lng ("Declarant Identification"));
				ds(C_cashOthOut.TRA).ds(C_cashOthOut.DEC).de(C_cashOthOut.COD).setHumanName (lng ("Declarant Code"));
			ds(C_cashOthOut.TRA).ds(C_cashOthOut.CMP).setHumanName(lng ("Company Identification"));
				ds(C_cashOthOut.TRA).ds(C_cashOthOut.CMP).de(C_cashOthOut.COD).setHumanName (lng ("Company Code"));
			ds(C_cashOthOut.TRA).de(C_cashOthOut.NAM).setHumanName (lng ("Trader Name"));
			ds(C_cashOthOut.TRA).de(C_cashOthOut.ADD).setHumanName (lng ("Trader Address"));
			
			// These two names are for the numbered item lists registered by numberedItm above.
			ds(C_cashOthOut.OTH).setHumanName(lng ("Other Duties and Taxes"));
			ds(C_cashOthOut.MOP).setHumanName(lng ("Mode of Payment"));

	}

    public void define_FinderModel() 
	{
		// Uses the single static finder instance held in F_CashOthOut.
		define_Finder (F_CashOthOut.finder);	
	}
	
	public void define_ReferenceModel()
	{
	}

	public void define_CrossImplHTModel() 
	{
		// Each table declared here also gets a set-date rule on WDE in define_ClientBusinessRule;
		// lookups on a table need both.
		defineHistorizedTable (UN_ATO_TAB, ATO_TAB_EVENT);
		defineHistorizedTable (UN_BNK_TAB, BNK_TAB_EVENT);
		defineHistorizedTable (UN_MOP_TAB, MOP_TAB_EVENT);
		defineHistorizedTable (UN_CUO_TAB, CUO_TAB_EVENT);
	}
	
	public void define_AttachedFinderRule() {
		// The declarant finder is given WDE, presumably so that it searches the reference table as
		// of the working date. The company finder below is set up the same way.
		ds(TRA).ds(DEC).de(COD).setAttachedFinder("AsyRefUNDECTABView", "deccode", lng ("Declarant"));
		ds(TRA).ds(DEC).de(COD).getAttachedFinder().addRule(
			new un.accounts.MngCreAcc.R_Init_Finder_Historized(de(WDE))
		);
		ds(TRA).ds(CMP).de(COD).setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", lng ("Company"));
		ds(TRA).ds(CMP).de(COD).getAttachedFinder().addRule(
			new un.accounts.MngCreAcc.R_Init_Finder_Historized(de(WDE))
		);
	}

	public void define_ClientBusinessRule()
	{
		Rule rule;

		// Four set-date rules, one per historized table, all on WDE. Changing the working date
		// therefore re-dates every lookup together.
		rule = KR_HTSetDateFactory.getSetDateRule (this, UN_ATO_TAB, new DataField ());
		de(WDE).addRule (rule, KernelEventConstants.DATA_VERIFY);  
		
		rule = KR_HTSetDateFactory.getSetDateRule (this, UN_BNK_TAB, new DataField ());
		de(WDE).addRule (rule, KernelEventConstants.DATA_VERIFY);  
		
		rule = KR_HTSetDateFactory.getSetDateRule (this, UN_MOP_TAB, new DataField ());
		de(WDE).addRule (rule, KernelEventConstants.DATA_VERIFY);  
		
		rule = KR_HTSetDateFactory.getSetDateRule (this, UN_CUO_TAB, new DataField ());
		de(WDE).addRule (rule, KernelEventConstants.DATA_VERIFY);  

		Data[] targets1 = {ds(IDE).de(NAM)};
	   	String[] targets1Name = {"CUO_NAM"};

		// On office code verify, the CUO_NAM column of the matching row is copied into IDE/NAM.
		Rule rTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0, "CUO_COD", targets1, targets1Name);

		ds(IDE).de(COD).addRule(rTarget1, KernelEventConstants.DATA_VERIFY);
		// Runs after the lookup rule on the same field and event.
		ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		ds(TRA).de(NAM).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
		// Hangs on IDE/NAM, which the office lookup sets. So a new office code also reaches this
		// rule.
		ds(IDE).de(NAM).addRule(new R_SignatureOffice(), KernelEventConstants.DATA_VERIFY);
		ds(TRA).de(NAM).addRule(new R_SignatureName(), KernelEventConstants.DATA_VERIFY);
	
		// Calculate total on others and taxes
		
		ds(AMT).de(OTH).addRule(new R_CarryTotal(), KernelEventConstants.DATA_VERIFY);
		// Rules on the two numbered item lists as a whole, separate from the per-line rules inside
		// DS_cashOth and DS_cashMop.
		ds(OTH).addRule(new R_GroupTogetherOths(), KernelEventConstants.DATA_VERIFY);
		ds(MOP).addRule(new R_GroupTogetherMops(), KernelEventConstants.DATA_VERIFY);

		// Attach Finder Rules
		define_AttachedFinderRule();
	}


	public TransactionEvent applyMiddleEvent (int opCode, DataSet ds)
	{
		// Copies the language only when the outgoing set has no LNG and the document has one; LCT
		// is copied along with it. A null data set is passed on unchanged.
		if (ds != null && ds.de(LNG) == null && de(LNG) != null)
		{
			ds.add(LNG).copyFrom (de(LNG));
			ds.add ("LCT").copyFrom (de("LCT"));
		}
		return super.applyMiddleEvent (opCode, ds);
	}

	public static String lng (String s)
	{
		return IntlObj.createMessage ("un.asyacc", s);
	}
}

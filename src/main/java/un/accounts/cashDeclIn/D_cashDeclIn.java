/*
 * Defines a cash receipt document: its tree of fields and segments, their translated labels, its
 * finder, the historized lookup tables it reads and the rules hung on its fields and events.
 * define_DataModel builds the fields and registers the numbered item lists SAD, OTH, MOP and TAX,
 * then calls define_DataInformation. Labelling therefore runs only after every field it names
 * exists. define_ClientBusinessRule attaches lookups, mandatory checks and totals, calls
 * define_AttachedFinderRule, and picks the event for R_DecompteTaxes from the started operation's
 * name. applyMiddleEvent copies the language fields into an event dataset before delegating to the
 * parent class.
 */
package un.accounts.cashDeclIn;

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

public final class D_cashDeclIn extends KDocument implements C_cashDeclIn
{

	public boolean	alreadyInRule1=false;
	public boolean	alreadyInRule2=false;


	public D_cashDeclIn()
	{
		super("cashDeclIn");
	}
	
	
	public void define_DataModel () 
	{	
	  	key("INSTANCE_ID");

	  	// WDE is the field that the five set-date rules in define_ClientBusinessRule hang on, and
	  	// the attached finder rules receive it. It must therefore exist before those rules are
	  	// built.
	  	add("WDE");

		add("TMZ");
		DataSet lbl = seg("LBL");
		lbl.add("NB1");

	
		add("BAR");

        //start OPE seg
		DataSet ope = seg("OPE") ;
		ope.add("DAT").setDateType();
	  	ope.add("SFT" );
		ope.add("NBR");

		// DAT is the receipt date; the finder searches it, shows it and sorts on it after the
		// office code.
		add("DAT").setDateType();

        // ide
		DataSet ide = seg("IDE");
		DataSet nbr = ide.seg("TOT");
		nbr.add("SAD");
		nbr.add("OTH");
		nbr.add("MOP");
    	ide.add("YEA");
    	ide.add("COD");
    	ide.add("NAM");
    	ide.add("SER");
    	ide.add("NBR");	

    	// amount
		DataSet amt = seg("AMT");
    	amt.add("TOT");
    	amt.add("SAD");
    	amt.add("OTH");
    	amt.add("MOP");
		amt.add("TEN");
		amt.add("CHG");
		
		DataSet tra = seg("TRA");
		DataSet traDec = tra.seg("DEC");
		traDec.add("COD");

		DataSet traCmp = tra.seg("CMP");
		traCmp.add("COD");

		tra.add("NAM");
		tra.add("ADD");

		DataSet tmp = seg("TMP");
		
		// seg creates a segment and ds looks up an existing one, so each seg call must come before
		// the ds chains that add fields under it.
		tmp.seg("SAD");
		tmp.ds("SAD").seg("DEC").add("YEA");
		tmp.ds("SAD").ds("DEC").add("REF");
		tmp.ds("SAD").ds("DEC").add("COD");

		tmp.ds("SAD").seg("ASS").add("YEA");
		tmp.ds("SAD").ds("ASS").add("SER");
		tmp.ds("SAD").ds("ASS").add("NBR");
				
		tmp.ds("SAD").add("MOD");
		tmp.ds("SAD").add("AMT");
		
		tmp.ds("SAD").seg("CUO").add("COD");
		
		tmp.seg("OTH");
		tmp.ds("OTH").add("COD");
		tmp.ds("OTH").add("NAM");
		tmp.ds("OTH").add("REF");
		tmp.ds("OTH").add("AMT");
		
		tmp.seg("MOP");
		tmp.ds("MOP").add("COD");
		tmp.ds("MOP").add("NAM");
		tmp.ds("MOP").add("REF");
		tmp.ds("MOP").add("BNK");
		tmp.ds("MOP").add("AMT");
		
		
		// The currency lookup in define_ClientBusinessRule reads CUR.COD and fills CUR.NAM with
		// CUR_DSC from UN_CUR_TAB.
		DataSet fcy = seg("FCY");	
		DataSet cur = fcy.seg("CUR");
		cur.add("COD");
		cur.add("NAM");
		cur.add("AMT");	
		cur.add("RAT");	
		
		AWClientTranslator.setLocale(this);

	
		// R_CalculateTotal casts ds("SAD"), ds("OTH") and ds("MOP") to KNumberedSubDataSet and
		// their items to DS_cashDecl, DS_cashOth and DS_cashMop. The classes passed here must
		// match those casts.
		numberedItm("SAD", new DS_cashDecl(this));
		numberedItm("OTH", new DS_cashOth(this));
		numberedItm("MOP", new DS_cashMop(this));
		numberedItm("TAX", new DS_cashTax(this));
				
		define_DataInformation();
	}
	
	public void define_DataInformation()
	{
		
		// Every label goes through lng, so it is resolved from the un.asyacc message bundle.
		setHumanName(lng("Declaration Identification"));

      	de("DAT").setHumanName(lng("Receipt Date"));		

		DataSet idInfo = ds("IDE");
		idInfo.setHumanName(lng("Receipt Reference"));
		idInfo.de("YEA").setHumanName(lng("Receipt Reference Year"));
		idInfo.de("COD").setHumanName(lng("Receipt Reference Office Code"));	
		idInfo.de("NAM").setHumanName(lng("Receipt Reference Office Name"));
		idInfo.de("SER").setHumanName(lng("Receipt Reference Serial"));
		idInfo.de("NBR").setHumanName(lng("Receipt Reference Number"));


		DataSet amtInfo = ds("AMT");
		amtInfo.setHumanName(lng("Amounts"));
		amtInfo.de("TOT").setHumanName(lng("Total Amount Paid"));
		amtInfo.de("SAD").setHumanName(lng("Total Amount for Declaration"));
		amtInfo.de("OTH").setHumanName(lng("Total Amount for Other Duties and Taxes"));
		amtInfo.de("MOP").setHumanName(lng("Total Collected by Means of Payment"));
	
		DataSet trader 	= ds("TRA");
		trader.setHumanName(lng("Trader Identification"));

		DataSet declarant = trader.ds("DEC");
		declarant.setHumanName(lng("Declarant Identification"));
		declarant.de("COD").setHumanName(lng("Declarant Code"));
	
		DataSet company = trader.ds("CMP");
		company.setHumanName(lng("Company Identification"));
		company.de("COD").setHumanName(lng("Company Code"));

		trader.de("NAM").setHumanName(lng("Trader Name"));
		trader.de("ADD").setHumanName(lng("Trader Address"));

		// ds("SAD") here is the numbered declaration list registered by numberedItm, not TMP.SAD.
		// The TMP.SAD fields are labelled further down.
		DataSet sadTemp = ds("SAD");
		sadTemp.setHumanName(lng("Declarations"));

		DataSet tempInfo	= ds("TMP");

		// The declarant variable is reused to point at TMP.SAD.DEC. Only YEA and REF are labelled
		// there; its COD keeps no human name.
		declarant = tempInfo.ds("SAD").ds("DEC");
		declarant.de("YEA").setHumanName(lng("Declaration Declarant Year"));
		declarant.de("REF").setHumanName(lng("Declaration Declarant Reference"));

		DataSet assInfo = tempInfo.ds("SAD").ds("ASS");
		assInfo.de("YEA").setHumanName(lng("Declaration Year"));
		assInfo.de("SER").setHumanName(lng("Declaration Serial"));
		assInfo.de("NBR").setHumanName(lng("Declaration Number"));
		tempInfo.ds("SAD").de("MOD").setHumanName(lng("Model of Declaration"));
		tempInfo.ds("SAD").de("AMT").setHumanName(lng("Assessed Amount"));
		tempInfo.ds("SAD").ds("CUO").de("COD").setHumanName(lng("Declaration Customs Office"));
		
		DataSet othInfo = ds("OTH");
		
		othInfo.setHumanName(lng("Other Duties and Taxes"));
		tempInfo.ds("OTH").de("COD").setHumanName(lng("Other Duties and Taxes, Code"));		
		tempInfo.ds("OTH").de("NAM").setHumanName(lng("Other Duties and Taxes, Name"));
		tempInfo.ds("OTH").de("REF").setHumanName(lng("Other Duties and Taxes, Reference"));
		tempInfo.ds("OTH").de("AMT").setHumanName(lng("Other Duties and Taxes, Amount"));
		
		DataSet mopInfo = ds("MOP");
		
		mopInfo.setHumanName(lng("Mode of Payment"));

		tempInfo.ds("MOP").de("COD").setHumanName(lng("Means of Payment Code"));		
		tempInfo.ds("MOP").de("NAM").setHumanName(lng("Means of Payment Description"));
		tempInfo.ds("MOP").de("REF").setHumanName(lng("Means of Payment Reference"));
		tempInfo.ds("MOP").de("BNK").setHumanName(lng("Means of Payment Bank"));
		tempInfo.ds("MOP").de("AMT").setHumanName(lng("Means of Payment Amount"));
		
	}
	
	public void define_FinderModel() 
	{
		// Uses the single static instance F_CashDeclIn.finder, so every document of this kind
		// shares one finder configuration.
		define_Finder(F_CashDeclIn.finder);
	}

	public void define_ReferenceModel() 
	{
	}						


	public void define_CrossImplHTModel()
	{
		// The rules in define_ClientBusinessRule refer to UN_ATI_TAB, UN_BNK_TAB, UN_MOP_TAB,
		// UN_CUO_TAB and UN_CUR_TAB by these exact names. Each table is paired with its event
		// name.
		defineHistorizedTable("UN_ATI_TAB", "ATI_TAB_EVENT");
		defineHistorizedTable("UN_MOP_TAB", "MOP_TAB_EVENT");
		defineHistorizedTable("UN_CUO_TAB", "CUO_TAB_EVENT");
		defineHistorizedTable("UN_BNK_TAB", "BNK_TAB_EVENT");
		defineHistorizedTable("UN_CUR_TAB", "CUR_TAB_EVENT");
		defineHistorizedTable("UN_RAT_TAB", "RAT_TAB_EVENT");
		defineHistorizedTable("UN_MOP_BLK", "MOP_BLK_EVENT");
	}
	
	public void define_AttachedFinderRule()
	{
		ds("TRA").ds("DEC").de("COD").setAttachedFinder("AsyRefUNDECTABView", "deccode", lng("Declarant"));
		// The declarant and company finders each get an R_Init_Finder_Historized built on WDE.
		ds("TRA").ds("DEC").de("COD").getAttachedFinder().addRule(new un.accounts.MngCreAcc.R_Init_Finder_Historized(de("WDE")));

		ds("TRA").ds("CMP").de("COD").setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", lng("Company"));
		ds("TRA").ds("CMP").de("COD").getAttachedFinder().addRule(new un.accounts.MngCreAcc.R_Init_Finder_Historized(de("WDE")));		
		
	}
	
	public void define_ClientBusinessRule()
	{
	
		Rule rule = null;
		// Five set-date rules are attached to WDE on DATA_VERIFY, one per historized table, and
		// each gets its own new DataField.
		rule = KR_HTSetDateFactory.getSetDateRule(this, "UN_ATI_TAB", new DataField());
		de("WDE").addRule(rule, KernelEventConstants.DATA_VERIFY);		
		rule = KR_HTSetDateFactory.getSetDateRule(this, "UN_BNK_TAB", new DataField());
		de("WDE").addRule(rule, KernelEventConstants.DATA_VERIFY);		
		rule = KR_HTSetDateFactory.getSetDateRule(this, "UN_MOP_TAB", new DataField());
		de("WDE").addRule(rule, KernelEventConstants.DATA_VERIFY);
		rule = KR_HTSetDateFactory.getSetDateRule(this, "UN_CUO_TAB", new DataField());
		de("WDE").addRule(rule, KernelEventConstants.DATA_VERIFY);
		rule = KR_HTSetDateFactory.getSetDateRule(this, "UN_CUR_TAB", new DataField());
		de("WDE").addRule(rule, KernelEventConstants.DATA_VERIFY);

		Data[] targets = new Data[1];
		targets[0]=ds("IDE").de("NAM");
		String[] targetsName=new String[1];
		targetsName[0]="CUO_NAM";
		// Looks up IDE.COD as CUO_COD in UN_CUO_TAB on verify and copies the row's CUO_NAM into
		// IDE.NAM. The targets and targetsName arrays are matched by position.
		Rule ruleTarget = KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CUO_TAB", 0, "CUO_COD", targets, targetsName);
		ds("IDE").de("COD").addRule(ruleTarget, KernelEventConstants.DATA_VERIFY);		
		
		// The same office lookup runs on DATA_CHANGED and copies CUO_COD into TMP.SAD.CUO.COD, so
		// the declaration entry office follows the receipt office.
		ruleTarget = KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CUO_TAB", 0, "CUO_COD", ds("TMP").ds("SAD").ds("CUO").de("COD"), "CUO_COD");		
		ds("IDE").de("COD").addRule(ruleTarget, KernelEventConstants.DATA_CHANGED);							


		targets = new Data[1];
		targets[0]=ds("FCY").ds("CUR").de("NAM");
		targetsName=new String[1];
		targetsName[0]="CUR_DSC";
		ruleTarget = KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CUR_TAB", 0, "CUR_COD", targets, targetsName);
		ds("FCY").ds("CUR").de("COD").addRule(ruleTarget, KernelEventConstants.DATA_VERIFY);

		// IDE.COD, TRA.NAM and TRA.ADD use the shared mandatory-data rule on verify.
		ds("IDE").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);		
		ds("TRA").de("NAM").addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
		ds("TRA").de("ADD").addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);				
				
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);				

		// Code lookups fill the name next to the code: ATI_SDC from UN_ATI_TAB for other duties,
		// and MOP_DSC from UN_MOP_TAB for means of payment.
		ds("TMP").ds("OTH").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(this, "UN_ATI_TAB", 0, "ATI_COD", ds("TMP").ds("OTH").de("NAM"), "ATI_SDC"), KernelEventConstants.DATA_VERIFY);
		ds("TMP").ds("MOP").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(this, "UN_MOP_TAB", 0, "MOP_COD", ds("TMP").ds("MOP").de("NAM"), "MOP_DSC"), KernelEventConstants.DATA_VERIFY);
	
		ds("TMP").ds("OTH").de("COD").addRule(new R_CheckOthSuggestedAmount(), KernelEventConstants.DATA_VERIFY);
	
		// section 4: total of declarations and other duties
		R_CalculateTotal ruleTotal = new R_CalculateTotal(4, this);
		// One section-4 instance is shared by both fields, so verifying either one recomputes TOT.
		// For example, SAD 150.00 and OTH 25.50 give TOT 175.50.
		ds("AMT").de("SAD").addRule(ruleTotal, KernelEventConstants.DATA_VERIFY);
		ds("AMT").de("OTH").addRule(ruleTotal, KernelEventConstants.DATA_VERIFY);	
		// Each numbered list gets its own grouping rule on DATA_VERIFY.
		ds("SAD").addRule(new R_GroupTogetherDecls(), KernelEventConstants.DATA_VERIFY);
		ds("OTH").addRule(new R_GroupTogetherOths(), KernelEventConstants.DATA_VERIFY);
		ds("MOP").addRule(new R_GroupTogetherMops(), KernelEventConstants.DATA_VERIFY);
	
		define_AttachedFinderRule();
		
		AbstractOperation startedOperation = super.getStartedOperation();
		// With no started operation, R_DecompteTaxes is not attached at all. Under "New" it runs
		// on DOCUMENT_VERIFY; under any other operation it runs on DOCUMENT_INIT, with the extra
		// argument 101.
		if (startedOperation != null){
			if ("New".equals(startedOperation.getName()))
				addRule(new R_DecompteTaxes(GET_DECOMPTE),
						KernelEventConstants.DOCUMENT_VERIFY);
			else
				addRule(new R_DecompteTaxes(GET_DECOMPTE),
						KernelEventConstants.DOCUMENT_INIT, 101);
		}
		
	}
	
	@Override
	public TransactionEvent applyMiddleEvent(int eventType, DataSet eventDst)
	{
		// Copies LNG and LCT only when there is a target dataset, it has no LNG yet and this
		// document has one. Testing LNG stops add from being called twice on the same target.
		if ((eventDst!=null) && (eventDst.de("LNG")==null) && (de("LNG")!=null))
		{
			eventDst.add("LNG").copyFrom(de("LNG"));
			eventDst.add("LCT").copyFrom(de("LCT"));
		}
		return super.applyMiddleEvent(eventType, eventDst);	
	}
	
	/**
	 * Wraps the text as a message in the un.asyacc bundle; the same helper is repeated in the
	 * finder and in the rule classes.
	 */
	public static String lng(String aToTranslate)
	{
		return(IntlObj.createMessage("un.asyacc", aToTranslate));		
	}

}

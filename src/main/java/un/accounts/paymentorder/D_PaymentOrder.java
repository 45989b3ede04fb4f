/*
 * Defines the payment order document: its data model of segments and numbered item lists, the
 * historized reference tables it reads, the client rules it attaches for the started operation,
 * and the finder used to search it. define_DataModel builds the field paths that F_PaymentOrder,
 * R_CalculateTotal and the other rules address, so a renamed segment must be renamed in those too.
 * define_ClientBusinessRule reads the started operation's name and picks which date, connector,
 * mandatory, total and tax rules to attach. applyMiddleEvent sends the document's LNG and LCT
 * values with server requests that lack them.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.AbstractOperation;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_DataMandatory;

import un.accounts.sharedUtils.R_CheckChange;
import un.accounts.sharedUtils.R_DecompteTaxes;
import un.accounts.MngCreAcc.R_Init_Finder_Historized;
import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public class D_PaymentOrder extends KDocument {

	private static final long serialVersionUID = 1L;

	public D_PaymentOrder() {
		super("paymentOrder");
	}

	@Override
	public void define_DataModel() {
		key("INSTANCE_ID");

		DataSet ope = seg("OPE");
		ope.add("DAT");
		ope.add("SFT");
		ope.add("NBR");

		add("WDE");
		add("DAT").setDateType();

		DataSet ide = seg("IDE");
		ide.add("YEA");
		ide.add("COD");
		ide.add("NAM");
		ide.add("SER");
		ide.add("NBR");

		// seg creates the SEQ segment and the two ds calls after it only look it up, so this line
		// must come first; TMP at 105 and 111 depends on the seg call at 85 in the same way.
		seg("SEQ").add("YEA");
		ds("SEQ").add("NBR");
		ds("SEQ").add("DAT");

		// TOT sits under IDE and holds item counts, not amounts: R_CalculateTotal writes each
		// list's document count into IDE.TOT.SAD, OTH or MOP.
		DataSet nbr = ide.seg("TOT");
		nbr.add("OTH");
		nbr.add("MOP");
		nbr.add("SAD");

		// R_CalculateTotal sums each list's item AMT into AMT.SAD, OTH and MOP, then sets TOT to
		// SAD plus OTH only; for example SAD 100, OTH 20 and MOP 120 give TOT 120.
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
		traCmp.add("NAM");
		traCmp.add("ADD");
		tra.add("NAM").setHumanName(lng("Trader name"));
		tra.add("ADD").setHumanName(lng("Trader address"));

		// R_CalculateTotal casts ds("SAD"), ds("OTH") and ds("MOP") to KNumberedSubDataSet, so
		// these three must stay numbered item lists under these names.
		numberedItm("SAD", new DS_Declaration());
		numberedItm("OTH", new DS_Oth());
		numberedItm("MOP", new DS_Mop());
		numberedItm("TAX", new DS_Tax());

		DataSet cur = seg("FCY").seg("CUR");
		cur.add("COD");
		cur.add("NAM");
		cur.add("AMT");
		cur.add("RAT");

		// The TMP fields are the ones the rules below act on: TMP.OTH.COD and TMP.MOP.COD get
		// table connectors, and R_CheckOthSuggestedAmount fills and may lock TMP.OTH.AMT.
		DataSet tmpMop = seg("TMP").seg("MOP");
		tmpMop.add("COD");
		tmpMop.add("NAM");
		tmpMop.add("REF");
		tmpMop.add("BNK");
		tmpMop.add("AMT");
		tmpMop.add("TEN");

		// R_CalculateTotal writes PREPAID.AMT, with TOT set to the sum of its SAD and OTH values.
		DataSet prepaid = seg("PREPAID");
		prepaid.add("ACC");
		prepaid.add("PIN");
		prepaid.add("TMP");
		DataSet prepaid_flg = prepaid.seg("FLG");
		prepaid_flg.add("SAD");
		prepaid_flg.add("OTH");
		DataSet prepaid_amt = prepaid.seg("AMT");
		prepaid_amt.add("SAD");
		prepaid_amt.add("OTH");
		prepaid_amt.add("TOT");

		DataSet tmpOth = ds("TMP").seg("OTH");
		tmpOth.add("COD");
		tmpOth.add("NAM");
		tmpOth.add("REF");
		tmpOth.add("AMT");

		DataSet tmpSad = ds("TMP").seg("SAD");
		tmpSad.seg("DEC").add("YEA");
		tmpSad.ds("DEC").add("REF");
		tmpSad.ds("DEC").add("COD");
		tmpSad.seg("ASS").add("YEA");
		tmpSad.ds("ASS").add("SER");
		tmpSad.ds("ASS").add("NBR");
		tmpSad.add("MOD");
		tmpSad.add("AMT");
		tmpSad.add("DID");
		tmpSad.add("STA");
		tmpSad.seg("CUO").add("COD");

		add("USR_CUOS");
		add("USR_OWNER");
		add("USR_DECLARANT");
		add("USR_AGENT");
		add("CLI_PRM");

		AWClientTranslator.setLocale(this);

	}

	@Override
	public void define_CrossImplHTModel() {
		// Six of these tables get a set-date rule on WDE in define_ClientBusinessRule; UN_MOP_BLK
		// gets none there.
		defineHistorizedTable("UN_BNK_TAB", 		"BNK_TAB_EVENT");
		defineHistorizedTable("UN_ATI_TAB", 		"ATI_TAB_EVENT");
		defineHistorizedTable("UN_MOP_TAB", 		"MOP_TAB_EVENT");
		defineHistorizedTable("UN_CUO_TAB", 		"CUO_TAB_EVENT");
		defineHistorizedTable("UN_CUR_TAB", 		"CUR_TAB_EVENT");
		defineHistorizedTable("UN_RAT_TAB", 		"RAT_TAB_EVENT");
		defineHistorizedTable("UN_MOP_BLK",			"MOP_BLK_EVENT");
	}

	@Override
	public void define_ClientBusinessRule() {
		AbstractOperation op = super.getStartedOperation();

		// With no started operation the name is null, which matches none of the checks below, so
		// the general rules are attached and the final else-if adds R_DecompteTaxes at
		// DOCUMENT_INIT, since null is not "Discard".
		String operation = op != null ? op.getName() : null;
		// For these three operations no client rule at all is attached.
		if(!"Proceed to pay".equals(operation) && 
				!"Undo proceed to pay".equals(operation) && 
				!"Undo discard".equals(operation))
		{
			// the working date drives the lookups in the historized tables
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_ATI_TAB", new DataField()), KernelEventConstants.DATA_VERIFY);
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_BNK_TAB", new DataField()), KernelEventConstants.DATA_VERIFY);
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_MOP_TAB", new DataField()), KernelEventConstants.DATA_VERIFY);
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_CUO_TAB", new DataField()), KernelEventConstants.DATA_VERIFY);
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_CUR_TAB", new DataField()), KernelEventConstants.DATA_VERIFY);
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_RAT_TAB", new DataField()), KernelEventConstants.DATA_VERIFY);

			// Ties IDE.COD to CUO_COD in UN_CUO_TAB, with IDE.NAM paired to the CUO_NAM column;
			// the three connectors below follow the same pattern for their tables.
			ds("IDE").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(this,
					"UN_CUO_TAB", 0, "CUO_COD", ds("IDE").de("NAM"), "CUO_NAM"),
					KernelEventConstants.DATA_VERIFY);

			ds("TMP").ds("OTH").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(this,
					"UN_ATI_TAB", 0, "ATI_COD", ds("TMP").ds("OTH").de("NAM"), "ATI_SDC"),
					KernelEventConstants.DATA_VERIFY);
			ds("TMP").ds("MOP").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(this,
					"UN_MOP_TAB", 0, "MOP_COD", ds("TMP").ds("MOP").de("NAM"), "MOP_DSC"),
					KernelEventConstants.DATA_VERIFY);

			ds("FCY").ds("CUR").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(this,
					"UN_CUR_TAB", 0, "CUR_COD", ds("FCY").ds("CUR").de("NAM"), "CUR_DSC"),
					KernelEventConstants.DATA_VERIFY);

			// Only Pay and Process prepayment make the customs office code mandatory; every other
			// operation that reaches here only makes the trader name mandatory.
			if("Pay".equals(operation)|| "Process prepayment".equals(operation)) {
				// mandatory customs office code
				ds("IDE").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
			}
			
			ds("TRA").de("NAM").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

			ds("TRA")
			.ds("DEC").de("COD").setAttachedFinder("AsyRefUNDECTABView",  "deccode", lng("Declarant"));
			// Each finder rule receives the WDE field, so both finders work from the same working
			// date as the table lookups.
			ds("TRA").ds("DEC").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de("WDE")));
			ds("TRA").ds("CMP").de("COD").setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", lng("Company"));
			ds("TRA").ds("CMP").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de("WDE")));

			addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

			// A null segment name makes R_CalculateTotal recompute all three lists on every
			// document verify.
			addRule(new R_CalculateTotal(this, null), KernelEventConstants.DOCUMENT_VERIFY);
			// One rule instance per list serves both its add and delete events and recomputes only
			// that list before refreshing the totals.
			R_CalculateTotal r = new R_CalculateTotal(this, "SAD");
			addRule(r, C_PaymentOrder.ADD_SAD);
			addRule(r, C_PaymentOrder.DEL_SAD);
			r = new R_CalculateTotal(this, "OTH");
			addRule(r, C_PaymentOrder.ADD_OTH);
			addRule(r, C_PaymentOrder.DEL_OTH);
			r = new R_CalculateTotal(this, "MOP");
			addRule(r, C_PaymentOrder.ADD_MOP);
			addRule(r, C_PaymentOrder.DEL_MOP);
			
			ds("TMP").ds("OTH").de("COD").addRule(new R_CheckOthSuggestedAmount(), KernelEventConstants.DATA_VERIFY);

			// this is to update existing sads
			if("Modify".equals(operation) || "Pay".equals(operation) || "Prepayment pay".equals(operation)|| "Process prepayment".equals(operation)) {
				// These operations open existing orders, so the amounts are checked and the totals
				// recomputed when the document is initialised.
				addRule(new R_VerifySADsAmount(this), KernelEventConstants.DOCUMENT_INIT, 101);
				addRule(new R_CalculateTotal(this, null), KernelEventConstants.DOCUMENT_INIT, 102);
				// Only Pay also checks the change on verify.
				if("Pay".equals(operation)) {
					// change calculation
					addRule(new R_CheckChange(this), KernelEventConstants.DOCUMENT_VERIFY);
				}

			}

			// New and Modify share one R_ChkDecCmp instance on both codes and run R_DecompteTaxes
			// on verify; any other operation except Discard runs it on init.
			if("New".equals(operation) || "Modify".equals(operation)) {
				R_ChkDecCmp r0 = new R_ChkDecCmp();
				ds("TRA").ds("DEC").de("COD").addRule(r0, KernelEventConstants.DATA_VERIFY);
				ds("TRA").ds("CMP").de("COD").addRule(r0, KernelEventConstants.DATA_VERIFY);
				addRule(new R_DecompteTaxes(C_PaymentOrder.GET_DECOMPTE), KernelEventConstants.DOCUMENT_VERIFY);
			}
			else if(!"Discard".equals(operation)) addRule(new R_DecompteTaxes(C_PaymentOrder.GET_DECOMPTE), KernelEventConstants.DOCUMENT_INIT, 101);
		}

	}

	@Override
	public TransactionEvent applyMiddleEvent(int event, DataSet data){
		// Copies only when the outgoing data has no LNG and the document does, so a caller's own
		// LNG is kept; LCT travels with LNG but is not checked on its own, and null data is passed
		// through unchanged.
		if(data!=null && data.de("LNG")==null && de("LNG")!=null) {
			data.add("LNG").copyFrom(de("LNG"));
			data.add("LCT").copyFrom(de("LCT"));
		}
		return super.applyMiddleEvent(event, data);
	}

	@Override
	public void define_FinderModel() {
		// The shared F_PaymentOrder instance is used, so every document of this type gets the same
		// finder settings.
		define_Finder(F_PaymentOrder.finder);
	}

	/**
	 * Returns the localized message for the given key from the un.asyacc bundle.
	 */
	public static String lng(String property){ return IntlObj.createMessage("un.asyacc", property); }

}

/*
 * Defines the credit statement document: its top-level fields, nested segments such as IDE, AMT,
 * CRE and FCY, and four numbered item collections (SAD, OTH, MOP, TAX), then gives the fields
 * localized human names. It registers seven historized tables and the F_CreditDeclIn finder.
 * define_ClientBusinessRule attaches the verification rules, and at its end it also defines the
 * mandatory and attached-finder rules. These rules fill names from codes, recompute AMT.TOT and
 * initialise the document. applyMiddleEvent hands the document's LNG and LCT fields to a data set
 * that lacks them before the inherited handling runs.
 */
package un.accounts.creditStatement;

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

public final class D_creditStatement extends KDocument implements C_creditStatement {
	public boolean alreadyInRule1 = false;
	public boolean alreadyInRule2 = false;

	public D_creditStatement() {
		super("creditStatement");
	}

	//---------------------------FIRST DEFINITION LEVEL ----------------------------------------------
	public void define_DataModel() {
		// INSTANCE_ID is declared with key() rather than add(), unlike every other top-level field
		// below.
		key("INSTANCE_ID");
		add("WDE");
		add("TMZ");
		// seg() creates a nested DataSet, and its fields are later reached by path, as in
		// ds("GEN").de("DAT"); the finders and rules in this package depend on these exact paths.
		DataSet gen = seg("GEN");
		// DAT is declared separately in GEN, OPE and at top level, each date-typed; a bare
		// de("DAT") on the document, as used for the receipt date, means the top-level one.
		gen.add("DAT").setDateType();
		DataSet lbl = seg("LBL");
		lbl.add("NB1");

		DataSet ope = seg("OPE");
		ope.add("DAT").setDateType();
		ope.add("SFT");
		ope.add("NBR");

		add("REF");
		add("YEA");
		add("DAT").setDateType();

		DataSet ide = seg("IDE");
		ide.add("YEA");
		ide.add("COD");
		ide.add("NAM");
		ide.add("SER");
		ide.add("NBR");
		// TOT is a segment nested inside IDE with its own SAD, OTH and MOP; these are distinct
		// from the AMT fields of the same names, which are the ones R_CalculateTotal writes.
		DataSet tot = ide.seg("TOT");
		tot.add("SAD");
		tot.add("OTH");
		tot.add("MOP");

		DataSet amt = seg("AMT");
		amt.add("TOT");
		amt.add("SAD");
		amt.add("OTH");
		amt.add("MOP");

		// CRE.COD is the account reference; define_MandatoryDataRule makes it required and both
		// finders search on it.
		DataSet cre = seg("CRE");
		cre.add("FLG");
		cre.add("COD");
		cre.add("HOL");
		cre.add("NAM");
		cre.add("ADD");

		DataSet cri = seg("CRI");
		cri.add("YEA");
		cri.add("SER");
		cri.add("NBR");

		// SEA nests a DAT segment, so the date bounds are reached as ds("SEA").ds("DAT").de("BEG")
		// and de("END").
		DataSet sea = seg("SEA");
		DataSet dat = sea.seg("DAT");
		dat.add("BEG").setDateType();
		dat.add("END").setDateType();
		add("ISS").setDateType();
		add("PAY").setDateType();
		add("FLG");

		// FCY.CUR.COD is looked up in UN_CUR_TAB by a connector rule that writes the currency
		// description into FCY.CUR.NAM.
		DataSet fcy = seg("FCY");
		DataSet cur = fcy.seg("CUR");
		cur.add("COD");
		cur.add("NAM");
		cur.add("AMT");
		cur.add("RAT");

		AWClientTranslator.setLocale(this);
		// The item classes given here must match the casts in the rules: R_CalculateTotal treats
		// ds("SAD") as a KNumberedSubDataSet of DS_creditDecl, MOP of DS_creditMop and OTH of
		// DS_creditOth.
		numberedItm("SAD", new DS_creditDecl(this));
		numberedItm("OTH", new DS_creditOth(this));
		numberedItm("MOP", new DS_creditMop(this));
		numberedItm("TAX", new DS_creditTax(this));

		// Called last because every ds()/de() lookup in it names a segment or field added above.
		define_DataInformation();
	}

	// ---------------------------------------SECOND DEFINITION LEVEL
	// ------------------------------------------
	//Human Name for the items, configurable
	public void define_DataInformation() {
		// Each label is the English text used as the key into the "un.asyacc" message bundle.
		setHumanName(lng("Declaration Identification"));
		de("DAT").setHumanName(lng("Receipt Date"));
		de("REF").setHumanName(lng("Receipt Personal Reference"));
		ds("IDE").setHumanName(lng("Receipt Reference"));
		ds("IDE").de("YEA").setHumanName(lng("Receipt Reference Year"));
		ds("IDE").de("COD").setHumanName(lng("Receipt Reference Office Code"));
		ds("IDE").de("NAM").setHumanName(lng("Receipt Reference Office Name"));
		ds("IDE").de("SER").setHumanName(lng("Receipt Reference Serial"));
		ds("IDE").de("NBR").setHumanName(lng("Receipt Reference Number"));
		ds("AMT").setHumanName(lng("Amounts"));
		ds("AMT").de("TOT").setHumanName(lng("Total Amount Paid"));
		ds("AMT").de("SAD").setHumanName(lng("Total Amount for Assessment"));
		ds("AMT").de("OTH").setHumanName(lng("Total Amount for Other Duties and Taxes"));
		ds("AMT").de("MOP").setHumanName(lng("Total Collected by Means of Payment"));
		ds("CRE").setHumanName(lng("Credit Account Identification"));
		ds("CRE").de("COD").setHumanName(lng("Account Reference"));
		ds("CRE").de("HOL").setHumanName(lng("Holder Code"));
		ds("CRE").de("NAM").setHumanName(lng("Holder Name"));
		ds("CRE").de("ADD").setHumanName(lng("Holder Address"));
		ds("SAD").setHumanName(lng("Assessments"));
		ds("OTH").setHumanName(lng("Other Duties and Taxes"));
		ds("MOP").setHumanName(lng("Mode of Payment"));

	} //define_DataInformation()

	// -------------------------------------------------------------------------------------------------------------
	/**
	 * Defined mandatory rules.
	 */
	public void define_MandatoryDataRule() {
		// One shared KR_DataMandatory instance is attached to both fields; it runs on DATA_VERIFY.
		ds("CRE").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		ds("IDE").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
	} //define_MandatoryDataRule()

	public void define_FinderModel() {
		define_Finder(F_CreditDeclIn.finder);
	} //define_FinderModel()

	public void define_ReferenceModel() {
		// No reference model is defined for this document.
		return;
	}

	//---------------------------------------------------------------------------------------------------------------------------

	/**
	 * Defines HT interface for Java code
	 *
	 **/
	public void define_CrossImplHTModel() {
		// Each call pairs a table with its event name; the rules use UN_BNK_TAB (bank check),
		// UN_MOP_TAB (payment limit), and UN_CUO_TAB and UN_CUR_TAB (name connectors).
		defineHistorizedTable("UN_ATI_TAB", "ATI_TAB_EVENT");
		defineHistorizedTable("UN_BNK_TAB", "BNK_TAB_EVENT");
		defineHistorizedTable("UN_MOP_TAB", "MOP_TAB_EVENT");
		defineHistorizedTable("UN_CUO_TAB", "CUO_TAB_EVENT");
		defineHistorizedTable("UN_CUR_TAB", "CUR_TAB_EVENT");
		defineHistorizedTable("UN_RAT_TAB", "RAT_TAB_EVENT");
		defineHistorizedTable("UN_MOP_BLK", "MOP_BLK_EVENT");
	}

	public void define_AttachedFinderRule() {}

	public void define_ClientBusinessRule() {
		// The same variable is reused for five rules from KR_HTSetDateFactory, one per table (ATI,
		// BNK, MOP, CUO, CUR), each built with a fresh DataField and all hung on WDE for
		// DATA_VERIFY; UN_RAT_TAB and UN_MOP_BLK get none.
		Rule rule = null;
		rule =
			KR_HTSetDateFactory.getSetDateRule(this, "UN_ATI_TAB", new DataField());
		de("WDE").addRule(
			rule,
			KernelEventConstants.DATA_VERIFY);

		rule =
			KR_HTSetDateFactory.getSetDateRule(this, "UN_BNK_TAB", new DataField());
		de("WDE").addRule(
			rule,
			KernelEventConstants.DATA_VERIFY);

		rule =
			KR_HTSetDateFactory.getSetDateRule(this, "UN_MOP_TAB", new DataField());
		de("WDE").addRule(
			rule,
			KernelEventConstants.DATA_VERIFY);

		rule =
			KR_HTSetDateFactory.getSetDateRule(this, "UN_CUO_TAB", new DataField());
		de("WDE").addRule(
			rule,
			KernelEventConstants.DATA_VERIFY);

		rule =
			KR_HTSetDateFactory.getSetDateRule(this, "UN_CUR_TAB", new DataField());
		de("WDE").addRule(
			rule,
			KernelEventConstants.DATA_VERIFY);

		//---------------------------------------------------------------------
		//connector for TAB CUO to return name (1 reference to many names)

		Data[] targets1 = { ds("IDE").de("NAM")};
		String[] targets1Name = { "CUO_NAM" };
		// When IDE.COD is verified, the row of UN_CUO_TAB keyed by CUO_COD supplies CUO_NAM to
		// IDE.NAM; the target fields and column names are matched by array index.
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CUO_TAB", 0, "CUO_COD", targets1, targets1Name);
		ds("IDE").de("COD").addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

		//and for currency name
		targets1 = new Data[] { ds("FCY").ds("CUR").de("NAM")};
		targets1Name = new String[] { "CUR_DSC" };
		// Same connector pattern for currencies: CUR_COD keys the lookup and CUR_DSC is copied
		// into FCY.CUR.NAM.
		ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CUR_TAB", 0, "CUR_COD", targets1, targets1Name);
		ds("FCY").ds("CUR").de("COD").addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

		// BLOCK "DOCUMENT INIT"
		this.addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

		// BLOCK "DATA VERIFY"
		ds("AMT").de("SAD").addRule(new R_CalculateTotal(4), KernelEventConstants.DATA_VERIFY);
		// Section 4 makes AMT.TOT the sum of AMT.SAD and AMT.OTH whenever either is verified, e.g.
		// SAD 100.50 and OTH 20 give TOT 120.50.
		ds("AMT").de("OTH").addRule(new R_CalculateTotal(4), KernelEventConstants.DATA_VERIFY);
		addRule(new R_CompareDeclarations(this), KernelEventConstants.DOCUMENT_INIT);
		
		// These grouping rules are attached to the whole MOP and OTH item collections rather than
		// to a single field.
		ds("MOP").addRule(new R_GroupTogetherMops(), KernelEventConstants.DATA_VERIFY);
		ds("OTH").addRule(new R_GroupTogetherOths(), KernelEventConstants.DATA_VERIFY);

		// Mandatory and attached-finder rules are defined from here, so they exist only once
		// define_ClientBusinessRule has run.
		define_MandatoryDataRule();
		define_AttachedFinderRule();
	} // End of define_ClientBusinessRule()


	/**
	 * Extends applyMiddleEvent to copy the document's language fields
	 * to the given data set when it has none.
	 */
	@Override
	public TransactionEvent applyMiddleEvent(int nEvt, DataSet who) {
		// Only the presence of LNG is tested; when it is copied, LCT is added and copied along
		// with it, and super.applyMiddleEvent runs in every case.
		if (who != null && who.de("LNG") == null && this.de("LNG") != null) {
			who.add("LNG").copyFrom(this.de("LNG"));
			who.add("LCT").copyFrom(this.de("LCT"));
		}
		return super.applyMiddleEvent(nEvt, who);
	}// applyMiddleEvent


	/**
	 * Returns the resolved String, unlike the finders' lng(), which return an IntlObj.
	 */
	static private String lng(String key) {
		return IntlObj.createMessage("un.asyacc", key);
	} //lng(key)


} // end of class

/*
 * Describes one declaration row of the SAD list: declarant reference (DEC), assessment number
 * (ASS), model, amount and office (CUO). define_DataModel builds the fields and then names them.
 * define_ClientBusinessRule hangs the total, assessment check, count and tax breakdown rules on
 * them. define_DocumentRules ties the parent document's office code to this row's CUO.COD.
 */
package un.accounts.cashDeclOut;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.interfaces.KDocumentInterface;

import un.accounts.sharedUtils.R_DecompteTaxes;
import un.kernel.core.rules.KR_HTConnectorFactory;

/**
 * DS_cashDecl, describes all the datasets that contain Declaration data Sets
 */

public final class DS_cashDecl extends KNumberedSubDocument implements C_cashDeclOut {

	private transient KDocument doc;

	public DS_cashDecl(KDocument doc) {
		this.doc = doc;
	}

	public DS_cashDecl() {
		super();
	}

	public void define_DataModel() {
		DataSet dec = seg("DEC");
		dec.add("YEA");
		dec.add("COD");
		dec.add("REF");
		DataSet ass = seg("ASS");
		ass.add("YEA");
		ass.add("SER");
		ass.add("NBR");
		add("MOD");
		add("AMT");
		DataSet cuo = seg("CUO");
		cuo.add("COD");
		define_DataInformation();
	}

	public void define_DataInformation() {
		setHumanName(lng("Declarations"));
		de("RNK").setHumanName(lng("Rank"));
		ds("DEC").setHumanName(lng("Declarant Reference Number"));
		ds("DEC").de("YEA").setHumanName(lng("Declaration Year"));
		ds("DEC").de("REF").setHumanName(lng("Declaration Declarant Reference"));
		ds("ASS").setHumanName(lng("Declaration Assessment Number"));
		ds("ASS").de("YEA").setHumanName(lng("Declaration Assessment Year"));
		ds("ASS").de("SER").setHumanName(lng("Declaration Assessment Serial"));
		ds("ASS").de("NBR").setHumanName(lng("Declaration Assessment Number"));
		de("MOD").setHumanName(lng("Model of Declaration"));
		de("AMT").setHumanName(lng("Assessed Amount"));
	}

	@Override
	public boolean isEmpty() {

		// Empty only when both the declarant reference and the assessment number are blank, so a
		// row with only ASS.NBR = 123 filled in is kept.
		return "".equals(ds("DEC").de("REF").getString("")) && "".equals(ds("ASS").de("NBR").getString(""));
	}

	public void define_ClientBusinessRule() {
		Rule r = null;

		// Total of the declarations
		r = new R_CalculateTotal(1);
		// The argument differs per list: 1 here, 2 for payments, 3 for other taxes and 4 for the
		// header totals.
		de("AMT").addRule(r, KernelEventConstants.DATA_VERIFY);

		r = new R_CheckAssData();
		// The ASS segment carries three DATA_VERIFY rules: the data check, the row count update
		// and the tax breakdown.
		ds("ASS").addRule(r, KernelEventConstants.DATA_VERIFY);

		r = new R_UpdateNbrOfDecls();
		ds("ASS").addRule(r, KernelEventConstants.DATA_VERIFY);

		// Taxes and Duties calculation
		r = new R_DecompteTaxes(GET_DECOMPTE);
		ds("ASS").addRule(r, KernelEventConstants.DATA_VERIFY);
	}

	public void define_DocumentRules(KDocumentInterface imed) {
		// The local doc shadows the field. The rule goes on the parent's IDE.COD at DATA_CHANGED
		// rather than DATA_VERIFY, with this row's CUO.COD as target and CUO_COD as both key and
		// target column.
		Document doc = (Document) imed;
		imed.ds("IDE").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(doc, UN_CUO_TAB, 0, CUO_COD, ds("CUO").de("COD"), CUO_COD), KernelEventConstants.DATA_CHANGED);
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

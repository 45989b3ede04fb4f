/*
 * Describes one row of the other duties and taxes list: code, name, reference and amount. The code
 * is looked up in UN_ATO_TAB, with the row's NAM paired to column ATO_SDC. The amount carries both
 * the total rule and the tax breakdown rule, both attached at DATA_VERIFY of the same field.
 */
package un.accounts.cashDeclOut;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.R_DecompteTaxes;
import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_cashOth extends KNumberedSubDocument implements C_cashDeclOut {

	private transient KDocument doc;

	public DS_cashOth(KDocument doc) {
		this();
		// doc is read by define_ClientBusinessRule for the connector, so an instance built with
		// the no-arg constructor hands it null.
		this.doc = doc;
	}

	public DS_cashOth() {
		super();
	}

	public void define_DataModel() {
		add("COD");
		add("NAM");
		add("REF");
		add("AMT");
		define_DataInformation();
	}

	public void define_DataInformation() {
		setHumanName(lng("Other Duties and Taxes"));
		de("COD").setHumanName(lng("Other Duties and Taxes, Code"));
		de("NAM").setHumanName(lng("Other Duties and Taxes, Name"));
		de("REF").setHumanName(lng("Other Duties and Taxes, Reference"));
		de("AMT").setHumanName(lng("Other Duties and Taxes, Amount"));
	}

	public void define_ClientBusinessRule() {
		Rule r;
		// Other duties and taxes code = UN_ATO_TAB.ATO_COD, name from ATO_SDC
		r = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_ATO_TAB, 0, ATO_COD, new Data[] { de("NAM")}, new String[] { ATO_SDC });
		de("COD").addRule(r, KernelEventConstants.DATA_VERIFY);

		// Calculate total of duties and taxes
		r = new R_CalculateTotal(3);
		de("AMT").addRule(r, KernelEventConstants.DATA_VERIFY);

		// Update number of duties and taxes
		r = new R_UpdateNbrOfOths();
		addRule(r, KernelEventConstants.DATA_VERIFY);

		// Check essential OTH data
		r = new R_CheckOthData();
		addRule(r, KernelEventConstants.DATA_VERIFY);

		// Taxes and Duties calculation
		r = new R_DecompteTaxes(GET_DECOMPTE);
		de("AMT").addRule(r, KernelEventConstants.DATA_VERIFY);
	}

	/**
	 * Empty when the code is blank, whatever the amount.
	 */
	public boolean isEmpty() {
		return "".equals(de("COD").getString(""));
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

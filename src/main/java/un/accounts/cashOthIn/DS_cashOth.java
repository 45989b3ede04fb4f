/*
 * Defines one numbered line of other duties and taxes in the cashOthIn document. On DATA_VERIFY, a
 * COD change looks the code up in UN_ATI_TAB through a connector built with the owning document
 * and maps ATI_SDC onto NAM. An AMT change recomputes the total in mode 2, and line-level rules
 * check the data and update the line count. Texts come from un.asyacc.
 */
package un.accounts.cashOthIn;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_cashOth extends KNumberedSubDocument
		implements C_cashOthIn {
	/**
	 * Transient, so it is dropped on serialization, and null if only the no-argument constructor
	 * ran, though the connector rule still reads it.
	 */
	private transient KDocument doc;

	/**
	 * DS_cashOth
	 */
	public DS_cashOth(KDocument doc) {
		this();
		this.doc = doc;
	}

	/**
	 * Constructor <DS_cashOth>
	 */
	public DS_cashOth() {
		super();
	}

	/**
	 * Implemented
	 */
	public void define_DataModel() {

		add(COD);
		add(NAM);
		add(YEA);
		add(OFF);
		add(SER);
		add(NBR);
		add(REF);
		add(AMT);
		// Information
		define_DataInformation();
	}

	/**
	 * Implemented
	 */
	public void define_DataInformation() {
		setHumanName(lng("Other Duties and Taxes"));
		de(COD).setHumanName(lng("Other Duties and Taxes, Code"));
		de(NAM).setHumanName(lng("Other Duties and Taxes, Name"));
		de(REF).setHumanName(lng("Other Duties and Taxes, Reference"));
		de(AMT).setHumanName(lng("Other Duties and Taxes, Amount"));
	}

	/**
	 * Implemented
	 */
	public void define_ClientBusinessRule() {
		
		// Attached Finder Rule
		Data[] targets = new Data[]{
			de(NAM),
		};
		String[] targetsName = new String[]{ "ATI_SDC" };
		Rule rule = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_ATI_TAB,
		0, ATI_COD, targets, targetsName);
		de(COD).addRule(rule, KernelEventConstants.DATA_VERIFY);
		
		de(AMT).addRule(new R_CalculateTotal(2),KernelEventConstants.DATA_VERIFY);
		addRule(new R_CheckOthData(),KernelEventConstants.DATA_VERIFY);
		addRule(new R_UpdateNbrOfOths(), KernelEventConstants.DATA_VERIFY);
	}

	public boolean isEmpty() {
		// Only COD decides emptiness, whatever AMT or REF hold.
		return "".equals(de(COD).getString(""));
	}

	static public String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}

}

/*
 * Defines one numbered payment line of the cashOthIn document and attaches the rules that run on
 * DATA_VERIFY. The owning document given to the constructor is handed to the historized-table
 * connectors: one checks BNK against the bank table, and another maps the MOP_DSC column onto NAM
 * when COD is verified. Further rules compute totals, check limits, line data and the bank
 * requirement, keep the line count, and carry TEN over. Texts come from un.asyacc.
 */
package un.accounts.cashOthIn;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.Document;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.interfaces.KDocumentInterface;

import un.accounts.sharedUtils.R_CheckChange;
import un.accounts.sharedUtils.R_TransferTenderedToAmount;
import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_cashMop extends KNumberedSubDocument
		implements C_cashOthIn {
	/**
	 * Transient, so it is dropped when the line is serialized; define_ClientBusinessRule reads it,
	 * so it is null if only the no-argument constructor ran.
	 */
	private transient KDocument doc;

	/**
	 * DS_cashMop
	 */
	public DS_cashMop(KDocument doc) {
		this();
		this.doc = doc;
	}

	/**
	 * Constructor <DS_MOP>
	 */
	public DS_cashMop() {
		super();
	}

	/**
	 * Implemented
	 */
	public void define_DataModel() {

		add(COD);
		add(NAM);
		add(REF);
		add(BNK);
		add(TEN);
		add(AMT);
		// Information
		define_DataInformation();
	}

	/**
	 * Implemented
	 */
	public void define_DataInformation() {
		setHumanName(lng("Mode of Payment"));
		de(COD).setHumanName(lng("Means of Payment Code"));
		de(NAM).setHumanName(lng("Means of Payment Description"));
		de(REF).setHumanName(lng("Means of Payment Reference"));
		de(BNK).setHumanName(lng("Means of Payment Bank"));
		de(AMT).setHumanName(lng("Means of Payment Amount"));
		de(TEN).setHumanName(lng("Means of Payment Tendered"));
	}

	/**
	 * Implemented
	 */
	public void define_ClientBusinessRule() {
		
		// bank code: historized table connection
		Rule rule = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_BNK_TAB, 0, BNK_COD, new Data[]{}, new String[]{});
		// No targets or names are passed, so unlike the COD connector this one maps no table
		// column into the line.
		de(BNK).addRule(rule, KernelEventConstants.DATA_VERIFY);
		
		Data[] targets1 = new Data[]{
			de(NAM),
		};
		String[] targets1Name = new String[]{ "MOP_DSC" };
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(
		doc,
		UN_MOP_TAB,
		0,
		MOP_COD,
		targets1,
		targets1Name
		);
		de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

		// The total rule gets mode 1, where DS_cashOth uses 2; the limit check sits on both AMT
		// and COD, so a change to either re-runs it.
		de(AMT).addRule(new R_CalculateTotal(1), KernelEventConstants.DATA_VERIFY);
		de(AMT).addRule(new R_CheckMopLimit(), KernelEventConstants.DATA_VERIFY);
		de(COD).addRule(new R_CheckMopLimit(), KernelEventConstants.DATA_VERIFY);

		addRule(new R_isBankCodeRequired(),   KernelEventConstants.DATA_VERIFY);
		addRule(new R_UpdateNbrOfMops(),      KernelEventConstants.DATA_VERIFY);
		addRule(new R_CheckMopData(),         KernelEventConstants.DATA_VERIFY);
		de(COD).addRule(new R_CalculateRemainder(), KernelEventConstants.DATA_VERIFY);			
		// TEN uses one shared rule instance instead of a new instance per line.
		de(TEN).addRule(R_TransferTenderedToAmount.sharedInstance(), KernelEventConstants.DATA_VERIFY);
	}

	public void define_DocumentRules(KDocumentInterface doc) {
		// A second AMT rule, bound to the owning document given here, added apart from
		// define_ClientBusinessRule.
		de(AMT).addRule(new R_CheckChange((Document)doc), KernelEventConstants.DATA_VERIFY);
	}

	public boolean isEmpty() {
		// Only COD decides emptiness: a line with an amount but no code counts as empty.
		return "".equals(de(COD).getString(""));
	}

	static public String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}

}

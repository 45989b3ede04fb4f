/*
 * Describes one means-of-payment row of the MOP list: code, name, reference, bank and amount. The
 * document passed in is kept in doc and handed to the connector rules for UN_BNK_TAB on the bank
 * and UN_MOP_TAB on the code, the latter with NAM as target. R_CalculateTotal, R_UpdateNbrOfMops,
 * R_BankCodeRequired, R_CheckMopLimit, R_CheckMopData and R_CalculateRemainder are attached on
 * DATA_VERIFY to the amount, the code or the whole row.
 */
package un.accounts.cashDeclOut;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.rules.KR_HTConnectorFactory;

public final class DS_cashMop extends KNumberedSubDocument implements C_cashDeclOut {

	
	private transient KDocument doc;

	public DS_cashMop(KDocument doc) {
		this();
		// doc stays null when the no-arg constructor is used, and define_ClientBusinessRule then
		// passes that null to the connector factory.
		this.doc = doc;
	}

	public DS_cashMop() {
		super();
	}

	public void define_DataModel() {
		add("COD");
		add("NAM");
		add("REF");
		add("BNK");
		add("AMT");
		define_DataInformation();
	}

	public void define_DataInformation() {
		setHumanName(lng("Mode of Payment"));
		de("COD").setHumanName(lng("Means of Payment Code"));
		de("NAM").setHumanName(lng("Means of Payment Description"));
		de("REF").setHumanName(lng("Means of Payment Reference"));
		de("BNK").setHumanName(lng("Means of Payment Bank"));
		de("AMT").setHumanName(lng("Means of Payment Amount"));
	}

    public void define_ClientBusinessRule() {
        Rule r;
        // Bank number (BNK) = UN_BNK_TAB.BNK_COD
        r = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_BNK_TAB, 0, BNK_COD, /* target = */new Data[] {}, /* targetField = */new String[] {});
        // The empty arrays pass no target fields, so no field of this row is named as a
        // destination of the bank lookup.
        de("BNK").addRule(r, KernelEventConstants.DATA_VERIFY);
        
		// Means of payment code Mop.COD = UN_MOP_TAB.MOP_COD
		r = KR_HTConnectorFactory.getHTConnectorRule(doc, UN_MOP_TAB, 0,
				MOP_COD, new Data[] { de("NAM") }, // Target
				new String[] { "MOP_DSC" }
		// targetField
				);
		de("COD").addRule(r, KernelEventConstants.DATA_VERIFY);

        r = new R_CalculateTotal(2);
        de("AMT").addRule(r, KernelEventConstants.DATA_VERIFY);

        r = new R_UpdateNbrOfMops();
        // Added to the row itself rather than to one field.
        addRule(r, KernelEventConstants.DATA_VERIFY);

        r = new R_BankCodeRequired();
        addRule(r, KernelEventConstants.DATA_VERIFY);

        // Two separate R_CheckMopLimit instances, one on COD and one on AMT, so the check is
        // attached to a change of either field.
        r = new R_CheckMopLimit();
        de("COD").addRule(r, KernelEventConstants.DATA_VERIFY);
        r = new R_CheckMopLimit();
        de("AMT").addRule(r, KernelEventConstants.DATA_VERIFY);

        r = new R_CheckMopData();
        addRule(r, KernelEventConstants.DATA_VERIFY);

        r = new R_CalculateRemainder();
        de("COD").addRule(r, KernelEventConstants.DATA_VERIFY);
    }

	public boolean isEmpty() {
    	return "".equals(de("COD").getString(""));
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

/*
 * Describes one row of the numbered tax list in D_cashDeclOut, with code, name and amount fields
 * whose human names come from the un.asyacc bundle.
 */
package un.accounts.cashDeclOut;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;

/**
 * DS_Tax, contains taxes and duties
 */

public final class DS_Tax extends KNumberedSubDocument {

	private static final long serialVersionUID = 1L;

	public DS_Tax(KDocument doc) {
		this();
	}

	public DS_Tax() {
		super();
	}

	public void define_DataModel() {
		add("COD");
		add("NAM");
		add("AMT");
		define_DataInformation();
	}

	public void define_DataInformation() {
		setHumanName(lng("Duties and Taxes"));
		de("COD").setHumanName(lng("Duties and Taxes, Code"));
		de("NAM").setHumanName(lng("Duties and Taxes, Name"));
		de("AMT").setHumanName(lng("Duties and Taxes, Amount"));
	}

	public void define_ClientBusinessRule() {

	}


	/**
	 * A row counts as empty when its code is blank; a missing value reads as the empty default, so
	 * a row with an amount but no code is still empty.
	 */
	public boolean isEmpty() {
		return "".equals(de("COD").getString(""));
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

/*
 * Finder for credit statements searched by account code and receipt number. Results show those two
 * fields with the generation date, and also AMT.MOP, added with an empty label and three zero
 * arguments. The single shared instance is finder.
 */
package un.accounts.creditStatement;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public class F_OutstandingUnpaidStatements extends FinderInfo
				 implements C_creditStatement {
	public final static F_OutstandingUnpaidStatements finder = new F_OutstandingUnpaidStatements();

	protected void define_FinderModel() {
		addFinder_SearchFld(ds("CRE").de("COD"),lng("Account code"),"so.kernel.core.types.String");
		addFinder_SearchFld(ds("IDE").de("NBR"),lng("Receipt number"),"so.kernel.core.types.Integer",7);
		addFinder_ViewFld(ds("CRE").de("COD"),lng("Account code"));
		addFinder_ViewFld(ds("IDE").de("NBR"),lng("Receipt number"));
		// The date shown is GEN.DAT, the generation date, and not the top-level receipt date used
		// by F_CreditDeclIn.
		addFinder_ViewFld(ds("GEN").de("DAT"),lng("Date of generation"),"Date");
		addFinder_ViewFld(ds("AMT").de("MOP"),"",0,0,0);
		setStatusSearching(true);
	}//void define_FinderModel()

	/**
	 * It overrides the default implementation and tells to show the window in maximized state.
	 */
	public boolean isMaximizable() {
		return true;
	}

	static private IntlObj lng(String key) {
		return new IntlObj("un.asyacc", key);
	}
} //class F_OutstandingUnpaidStatements

/*
 * Configures a finder for payment orders still awaiting payment, using the same shared-instance
 * pattern as F_PaymentOrder. It has only reference, customs office and trader criteria, shows the
 * total as the amount to be paid, and keeps only the statuses Generated and Pending for payment by
 * default.
 */
package un.accounts.paymentorder;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_PaymentOrderUnpaid  extends FinderInfo {

	private static final long serialVersionUID = 1L;

	public static final F_PaymentOrderUnpaid finder = new F_PaymentOrderUnpaid();
	@Override
	protected void define_FinderModel() {
		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600,500);
		setStatusSearching(true);

		addFinder_SearchFld(ds("SEQ").de("YEA"), lng("Reference Year"), "so.kernel.core.types.String", "N4");
		addFinder_SearchFld(ds("SEQ").de("NBR"), lng("Reference Number"), "so.kernel.core.types.String", "N15");

		addFinder_SearchFld(ds("IDE").de("COD"),       lng("Customs Office Code"),               "so.kernel.core.types.String", "CuoCod");
		addFinder_SearchFld(ds("TRA").de("NAM"),       lng("Trader name"),            "so.kernel.core.types.String");
		addFinder_SearchFld(ds("TRA").ds("DEC").de("COD"),       lng("Declarant"),            "so.kernel.core.types.String", "DecCod");
		addFinder_SearchFld(ds("TRA").ds("CMP").de("COD"),       lng("Company"),            "so.kernel.core.types.String", "CmpCod");

		addFinder_ViewFld(ds("IDE").de("COD"), lng("Customs Office Code"));
		addFinder_ViewFld(ds("SEQ").de("YEA"), lng("Reference Year"));
		addFinder_ViewFld(ds("SEQ").de("NBR"), lng("Reference Number"));
		addFinder_ViewFld(ds("TRA").ds("DEC").de("COD"), lng("Declarant"));
		addFinder_ViewFld(ds("TRA").ds("CMP").de("COD"), lng("Company"));
		addFinder_ViewFld(ds("TRA").de("NAM"), lng("Trader name"));
		addFinder_ViewFld(ds("AMT").de("TOT"), lng("Amount to be Paid"),   "NMU");



		// getList is chained to build a three-key sort: customs office code, then reference year,
		// then reference number.
		ListViewableFields list = getList(ds("IDE").de("COD"), ds("SEQ").de("YEA"));
		list = getList(list, ds("SEQ").de("NBR"));
		setDefaultSort(list, 2);
		// A result row matches if its status is either of these values.
		setDefaultStatusOr(new String[]{"Generated", "Pending for payment"});


		setResultBackground(Color.WHITE);
		setResultGridColor(Color.WHITE);
		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setRowMargin(1);
	}

	public boolean isMaximizable() {
		return true;
	}

	private static IntlObj lng(String property) {return  new IntlObj("un.asyacc", property); }
}

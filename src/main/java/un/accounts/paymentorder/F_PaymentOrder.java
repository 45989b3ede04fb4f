/*
 * Configures the search window for payment orders: search criteria, result columns, default sort,
 * and row colours by status. D_PaymentOrder passes the shared finder instance to define_Finder,
 * and the fields are reached by the same segment paths as in its data model. The local lng returns
 * an IntlObj rather than the resolved string that D_PaymentOrder.lng returns.
 */
package un.accounts.paymentorder;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_PaymentOrder  extends FinderInfo {

	private static final long serialVersionUID = 1L;

	public static final F_PaymentOrder finder = new F_PaymentOrder();
	@Override
	protected void define_FinderModel() {
		setMaximizable(true);
		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600,500);
		setStatusSearching(true);

		// The reference year and number from SEQ lead the criteria; receipt identity, date and
		// trader fields follow.
		addFinder_SearchFld(ds("SEQ").de("YEA"), lng("Reference Year"), "so.kernel.core.types.String", "N4");
		addFinder_SearchFld(ds("SEQ").de("NBR"), lng("Reference Number"), "so.kernel.core.types.String", "N15");

		addFinder_SearchFld(ds("IDE").de("COD"),       lng("Customs Office Code"),               "so.kernel.core.types.String", "CuoCod");
		addFinder_SearchFld(ds("TRA").de("NAM"),       lng("Trader name"),            "so.kernel.core.types.String");
		addFinder_SearchFld(ds("TRA").ds("DEC").de("COD"),       lng("Declarant"),            "so.kernel.core.types.String", "DecCod");
		addFinder_SearchFld(ds("TRA").ds("CMP").de("COD"),       lng("Company"),            "so.kernel.core.types.String", "CmpCod");
		addFinder_SearchFld(ds("IDE").de("YEA"),       lng("Receipt Year"),          "so.kernel.core.types.String", "N4");
		addFinder_SearchFld(ds("IDE").de("SER"),       lng("Receipt Serial"),        "so.kernel.core.types.Char", -1);
		addFinder_SearchFld(ds("IDE").de("NBR"),       lng("Receipt Number"),       "so.kernel.core.types.Integer");
		addFinder_SearchFld(de("DAT"),                       lng("Receipt Date"),          "so.kernel.core.types.Date", "Date");

		addFinder_ViewFld(ds("IDE").de("COD"),       lng("Customs Office Code"));
		addFinder_ViewFld(ds("SEQ").de("YEA"),       lng("Reference Year"));
		addFinder_ViewFld(ds("SEQ").de("NBR"),       lng("Reference Number"));
		addFinder_ViewFld(ds("TRA").ds("DEC").de("COD"),       lng("Declarant"));
		addFinder_ViewFld(ds("TRA").ds("CMP").de("COD"),       lng("Company"));
		addFinder_ViewFld(ds("TRA").de("NAM"),       lng("Trader name"));
		addFinder_ViewFld(de("DAT"),                       lng("Receipt Date"), "Date");
		addFinder_ViewFld(ds("IDE").de("YEA"),       lng("Receipt Year"));
		addFinder_ViewFld(ds("IDE").de("SER"),       lng("Receipt Serial"));
		addFinder_ViewFld(ds("IDE").de("NBR"),       lng("Receipt Number"));
		addFinder_ViewFld(ds("AMT").de("TOT"),       lng("Amount Paid"),   "NMU");

		// Results are sorted by customs office code, then receipt date.
		setDefaultSort(getList(ds("IDE").de("COD"), de("DAT")), 2);

		// Rows whose status is Paid or Discarded get their own colours, both normal and selected;
		// other rows keep the white result background set below.
		finderResultSetColor("Paid", Color.LIGHT_GRAY, Color.BLACK);
		finderResultSelectedSetColor("Paid", Color.DARK_GRAY, Color.WHITE);

		finderResultSetColor("Discarded", Color.BLACK   , Color.YELLOW);
		finderResultSelectedSetColor("Discarded", Color.DARK_GRAY, Color.YELLOW);

		setResultBackground(Color.WHITE);
		setResultGridColor(Color.WHITE);
		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setRowMargin(1);
	}

	/**
	 * Returns true unconditionally, matching the setMaximizable(true) call.
	 */
	public boolean isMaximizable() {
		return true;
	}

	private static IntlObj lng(String property) {return  new IntlObj("un.asyacc", property); }
}

/*
 * Describes the account search window: five search criteria, a result table with the same five
 * columns, a default sort, and row colours keyed on account status. A single static instance is
 * built once and handed to the document's finder model.
 */
package un.accounts.MngPreAcc;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_MngPreAcc extends FinderInfo implements C_MngPreAcc {

	// serial Version UID
	private static final long serialVersionUID = 1L;

	// Create finder
	public static final F_MngPreAcc finder = new F_MngPreAcc();

	/**
	 * @see FinderInfo#define_FinderModel()
	 */
	protected void define_FinderModel() {

		// Window and criteria panel sizes, in pixels.
		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600, 500);

		// Specify that an infinite dialog is desired
		setStatusSearching(true);

		//-----------------------------------------------------------------------------
		//----------------------------- Search Field ----------------------------------
		//-----------------------------------------------------------------------------
		addFinder_SearchFld(
			ds(ACC).de(COD),
			lng("Account Reference"),
			"so.kernel.core.types.String");

		// Code criteria are searched as strings; the two validity dates use the Date type and a
		// "Date" argument.
		addFinder_SearchFld(
			ds(ACC).ds(OWN).de(DEC),
			lng("Declarant Code"),
			"so.kernel.core.types.String");
			
		addFinder_SearchFld(
			ds(ACC).ds(OWN).de(CMP),
			lng("Company Code"),
			"so.kernel.core.types.String");

		addFinder_SearchFld(
			ds(ACC).ds(DAT).de(BEG),
			lng("Valid From"),
			"so.kernel.core.types.Date",
			"Date");

		addFinder_SearchFld(
			ds(ACC).ds(DAT).de(END),
			lng("Valid To"),
			"so.kernel.core.types.Date",
			"Date");

		//-----------------------------------------------------------------------------
		//----------------------------- Result Table ----------------------------------
		//-----------------------------------------------------------------------------
		addFinder_ViewFld(ds(ACC).de(COD), lng("Account Reference"));
		addFinder_ViewFld(ds(ACC).ds(OWN).de(DEC), lng("Declarant Code"));
		addFinder_ViewFld(ds(ACC).ds(OWN).de(CMP), lng("Company Code"));
		addFinder_ViewFld(ds(ACC).ds(DAT).de(BEG), lng("Valid From"), "Date", 20);
		addFinder_ViewFld(ds(ACC).ds(DAT).de(END), lng("Valid To"), "Date", 20);


		// default finder's sort
		setDefaultSort(getList(ds(ACC).de(COD), ds(ACC).ds(DAT).de(BEG)), 2);


		Color paleGray = new Color(238, 238, 238);
		Color petrolBlue = new Color(168, 189, 222);
		Color lightBlue = new Color(153, 204, 255);
		Color green =  new Color(207, 255, 159);

		// Row colours are chosen by status string; rows whose status matches no entry, such as
		// ST_DELETED, get no status colour.
		finderResultSetColor(ST_SUSPENDED, paleGray,  Color.black);//PALE_GRAY
		finderResultSetColor(ST_ACTIVE, green,  Color.black);
		finderResultSetColor(ST_EXPIRED, lightBlue,  Color.black);//LIGHT_BLUE

		// Selected rows use petrol blue together with that status's unselected colour.
		finderResultSelectedSetColor(ST_SUSPENDED, petrolBlue, paleGray);
		finderResultSelectedSetColor(ST_ACTIVE, petrolBlue, green);
		finderResultSelectedSetColor(ST_EXPIRED, petrolBlue, lightBlue);

		setResultBackground(Color.white);
		setResultGridColor(Color.white);

		// Only vertical grid lines are drawn.
		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);

		setRowMargin(1);

	}


	/**
	 * The finder window can be maximized.
	 */
	public boolean isMaximizable() {
		// Returning true lets the finder window be maximized.
		return true;
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

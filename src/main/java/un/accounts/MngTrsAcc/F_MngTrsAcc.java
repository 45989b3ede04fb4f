/*
 * Describes the search screen for Transit Accounts: the criteria a user can enter, the result
 * columns, the default sort and the colours of result rows by account state. The single static
 * instance, finder, is what D_MngTrsAcc registers as its finder model.
 */
package un.accounts.MngTrsAcc;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

/**
 * This is a default finder class for Transit Accounts document -link=C_MngTrsAcc
 */
public final class F_MngTrsAcc extends FinderInfo implements C_MngTrsAcc {
	private static final long serialVersionUID = 1L;

	public static final F_MngTrsAcc finder = new F_MngTrsAcc();

	protected void define_FinderModel() {

		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600, 500);
		setStatusSearching(true);

		// Searchable criteria are account code, principal code and the two validity dates, the
		// dates typed as Date.
		addFinder_SearchFld(ds(ACC).de(COD), lng("Account Reference"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds(ACC).ds(OWN).de(PRI), lng("Principal Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds(ACC).ds(DAT).de(BEG), lng("Valid From"), "so.kernel.core.types.Date", "Date");
		addFinder_SearchFld(ds(ACC).ds(DAT).de(END), lng("Valid To"), "so.kernel.core.types.Date", "Date");

		// Result columns repeat the four criteria and add check balance and guarantee amount.
		addFinder_ViewFld(ds(ACC).de(COD), lng("Account Reference"));
		addFinder_ViewFld(ds(ACC).ds(OWN).de(PRI), lng("Principal Code"));
		addFinder_ViewFld(ds(ACC).ds(DAT).de(BEG), lng("Valid From"), "Date", 20);
		addFinder_ViewFld(ds(ACC).ds(DAT).de(END), lng("Valid To"), "Date", 20);
		addFinder_ViewFld(ds(ACC).de(BAL), lng("Check Balance"));
		addFinder_ViewFld(ds(ACC).de(AMT), lng("Maximum Authorized Guarantee"), "NMU");

		// Results sort by account code, then by validity begin date.
		setDefaultSort(getList(ds(ACC).de(COD), ds(ACC).ds(DAT).de(BEG)), 2);

		Color paleGray = new Color(238, 238, 238);
		Color petrolBlue = new Color(168, 189, 222);
		Color lightBlue = new Color(153, 204, 255);
		final Color green = new Color(207, 255, 159);

		// Rows are coloured by status text; Deleted has no entry, so deleted rows get no state
		// colour here.
		finderResultSetColor(ST_SUSPENDED, paleGray, Color.black);
		finderResultSetColor(ST_ACTIVE, green, Color.black);
		finderResultSetColor(ST_EXPIRED, lightBlue, Color.black);
		
		// Selected rows all use petrol blue and take the state's own colour as the second colour.
		finderResultSelectedSetColor(ST_SUSPENDED, petrolBlue, paleGray);
		finderResultSelectedSetColor(ST_ACTIVE, petrolBlue, green);
		finderResultSelectedSetColor(ST_EXPIRED, petrolBlue, lightBlue);

		setResultBackground(Color.white);
		setResultGridColor(Color.white);
		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setRowMargin(1);

	}

	public boolean isMaximizable() {
		return true;
	}
	public static String lng(String s) {
		return IntlObj.createMessage("un.asyacc", s);
	}
}

/*
 * Configures the search screen for declarant accounts: which ACC elements can be searched and
 * shown, the default window sizes and sort order, and status-dependent row colours. The single
 * shared instance, finder, is what D_MngDecAcc registers in define_FinderModel.
 */
package un.accounts.MngDecAcc;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

/**
* Description: Manage Declarant Account
*/

public final class F_MngDecAcc extends FinderInfo implements C_MngDecAcc{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Only instance of this finder, handed to define_Finder by the document.
	 */
	public static final F_MngDecAcc finder = new F_MngDecAcc();

	protected void define_FinderModel() {
		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600, 500);

		setStatusSearching(true);
		
		// Search fields are typed by framework type class name; the date fields take an extra
		// "Date" format argument.
		addFinder_SearchFld(ds(ACC).de(COD), lng("Account Reference"), "so.kernel.core.types.String");	
		addFinder_SearchFld(ds(ACC).ds(OWN).de(DEC), lng("Declarant Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds(ACC).ds(DAT).de(BEG), lng("Valid From"), "so.kernel.core.types.Date","Date");
		addFinder_SearchFld(ds(ACC).ds(DAT).de(END), lng("Valid To"), "so.kernel.core.types.Date","Date");		
		
		addFinder_ViewFld(ds(ACC).de(COD), lng("Account Reference"));
	  	addFinder_ViewFld(ds(ACC).ds(OWN).de(DEC), lng("Declarant Code"));
		addFinder_ViewFld(ds(ACC).ds(DAT).de(BEG), lng("Valid From"), "Date",20);
		addFinder_ViewFld(ds(ACC).ds(DAT).de(END), lng("Valid To"), "Date",20);
		addFinder_ViewFld(ds(ACC).de(BAL), lng("Check Balance"));
		addFinder_ViewFld(ds(ACC).de(AMT), lng("Maximum Authorized Guarantee"), "NMU");		
		
		// Results sort first by account code, then by validity start date.
		setDefaultSort(getList(ds(ACC).de(COD), ds(ACC).ds(DAT).de(BEG)), 2);
		final Color paleGray = new Color(238, 238,238);
		final Color petrolBlue = new Color(168,189, 222);
		final Color lightBlue = new Color(153,204, 255);
		final Color green = new Color(207,255, 159);
		
		// Rows are coloured by the ST_ status string, and a Deleted status has no entry.
		// Unselected rows use pale gray, green or light blue with black; selected rows pair petrol
		// blue with the same status colour.
		finderResultSetColor(ST_SUSPENDED, paleGray, Color.black);
		finderResultSetColor(ST_ACTIVE, green, Color.black);
		finderResultSetColor(ST_EXPIRED, lightBlue, Color.black);
		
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
	/**
	 * Unconditionally allows the finder window to be maximised.
	 */
	public boolean isMaximizable() {
		return true;
	}
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

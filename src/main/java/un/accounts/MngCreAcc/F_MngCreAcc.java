/*
 * Configures the account finder screen: which fields can be searched, which columns appear in
 * results, the default sort, and row colours keyed by account status. D_MngCreAcc passes the
 * static finder instance to define_Finder, so this configuration is shared by every document.
 */
package un.accounts.MngCreAcc;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_MngCreAcc extends FinderInfo implements C_MngCreAcc {
    private static final long serialVersionUID = 1L;
    /**
     * This is the one instance that D_MngCreAcc hands to define_Finder.
     */
    public static final F_MngCreAcc finder = new F_MngCreAcc();

    protected void define_FinderModel() {
        // Setting default size of the finder
        setDefaultSize(900, 500);
        // The window defaults to 900 by 500 and the criteria panel to 600 by 500.
        setDefaultCriteriaSize(600, 500);
        setStatusSearching(true);
        // Search Criteria
		addFinder_SearchFld(ds(ACC).de(COD), lng("Account Reference"), "so.kernel.core.types.String");
        // Account code and owner codes are searched as strings, while both validity dates are
        // searched with the Date type. Results are sorted by account code and then by start date.
        addFinder_SearchFld(ds(ACC).ds(OWN).de(DEC), lng("Declarant Code"), "so.kernel.core.types.String");
        addFinder_SearchFld(ds(ACC).ds(OWN).de(CMP), lng("Company Code"), "so.kernel.core.types.String");
        addFinder_SearchFld(ds(ACC).ds(DAT).de(BEG),lng("Valid From"), "so.kernel.core.types.Date", "Date");
        addFinder_SearchFld(ds(ACC).ds(DAT).de(END),lng("Valid To"), "so.kernel.core.types.Date", "Date");
		// Select results
        addFinder_ViewFld(ds(ACC).de(COD), lng("Account Reference"));
        addFinder_ViewFld(ds(ACC).ds(OWN).de(DEC), lng("Declarant Code"));
        addFinder_ViewFld(ds(ACC).ds(OWN).de(CMP), lng("Company Code"));
		addFinder_ViewFld(ds(ACC).ds(DAT).de(BEG), lng("Valid From"), "Date", 20);
		addFinder_ViewFld(ds(ACC).ds(DAT).de(END), lng("Valid To"), "Date", 20);
		addFinder_ViewFld(ds(ACC).de(AMT), lng("Maximum Authorized Overdraft"), "NMU");
        // Default column and sorting
        setDefaultSort(getList(ds(ACC).de(COD), ds(ACC).ds(DAT).de(BEG)), 2);
        // Personnal colors
		Color paleGray = new Color(238, 238, 238);
		Color petrolBlue = new Color(168, 189, 222);
		Color lightBlue = new Color(153, 204, 255);
		Color green = new Color(207, 255, 159); // Light green
		// Colors of result lines by status.
		finderResultSetColor(C_MngCreAcc.ST_SUSPENDED, paleGray, Color.black);
		// Colours match the exact ST_ status strings. ST_DELETED has no entry in either colour
		// table.
		finderResultSetColor(C_MngCreAcc.ST_ACTIVE, green, Color.black);
		finderResultSetColor(C_MngCreAcc.ST_EXPIRED, lightBlue, Color.black);
        // Colors of selected result lines by status.
        finderResultSelectedSetColor(C_MngCreAcc.ST_SUSPENDED, petrolBlue, paleGray);
        // Selected rows pass petrol blue first and the status's own row colour second.
        finderResultSelectedSetColor(C_MngCreAcc.ST_ACTIVE, petrolBlue, green);
        finderResultSelectedSetColor(C_MngCreAcc.ST_EXPIRED, petrolBlue, lightBlue);
        // Line style
        setResultBackground(java.awt.Color.white);
        setResultGridColor(java.awt.Color.white);
        setShowGrid(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(true);
        setRowMargin(1);
    }

    /**
     * The finder window can be maximized.
     */
    public boolean isMaximizable() {
        return true;
    }

    // Intl. static method
    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}

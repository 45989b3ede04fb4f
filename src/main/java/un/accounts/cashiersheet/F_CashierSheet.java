/*
 * Search window settings for cashier sheets: sizes, search criteria, result columns, default order
 * by office code then date, and the look of the result table. D_CashierSheet.define_FinderModel
 * registers the single static instance.
 */
package un.accounts.cashiersheet;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CashierSheet extends FinderInfo {

    private static final long serialVersionUID = 1L;
    public static final F_CashierSheet finder = new F_CashierSheet();

    protected void define_FinderModel() {
        setMaximizable(true);
        setDefaultSize(900, 500);
        setDefaultCriteriaSize(600, 500);

        // Everything starts searching.
        setStatusSearching(true);

        // Search criteria
        addFinder_SearchFld(ds(C_CashierSheet.CUO).de(C_CashierSheet.COD), lng("Customs Office Code"), "so.kernel.core.types.String", "CuoCod");
        // The first two criteria pass a fourth argument, CuoCod and Date, which the two cashier
        // criteria below lack.
        addFinder_SearchFld(de(C_CashierSheet.DAT), lng("Cashier sheet date"), "so.kernel.core.types.Date", "Date");
        addFinder_SearchFld(ds(C_CashierSheet.USR).de(C_CashierSheet.UNM), lng("Cashier username"), "so.kernel.core.types.String");
        addFinder_SearchFld(ds(C_CashierSheet.USR).de(C_CashierSheet.NAM), lng("Cashier name"), "so.kernel.core.types.String");
        
        // Column headers
        addFinder_ViewFld(ds(C_CashierSheet.CUO).de(C_CashierSheet.COD), lng("Customs Office Code"));
        addFinder_ViewFld(ds(C_CashierSheet.CUO).de(C_CashierSheet.CNA), lng("Customs Office"));
        addFinder_ViewFld(ds(C_CashierSheet.USR).de(C_CashierSheet.UNM), lng("Cashier username"));
        addFinder_ViewFld(ds(C_CashierSheet.USR).de(C_CashierSheet.NAM), lng("Cashier name"));
        addFinder_ViewFld(de(C_CashierSheet.DAT), lng("Date"), "Date");

        // Order on the office code and date.
        setDefaultSort(getList(ds(C_CashierSheet.CUO).de(C_CashierSheet.COD), de(C_CashierSheet.DAT)), 2);

        // Result table settings
        setResultBackground(Color.WHITE);
        // The grid colour matches the white background and the full grid is turned off, yet
        // vertical lines stay enabled.
        setResultGridColor(Color.WHITE);
        setShowGrid(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(true);
        setRowMargin(1);
    }

    /**
     * Always true, in line with setMaximizable(true) above.
     */
    public boolean isMaximizable() {
        return true;
    }

    /**
     * Returns an IntlObj rather than a resolved String as the other classes' lng helpers do, so
     * the finder receives the label object itself.
     */
    private static IntlObj lng(String property) {
        return new IntlObj("un.asyacc", property);
    }
}

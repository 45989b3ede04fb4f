/*
 * Configures the search window for monthly-report documents as a single shared instance that
 * D_MonthlyReport registers. Office code, office name, year and month serve both as search
 * criteria and as result columns, sorted by office code and then year. Result rows are coloured by
 * document status: grey for created, red for requested and green for generated, each with its own
 * colours when selected.
 */
package un.accounts.printouts.MonthlyReport;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_MonthlyReport extends FinderInfo implements C_MonthlyReport
{
    public final static F_MonthlyReport finder = new F_MonthlyReport();

    protected void define_FinderModel()
    {
        setDefaultSize(900, 700);
        setDefaultCriteriaSize(600, 500);

        addFinder_SearchFld(ds(CUO).de(COD),     lng("Customs Office Code"),"so.kernel.core.types.String");
        addFinder_SearchFld(ds(CUO).de(NAM),     lng("Customs Office Name"),"so.kernel.core.types.String");
        addFinder_SearchFld(de(YEA),     lng("Year"),"so.kernel.core.types.Integer");
        addFinder_SearchFld(de(MTH),     lng("Month"),"so.kernel.core.types.Integer");

        addFinder_ViewFld(ds(CUO).de(COD),     lng("Customs Office Code"));
        addFinder_ViewFld(ds(CUO).de(NAM),     lng("Customs Office Name"));
        addFinder_ViewFld(de(YEA),     lng("Year"));
        addFinder_ViewFld(de(MTH),     lng("Month"));

        setDefaultSort(getList(ds(CUO).de(COD), de(YEA)), 2);

        Color paleGray = new Color(238, 238, 238);
        Color petrolBlue = new Color(168, 189, 222);
        Color darkGreen = new Color(0, 100, 0);
        Color lightGreen = new Color(180, 255, 180);
        Color darkRed = new Color(100, 0, 0);
        Color lightRed = new Color(255, 180, 180);

        // A selected row takes a darker or blue background with the unselected background colour
        // as its text, so the status stays readable while selected.
        finderResultSetColor(ST_CREATED,paleGray,Color.black);
        finderResultSelectedSetColor(ST_CREATED,petrolBlue,paleGray); 

        finderResultSetColor(ST_REQUESTED,lightRed,Color.black);
        finderResultSelectedSetColor(ST_REQUESTED,darkRed,lightRed);

        finderResultSetColor(ST_GENERATED,lightGreen,Color.black);
        finderResultSelectedSetColor(ST_GENERATED,darkGreen,lightGreen);

        // White background and grid colour with only vertical lines drawn separate the columns but
        // not the rows.
        setResultBackground(Color.white);
        setResultGridColor(Color.white);

        setShowGrid(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(true);
        setRowMargin(1);
    }

    public boolean isMaximizable()
    {
        return true;
    }

    /**
     * Labels are looked up in the un.asyacc resource bundle, using the given English text as the
     * key.
     */
    private static IntlObj lng(String property)
    {
        return new IntlObj("un.asyacc", property);
    }
}

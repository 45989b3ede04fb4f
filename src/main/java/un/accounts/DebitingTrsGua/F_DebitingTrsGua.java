/*
 * Sets up the search window for transit guarantee-debit documents. Users can search by office,
 * account and principal codes. Results show those codes plus the withdrawn amount, sorted by
 * office and then account. Debited rows are coloured apart from the rest. D_DebitingTrsGua
 * registers the single static instance.
 */
package un.accounts.DebitingTrsGua;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_DebitingTrsGua extends FinderInfo implements C_DebitingTrsGua
{

    //================================================
    private static final long serialVersionUID = 1L;
    /**
     * The one finder object that every transit debit document registers.
     */
    public static final F_DebitingTrsGua finder = new F_DebitingTrsGua();

    //================================================
    protected void define_FinderModel()
    {
        setDefaultSize(900, 500);
        setDefaultCriteriaSize(600, 500);

        // The office, account and principal codes are each matched as strings.
        addFinder_SearchFld(ds (IDE).de(COD), lng("Customs Office Code"),       "so.kernel.core.types.String");
        addFinder_SearchFld(ds (GUA).de(COD), lng("Account Reference"),       "so.kernel.core.types.String");
        addFinder_SearchFld(ds (GUA).de(HOL), lng("Principal Code"),       "so.kernel.core.types.String");
        addFinder_ViewFld(ds (IDE).de(COD), lng("Customs Office Code"));
        addFinder_ViewFld(ds (GUA).de(COD), lng("Account Reference"));
        addFinder_ViewFld(ds (GUA).de(HOL), lng("Principal Code"));
        addFinder_ViewFld(ds (AMT).de(WTD), lng("Withdrawn Amount"),"NMU");

        // The default order is office code first, then guarantee account code.
        setDefaultSort( getList( ds (IDE).de(COD), ds (GUA).de(COD) ), 2 ); 


        final Color     lt = new Color(238,238,238);
        final Color     da  = new Color(168,189,222);

        // Rows in the Debited state use the lt/black pair, and selected rows use da/lt.
        finderResultSetColor(C_DebitingTrsGua.ST_DEBITED, lt,  Color.black);
        finderResultSelectedSetColor(C_DebitingTrsGua.ST_DEBITED, da, lt);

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
    /**
     * @param s: String to translate
     * @return the translated message
     */
    public static String lng(final String s){
        return IntlObj.createMessage("un.asyacc", s);
    }
}

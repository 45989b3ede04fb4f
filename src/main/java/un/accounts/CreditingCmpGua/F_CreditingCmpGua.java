/*
 * Configures the finder for crediting documents. Users search by customs office code, account
 * reference or company code, and the result list adds the additional amount column. Rows in the
 * Paid status get their own normal and selected colours. D_CreditingCmpGua registers the shared
 * instance below from its define_FinderModel.
 */
package un.accounts.CreditingCmpGua;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CreditingCmpGua extends FinderInfo implements C_CreditingCmpGua {
    /**
     * This single shared instance is the one passed to define_Finder by the document.
     */
    public static final F_CreditingCmpGua finder = new F_CreditingCmpGua();

    protected void define_FinderModel() {
        setDefaultSize(900,700);
        setDefaultCriteriaSize(600,500);
        addFinder_SearchFld(ds(IDE).de(COD), lng("Customs Office Code"), "so.kernel.core.types.String");
        addFinder_SearchFld(ds(GUA).de(COD), lng("Account Reference"), "so.kernel.core.types.String");
        addFinder_SearchFld(ds(GUA).de(HOL), lng("Company Code"), "so.kernel.core.types.String");

        addFinder_ViewFld(ds(IDE).de(COD), lng("Customs Office Code"));
        addFinder_ViewFld(ds(GUA).de(COD), lng("Account Reference"));
        addFinder_ViewFld(ds(GUA).de(HOL), lng("Company Code"));
        addFinder_ViewFld(ds(AMT).de(ADT), lng("Additional Amount"), "NMU");

        // Results sort first on office code, then on account reference.
        setDefaultSort(getList(ds(IDE).de(COD), ds(GUA).de(COD)), 2);

        Color col = new Color(238,238,238);
        Color cala = new Color(187,187,187);
        Color backSel = new Color(168,189,222);
        Color backSelFoc = new Color(0,102,153);
        Color backCmpFoc = new Color(153,204,255);
        Color backFoc = new Color(170,255,255);
        Color backLoc = new Color(255,255,191);
        Color backArc = new Color(239,182,190);
        Color backSlc = new Color(207,255,159);
        Color foreLock = new Color(255,0,0);
        Color foreFoc = new Color(99,77,77);

        // Paid rows show black text on the light grey col. When selected they use the backSel
        // background with col as the text colour.
        finderResultSetColor(ST_PAID, col, Color.black);

        finderResultSelectedSetColor(ST_PAID, backSel, col);

        setResultBackground(Color.white);
        setResultGridColor(Color.white);
        setShowGrid(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(true);
        setRowMargin(1);
    }

    public static String lng(String property) { //translate Language
        return IntlObj.createMessage("un.asyacc", property);
    }
}

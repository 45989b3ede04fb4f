/*
 * Configures the search screen for refund receipts. It sets the criteria fields, the result
 * columns with their formats, the default sort and size, and the grid and row colours. Rows in the
 * Debited status get their own normal and selected colours.
 */
package un.accounts.refundAccount;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CreditAccount extends FinderInfo implements C_refundAccount {

    /**
     * Single shared instance, registered by D_refundAccount.define_FinderModel.
     */
    public final static F_CreditAccount finder = new F_CreditAccount();

    protected void define_FinderModel() {
        int resultWidth = 900;
        int resultHeight = 500;
        setDefaultSize(resultWidth, resultHeight);
        setDefaultCriteriaSize(600,500);

        // Criteria Fields
        addFinder_SearchFld(ds(IDE).de(COD), lng("Customs Office Code"), "so.kernel.core.types.String");
        addFinder_SearchFld(ds(IDE).de(YEA), lng("Receipt Year"), "so.kernel.core.types.String");
        addFinder_SearchFld(ds(IDE).de(SER), lng("Receipt Serial"), "so.kernel.core.types.Char", -1);
        addFinder_SearchFld(ds(IDE).de(NBR), lng("Receipt Number"), "so.kernel.core.types.Integer");
        addFinder_SearchFld(de(DAT), lng("Receipt Date"), "so.kernel.core.types.Date", "Date");
        addFinder_SearchFld(ds(CRE).de(COD), lng("Account Reference"), "so.kernel.core.types.String");
        addFinder_SearchFld(ds(CRE).de(HOL), lng("Account Holder Code"), "so.kernel.core.types.String");

        // View fields
        addFinder_ViewFld(ds(IDE).de(COD), lng("Customs Office Code"));
        addFinder_ViewFld(ds(IDE).de(YEA), lng("Receipt Year"));
        addFinder_ViewFld(ds(IDE).de(SER), lng("Receipt Serial"));
        addFinder_ViewFld(ds(IDE).de(NBR), lng("Receipt Number"));
        addFinder_ViewFld(de(DAT), lng("Receipt Date"), "Date");
        addFinder_ViewFld(ds(CRE).de(COD), lng("Account Reference"));
        addFinder_ViewFld(ds(CRE).de(HOL), lng("Account Holder Code"));
        // The amount column is shown with the "NMU" format and has no matching search criterion.
        addFinder_ViewFld(ds(AMT).de(TOT), lng("Amount Debited"), "NMU");


        setDefaultSort(getList(ds(IDE).de(COD), de(DAT)), 2);

        Color paleGray = new Color(238, 238, 238);
        Color petrolBlue = new Color(168, 189, 222);
        // Rows whose status is ST_DEBITED use the pale gray and black pair. When selected, they
        // use the petrol blue and pale gray pair.
        finderResultSetColor(ST_DEBITED, paleGray, Color.black);
        finderResultSelectedSetColor(ST_DEBITED, petrolBlue, paleGray);
        setResultBackground(Color.white);

        setResultGridColor(Color.white);
        setShowGrid(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(true);
        setRowMargin(1);
    }

    public boolean isMaximizable(){
        return true;
    }


    /**
     * Unlike the other classes, this lng returns an IntlObj rather than a resolved String, which
     * is the type the finder field methods receive here.
     */
    private static IntlObj lng(String property) {
       return new IntlObj("un.asyacc",property);
    }

}

/*
 * Describes the search window for prepaid receipts: its size, the criteria a user can search by,
 * the columns shown, the default sort and the colors of result rows. The single shared instance,
 * finder, is the one D_Prepaid registers.
 */
package un.accounts.prepaid;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_Prepaid extends FinderInfo implements C_Prepaid
{
    /**
     * Built once when the class loads and passed to define_Finder by D_Prepaid.
     */
    public static final F_Prepaid finder = new F_Prepaid();


    protected void define_FinderModel()
    {
        this.setDefaultSize(900, 500);
        
	    this.setDefaultCriteriaSize(600, 400);

        // Each search field takes the document field, a translated label and the kernel type used
        // to read the user's input.
        this.addFinder_SearchFld(this.ds(C_Prepaid.IDE).de(C_Prepaid.COD), lng("Customs Office Code"), "so.kernel.core.types.String");
        this.addFinder_SearchFld(this.ds(C_Prepaid.IDE).de(C_Prepaid.SER), lng("Receipt Serial"), "so.kernel.core.types.Char", -1);
        this.addFinder_SearchFld(this.ds(C_Prepaid.IDE).de(C_Prepaid.NBR), lng("Receipt Number"), "so.kernel.core.types.Integer");
        this.addFinder_SearchFld(this.ds(C_Prepaid.IDE).de(C_Prepaid.DAT), lng("Receipt Date"), "so.kernel.core.types.Date", "Date");
        this.addFinder_SearchFld(this.ds(C_Prepaid.ACC).de(C_Prepaid.COD), lng("Account Reference"), "so.kernel.core.types.String");
        this.addFinder_SearchFld(this.ds(C_Prepaid.ACC).de(C_Prepaid.HOL), lng("Account Holder Code"), "so.kernel.core.types.String");

        this.addFinder_ViewFld(this.ds(C_Prepaid.IDE).de(C_Prepaid.COD), lng("Customs Office Code"));
        this.addFinder_ViewFld(this.ds(C_Prepaid.IDE).de(C_Prepaid.SER), lng("Receipt Serial"));
        this.addFinder_ViewFld(this.ds(C_Prepaid.IDE).de(C_Prepaid.NBR), lng("Receipt Number"));
        this.addFinder_ViewFld(this.ds(C_Prepaid.IDE).de(C_Prepaid.DAT), lng("Receipt Date"), "Date");
        this.addFinder_ViewFld(this.ds(C_Prepaid.IDE).de(C_Prepaid.TIM), lng("Receipt Time"), "Time");
        this.addFinder_ViewFld(this.ds(C_Prepaid.ACC).de(C_Prepaid.COD), lng("Account Reference"));
        this.addFinder_ViewFld(this.ds(C_Prepaid.ACC).de(C_Prepaid.HOL), lng("Account Holder Code"));
        this.addFinder_ViewFld(this.ds(C_Prepaid.AMT).de(C_Prepaid.TOT), lng("Amount Paid"), "NMU");

        // Results sort first by office code, then by receipt date.
        this.setDefaultSort(getList( this.ds(C_Prepaid.IDE).de(C_Prepaid.COD),
                                     this.ds(C_Prepaid.IDE).de(C_Prepaid.DAT)), 2);

        Color zgrisclair = new Color(238, 238, 238);
        Color petrol = new Color(168, 189, 222);

        // Rows with status Paid get a light grey background with black text. When selected, they
        // get a blue-grey background with light grey text.
        this.finderResultSetColor(C_Prepaid.ST_PAID, zgrisclair, Color.black);
        this.finderResultSelectedSetColor(C_Prepaid.ST_PAID, petrol, zgrisclair);

        // The background and grid are white and the grid is hidden. Only vertical lines are drawn,
        // with a row margin of 1.
        this.setResultBackground(Color.white);
        this.setResultGridColor(Color.white);
        this.setShowGrid(false);

        this.setShowHorizontalLines(false);
        this.setShowVerticalLines(true);
        this.setRowMargin(1);
    }


    public boolean isMaximizable()
    {
        return true;
    }

	/**
	 * Returns an IntlObj rather than a resolved String, and the finder field methods take it as
	 * their label.
	 */
	private static IntlObj lng(String property)
	{
		return new IntlObj("un.asyacc", property);
	}

}

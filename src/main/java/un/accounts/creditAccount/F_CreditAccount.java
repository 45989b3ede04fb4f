package un.accounts.creditAccount;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CreditAccount extends FinderInfo implements
        C_creditAccount {

    /**
     * Initialize class.
     */
    public F_CreditAccount() {
        // Field definitions happen in define_FinderModel, not in the constructor.
        super();
    }

    // The used instance.
    public static final F_CreditAccount finder = new F_CreditAccount();

    /**
     * Define model for the search and result criteria.
     * 
     * @private
     */
    protected void define_FinderModel() {
        Color petrolBlue, selBlue;
        Color paleGray, transYellow;
        Color mentolGreen, darkGray, softRed;
        Color khaki, ivoire, paleGreen, chocolate;

        // Setting window size
        setDefaultSize(900, 500);

        // Setting criteria window size
        setDefaultCriteriaSize(600, 500);

        // Search criteria: office, year, serial, number, date, account reference and holder code.
        addFinder_SearchFld(ds(IDE).de(COD), lng("Customs Office Code"),
                "so.kernel.core.types.String");

        addFinder_SearchFld(ds(IDE).de(YEA), lng("Receipt Year"),
                "so.kernel.core.types.String");

        addFinder_SearchFld(ds(IDE).de(SER), lng("Receipt Serial"),
                "so.kernel.core.types.Char", -1);

        addFinder_SearchFld(ds(IDE).de(NBR), lng("Receipt Number"),
                "so.kernel.core.types.Integer");

        // The date criterion uses the "Date" format, matching the view column below.
        addFinder_SearchFld(de(DAT), lng("Receipt Date"),
                "so.kernel.core.types.Date", "Date");

        addFinder_SearchFld(ds(CRE).de(COD), lng("Account Reference"),
                "so.kernel.core.types.String");

        addFinder_SearchFld(ds(CRE).de(HOL), lng("Account Holder Code"),
                "so.kernel.core.types.String");

        // ----------------------- RESULT ------------------------------------

        addFinder_ViewFld(ds(IDE).de(COD), lng("Customs Office Code"));

        // Result columns repeat the search fields and add the amount paid.
        addFinder_ViewFld(ds(IDE).de(YEA), lng("Receipt Year"));

        addFinder_ViewFld(ds(IDE).de(SER), lng("Receipt Serial"));

        addFinder_ViewFld(ds(IDE).de(NBR), lng("Receipt Number"));

        addFinder_ViewFld(de(DAT), lng("Receipt Date"), "Date");

        addFinder_ViewFld(ds(CRE).de(COD), lng("Account Reference"));

        addFinder_ViewFld(ds(CRE).de(HOL), lng("Account Holder Code"));

        addFinder_ViewFld(ds(AMT).de(TOT), lng("Amount Paid"),
                "NMU");

        // Results are sorted by office code, then receipt date.
        setDefaultSort(this.getList(ds(IDE).de(COD), de(DAT)), 2);

        // Color for Paid
        paleGray = new Color(238, 238, 238);
        darkGray = new Color(187, 187, 187);

        petrolBlue = new Color(168, 189, 222);
        selBlue = new Color(0, 102, 153);
        mentolGreen = new Color(153, 204, 255);

        transYellow = new Color(170, 255, 255);

        khaki = new Color(255, 255, 191);

        ivoire = new Color(239, 182, 190);

        paleGreen = new Color(207, 255, 159);

        softRed = new Color(255, 0, 0);
        chocolate = new Color(99, 77, 77);

        // Only the Paid status gets row colours here; other statuses keep the default look.
        finderResultSetColor(ST_PAID, paleGray, Color.black);

        // A selected Paid row uses petrol blue with pale grey, so it stays distinct from
        // unselected Paid rows.
        finderResultSelectedSetColor(ST_PAID, petrolBlue, paleGray);

        // setting the Color of the background
        setResultBackground(Color.white);

        // Set the color of the grid
        setResultGridColor(Color.white);

        // Set the flag that allows to display grid
        setShowGrid(false);

        // Display horizontal lines if true
        setShowHorizontalLines(false);

        // Display Vertical lines if true
        setShowVerticalLines(true);

        // Set row margin length
        setRowMargin(1);

    }

    /**
     * Set the finder to maximizable mode.
     * 
     * @public
     */
    public boolean isMaximizable() {
        // Lets the finder window be maximized beyond its default 900 by 500 size.
        return true;
    }

    /** Localise message relative to the package */
    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }

}

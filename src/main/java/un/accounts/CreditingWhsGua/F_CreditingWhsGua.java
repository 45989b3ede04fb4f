/*
 * Builds the search screen for the crediting warehouse guarantee document as one shared instance,
 * which D_CreditingWhsGua hands to define_Finder. Users search by office code and account
 * reference, and see those two fields plus the additional amount. Results are sorted by office
 * code, then account reference, and rows with the Paid status get their own colours.
 */
package un.accounts.CreditingWhsGua;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

/**
 * 
 * Crediting warehouse guarantee Account finder model
 *
 */
public final class F_CreditingWhsGua extends FinderInfo implements C_CreditingWhsGua {
    private static final long serialVersionUID = 1L;

    /**
     * Only instance, created when the class loads and read by the document's define_FinderModel.
     */
    static public final F_CreditingWhsGua finder = new F_CreditingWhsGua();

    protected void define_FinderModel() {
        setDefaultSize(900, 500);
        setDefaultCriteriaSize(600, 500);

        // Criteria fields
        addFinder_SearchFld(ds(C_CreditingWhsGua.IDE).de(C_CreditingWhsGua.COD),lng("Customs Office Code"), "so.kernel.core.types.String");
        addFinder_SearchFld(ds(C_CreditingWhsGua.GUA).de(C_CreditingWhsGua.COD),lng("Account Reference"), "so.kernel.core.types.String");

        // Result fields
        addFinder_ViewFld(ds(C_CreditingWhsGua.IDE).de(C_CreditingWhsGua.COD),lng("Customs Office Code"));
        addFinder_ViewFld(ds(C_CreditingWhsGua.GUA).de(C_CreditingWhsGua.COD),lng("Account Reference"));
        addFinder_ViewFld(ds(C_CreditingWhsGua.AMT).de(C_CreditingWhsGua.ADT),lng("Additional Amount"), "NMU");
        
        // Default sort
        setDefaultSort(getList(ds(C_CreditingWhsGua.IDE).de(C_CreditingWhsGua.COD), ds(C_CreditingWhsGua.GUA).de(C_CreditingWhsGua.COD)), 2);
     // Grid comportement -------------------
        // Result Set color 
    	Color paleGray = new Color(238, 238, 238);
    	Color petrolBlue = new Color(168, 189, 222);
        // The colour pairs apply to rows whose status string equals ST_PAID; other rows keep the
        // default white background.
        finderResultSetColor(C_CreditingWhsGua.ST_PAID, paleGray, Color.black);
        finderResultSelectedSetColor(C_CreditingWhsGua.ST_PAID, petrolBlue, paleGray);
        setResultBackground(Color.white);
        setResultGridColor(Color.white);
        setShowGrid(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(true);
        setRowMargin(1);
    }

    /** Is it maximizable ? */
    public boolean isMaximizable(){
        return true;
    }

    /* get the localized label from Property Resource Bundle */
	public static String lng(String property) {
		// Uses the same "un.asyacc" bundle as the document and its rules, so they share label
		// keys.
		return IntlObj.createMessage("un.asyacc", property);
	}
        
}

/*
 * Configures the search window for closing-balance documents: the criteria fields, the result
 * columns, the default sort and the row colours by status. D_ClosingBalance.define_FinderModel
 * passes the single shared instance, finder, to define_Finder. Each criterion and column is bound
 * to a document field through de and ds, so the keys must match the model built in
 * D_ClosingBalance.define_DataModel.
 */
package un.accounts.closingBalance;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CreditDeclIn
 extends FinderInfo
 implements C_ClosingBalance
{

  //======================================================================
  // CONSTANT
  //======================================================================
  public static final F_CreditDeclIn finder = new F_CreditDeclIn();

  // --------------------------------------------------------------------
  /**  Method for model definition. */
  protected void define_FinderModel()
  {
    // Default window size and criteria panel size, in width and height order.
    setDefaultSize(900,700);
    setDefaultCriteriaSize(600, 500);
    setStatusSearching(true);

    // define search fields
    addFinder_SearchFld(de(YEA), lng("Reference Year"), "so.kernel.core.types.String");
    // Each search field binds a document field to a translated label and the name of the kernel
    // type class used to parse the input.
    addFinder_SearchFld(ds(IDE).de(COD), lng("Customs Office Code"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds(IDE).de(YEA), lng("Receipt Year"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds(IDE).de(SER), lng("Receipt Serial"), "so.kernel.core.types.Char", -1);
    addFinder_SearchFld(ds(IDE).de(NBR), lng("Receipt Number"), "so.kernel.core.types.Integer");
    // Date criteria are entered as day/month/four-digit year.
    addFinder_SearchFld(de(DAT), lng("Receipt Date"), "so.kernel.core.types.Date","dd/MM/yyyy");
    addFinder_SearchFld(ds(CRE).de(COD), lng("Account Reference"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds(CRE).de(HOL), lng("Account Holder Code"), "so.kernel.core.types.String");

    // define column header
    addFinder_ViewFld(de(YEA), lng("Reference Year"));
    addFinder_ViewFld(ds(IDE).de(COD), lng("Customs Office Code"));
    addFinder_ViewFld(ds(IDE).de(YEA), lng("Receipt Year"));
    addFinder_ViewFld(ds(IDE).de(SER), lng("Receipt Serial"));
    addFinder_ViewFld(ds(IDE).de(NBR), lng("Receipt Number"));
    addFinder_ViewFld(de (DAT), lng("Receipt Date"), "Date");
    addFinder_ViewFld(ds(CRE).de(COD), lng("Account Reference"));
    addFinder_ViewFld(ds(CRE).de(HOL), lng("Account Holder Code"));
    // The Amount Paid column shows AMT.TOT, which R_CalculateTotal section 4 copies from AMT.SAD.
    addFinder_ViewFld(ds(AMT).de(TOT), lng("Amount Paid"));

    // Results are sorted first by customs office code, then by receipt date.
    setDefaultSort(getList(ds(IDE).de(COD),de(DAT)), 2);

    // Sets result table colors
    Color clrfinderInactive = new Color(238,238,238);
    Color clrfinderInactiveFont = new Color(187,187,187);
    Color clrfinderActive = new Color(168, 189, 222);
    Color clrfinderActiveFont = new Color(0, 102, 153);

    Color clrFinderUnCheck   = new Color(153, 204, 255); // BLUE
    Color clrFinderLocked    = new Color(170, 255, 255); // BLUE BRIGHT
    Color clrFinderBeingChecked   = new Color(255, 255, 191); // YELLOW
    Color clrFinderPartiallyChecked  = new Color(239, 182, 190); // ORANGE

    Color clrFinderChecked   = new Color(207, 255, 159); // GREEN
    Color clrFinderError     = new Color(255, 0, 0);     // RED
    Color clrFinderUnderRevision = new Color(99, 77, 77);



     // Only rows with status ST_PAID get colours here: a grey background with black text, and,
     // when selected, a blue background with grey text.
     finderResultSetColor(ST_PAID,
                         clrfinderInactive,
                         Color.black);

    finderResultSelectedSetColor(ST_PAID,
                         clrfinderActive,
                         clrfinderInactive);

    // Other table's attributes
    setResultBackground(Color.white);
    // The grid colour matches the white background, and only vertical lines are drawn between
    // columns.
    setResultGridColor(Color.white);
    setShowGrid(false);
    setShowHorizontalLines(false);
    setShowVerticalLines(true);
    setRowMargin(1);

  }

  //----------------------------------------------------------------
  // PUBLIC METHOD
  //----------------------------------------------------------------
  public boolean isMaximizable()
  {
    return true;
  }

  //----------------------------------------------------------------
  // PRIVATE METHOD
  //----------------------------------------------------------------
  private static IntlObj lng(String p_id)
  {
    // Unlike the string-returning lng in the rules, this returns an IntlObj from the "un.asyacc"
    // bundle, which the finder API takes for its labels.
    return new IntlObj("un.asyacc", p_id);
  }



}

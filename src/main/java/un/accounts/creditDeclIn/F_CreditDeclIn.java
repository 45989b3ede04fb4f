/*
 * Describes the search window for incoming credit declaration receipts: which fields can be
 * searched, which appear as result columns, the default sort, and how the result grid is drawn.
 * define_FinderModel builds the whole model through inherited setters, and lng turns each label
 * key into a translatable label. One shared instance is created as a static field.
 */
package un.accounts.creditDeclIn;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CreditDeclIn
  extends FinderInfo implements C_creditDeclIn {

  /**
   * Shared instance, created once when the class loads.
   */
  public final static F_CreditDeclIn finder = new F_CreditDeclIn();

   /**
    * Define the finder model
    */
   protected void define_FinderModel() {
      setDefaultSize(900, 500) ;
      setDefaultCriteriaSize(600, 500) ;

      // Search criteria: receipt identity fields sit under IDE, account fields under CRE, while
      // the receipt date is a direct field of the document.
      addFinder_SearchFld(ds("IDE").de("COD"), lng("Customs Office Code"),  "so.kernel.core.types.String");
      addFinder_SearchFld(ds("IDE").de("YEA"), lng("Receipt Year"),               "so.kernel.core.types.String");
      addFinder_SearchFld(ds("IDE").de("SER"), lng("Receipt Serial"),           "so.kernel.core.types.Char",-1);
      addFinder_SearchFld(ds("IDE").de("NBR"), lng("Receipt Number"),             "so.kernel.core.types.Integer");
      addFinder_SearchFld(de("DAT"), lng("Receipt Date"),             "so.kernel.core.types.Date", "Date");
      addFinder_SearchFld(ds("CRE").de("COD"), lng("Account Reference"),                "so.kernel.core.types.String");
      addFinder_SearchFld(ds("CRE").de("HOL"), lng("Account Holder Code"),                "so.kernel.core.types.String");

      // Result columns repeat the search fields and add the total amount paid under AMT, which is
      // shown but cannot be searched.
      addFinder_ViewFld  ( ds("IDE").de("COD"), lng("Customs Office Code"));
      addFinder_ViewFld  ( ds("IDE").de("YEA"), lng("Receipt Year"));
      addFinder_ViewFld  ( ds("IDE").de("SER"), lng("Receipt Serial"));
      addFinder_ViewFld  ( ds("IDE").de("NBR"), lng("Receipt Number"));
      addFinder_ViewFld  ( de("DAT"), lng("Receipt Date"), "Date");
      addFinder_ViewFld  ( ds("CRE").de("COD"), lng("Account Reference"));
      addFinder_ViewFld  ( ds("CRE").de("HOL"), lng("Account Holder Code"));
      addFinder_ViewFld  ( ds("AMT").de("TOT"), lng("Amount Paid"), "NMU");

      //Sort the results by customs office code and date
      setDefaultSort(getList(
         ds("IDE").de("COD"),
         de("DAT")
      ), 2);


      // Rows styled "Paid" get a pale gray background with black text, and when selected a blue
      // background with gray text.
      final Color PALE_GRAY = new Color(238,238,238);
      final Color PETROL_BLUE = new Color(168,189,222);

      finderResultSetColor("Paid", PALE_GRAY, Color.black);
      finderResultSelectedSetColor("Paid", PETROL_BLUE, PALE_GRAY);

      // White background and grid colour, with only vertical lines drawn, give the results a
      // column-only look.
      this.setResultBackground(Color.white);
      this.setResultGridColor(Color.white);
      setShowGrid(false);
      setShowHorizontalLines(false);
      setShowVerticalLines(true);
      setRowMargin(1);

   }

   public boolean isMaximizable() {
      return true;
   }

   /**
    * Wraps a label key into an internationalised object bound to the un.asyacc resource group.
    */
   private static IntlObj lng(String property) {
      return new IntlObj("un.asyacc", property);
   }
}

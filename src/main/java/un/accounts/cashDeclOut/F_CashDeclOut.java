/*
 * Sets up the search window for cash refund receipts. define_FinderModel registers the search
 * criteria, the result-table columns, a default sort and the result-table colours, and each of
 * these uses a field path and a localized label. The class creates a single static instance,
 * finder, when it loads. isMaximizable lets the window be maximized.
 */
package un.accounts.cashDeclOut;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CashDeclOut extends FinderInfo implements C_cashDeclOut
{

  /**
   * Each of the eight search criteria is repeated as a result column with the same path and label.
   * The result table adds the refunded total as a ninth column.
   */
  protected void define_FinderModel()
  {
    // Overall dimensions of the Finder
    setDefaultSize(900,500);
    setDefaultCriteriaSize(600,500);

    // Search inputs
    addFinder_SearchFld(ds("IDE").de("COD"),lng("Customs Office Code"),"so.kernel.core.types.String");
    addFinder_SearchFld(ds("IDE").de("YEA"),lng("Receipt Year"),"so.kernel.core.types.String");
    addFinder_SearchFld(ds("IDE").de("SER"),lng("Receipt Serial"),"so.kernel.core.types.Char",-1);
    addFinder_SearchFld(ds("IDE").de("NBR"),lng("Receipt Number"),"so.kernel.core.types.Integer");
    // The date criterion and its matching column pass an extra "Date" argument that the text
    // criteria omit.
    addFinder_SearchFld(de("DAT"),lng("Receipt Date"),"so.kernel.core.types.Date","Date");
    addFinder_SearchFld(ds("TRA").ds("DEC").de("COD"),lng("Declarant Code"),"so.kernel.core.types.String");
    addFinder_SearchFld(ds("TRA").ds("CMP").de("COD"),lng("Company Code"),"so.kernel.core.types.String");
    addFinder_SearchFld(ds("TRA").de("NAM"),lng("Owner Name"),"so.kernel.core.types.String");    
    
    // Columns for the results table
    addFinder_ViewFld(ds("IDE").de("COD"),lng("Customs Office Code"));
    addFinder_ViewFld(ds("IDE").de("YEA"),lng("Receipt Year"));
    addFinder_ViewFld(ds("IDE").de("SER"),lng("Receipt Serial"));
    addFinder_ViewFld(ds("IDE").de("NBR"),lng("Receipt Number"));
    addFinder_ViewFld(de("DAT"),lng("Receipt Date"),"Date");
    addFinder_ViewFld(ds("TRA").ds("DEC").de("COD"),lng("Declarant Code"));
    addFinder_ViewFld(ds("TRA").ds("CMP").de("COD"),lng("Company Code"));
    addFinder_ViewFld(ds("TRA").de("NAM"),lng("Owner Name"));
    // This is the only column without a matching search field. Its extra "NMU" argument is passed
    // to FinderInfo as given, like "Date" on the receipt date.
    addFinder_ViewFld(ds("AMT").de("TOT"),lng("Amount Refunded"),"NMU");
    
    // Primary bundle sort order for query result
    setDefaultSort(getList(ds("IDE").de("COD"),de("DAT")),2);
 
    // Default view colors
    Color gainsboro =new Color(0xEE, 0xEE, 0xEE);
    Color Silver = new Color(0xBB,0xBB,0xBB);
    Color petrolBlue = new Color(0xA8,0xBD,0xDE);
    Color fieldBlue = new Color(0,0x66,0x99);
    Color fieldBlue2 = new Color(0x99,0xCC,0xFF);
    Color cyan = new Color(0xAA,0xFF,0xFF);
    Color lightYellow = new Color(0xFF,0xFF,0xBF);
    Color lightRed = new Color(0xEF,0xB6,0xBE);
    Color lightGreen = new Color(0xCF,0xFF,0x9F);
    Color red = new Color(0xFF, 0x0, 0x0);
    Color gainsboro2 = new Color(0x63,0x4D,0x4D);

    // Both colour calls use the same "Refunded" key, one for rows as listed and one for the
    // selected row, and each has its own pair of colours.
    finderResultSetColor("Refunded",gainsboro,Color.black);
    
    // Define foreground and background view colors
    finderResultSelectedSetColor("Refunded",petrolBlue,gainsboro);

    // The grid colour equals the white background, so no contrasting grid is drawn even where
    // lines are enabled below.
    setResultBackground(Color.white);
    setResultGridColor(Color.white);
    setShowGrid(false);
    setShowHorizontalLines(false);
    setShowVerticalLines(true);
    setRowMargin(1);
  }
  public boolean isMaximizable() {return true;}

  // --- Constructors ---
  public F_CashDeclOut(){}
  
  /**
   * Every label in this finder goes through this helper, which looks the key up in the un.asyacc
   * message bundle through IntlObj.
   */
  public static String lng(String property) { return IntlObj.createMessage("un.asyacc",property);}
  /**
   * This shared instance is built when the class loads. The public no-argument constructor still
   * allows other instances.
   */
  public static final F_CashDeclOut finder = new F_CashDeclOut();

}

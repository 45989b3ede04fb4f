package un.accounts.MngWhsAcc;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

/**
 * this class permits the query for D_MngWhsAcc document.
 *
 */
public final class F_MngWhsAcc extends FinderInfo implements C_MngWhsAcc {

	/**
	 * Variabile di versione
	 */
	private static final long serialVersionUID = 1L;

	// init
	public static final F_MngWhsAcc finder = new F_MngWhsAcc();

	/**
	 * Define_FinderModel
	 */
	protected void define_FinderModel() {
	  // Default window and criteria panel sizes in pixels.
	  setDefaultSize(900, 500);
	  setDefaultCriteriaSize(600, 500);

	  // Enables filtering by status, which lines up with the colour coding below.
	  setStatusSearching(true);

	  addFinder_SearchFld(ds(ACC).de(COD),               lng("Account Reference"),    "so.kernel.core.types.String");
	  addFinder_SearchFld(ds(ACC).ds(DAT).de(BEG),       lng("Valid From"),           "so.kernel.core.types.Date", "Date");
	  addFinder_SearchFld(ds(ACC).ds(DAT).de(END),       lng("Valid To"),             "so.kernel.core.types.Date", "Date");
	  
	  addFinder_ViewFld(ds(ACC).de(COD),                  lng("Account Reference"));
	  addFinder_ViewFld(ds(ACC).ds(DAT).de(BEG),          lng("Valid From"),           "Date", 20);
	  addFinder_ViewFld(ds(ACC).ds(DAT).de(END),          lng("Valid To"),             "Date", 20);
	  addFinder_ViewFld(ds(ACC).de(BAL),                  lng("Check Balance"));
	  // NMU is passed as the display format for the guarantee amount.
	  addFinder_ViewFld(ds(ACC).de(AMT),                  lng("Maximum Authorized Guarantee"),        "NMU");

	  // Results sort first by account code, then by begin date; 2 is the number of sort keys.
	  setDefaultSort(getList(ds(ACC).de(COD), ds(ACC).ds(DAT).de(BEG)), 2);
    
    Color paleGray = new Color(0xEE, 0xEE, 0xEE) ;
    Color petrolBlue=new Color(0xA8, 0xBD, 0xDE) ;
    Color lightBlue = new Color(0x99, 0xCC, 0xFF) ;
    Color green = new Color(0xCF, 0xFF, 0x9F) ;
    // Each status gets a row colour and a separate colour when selected; a status not listed here
    // falls back to the white result background.
    finderResultSetColor(SUSPENDED, paleGray, Color.black);
    finderResultSetColor(ACTIVE, green, Color.black);
    finderResultSetColor(EXPIRED, lightBlue, Color.black);
    finderResultSelectedSetColor(SUSPENDED, petrolBlue, paleGray);
    finderResultSelectedSetColor(ACTIVE, petrolBlue, green);
    finderResultSelectedSetColor(EXPIRED, petrolBlue, lightBlue);
    setResultBackground(Color.white);
    setResultGridColor( Color.white);
    setShowGrid(false);
    setShowHorizontalLines(false);
    setShowVerticalLines(true);
    setRowMargin(1);
	}

	public boolean isMaximizable() {
		return true;
	}

  /**
  * <br>Look for the message in the language set by the user.
  * <br>If there's no message or the language is not supported by
  * <br>the user statement the message used is the original message.
  *  @param attr the message to translate
  */
  public static String lng(String attr) {
    return IntlObj.createMessage("un.asyacc",attr);
  }//fine lng()

}

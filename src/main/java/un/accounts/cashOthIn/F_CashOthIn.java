/*
 * Defines the search window for other cash receipts: the criteria fields a user can search by, the
 * result columns, the default sort order and how result rows are coloured. Labels for both
 * criteria and columns go through lng, so they are read from the "un.asyacc" message bundle. The
 * one shared instance is held in finder.
 */
package un.accounts.cashOthIn;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

final public class F_CashOthIn extends FinderInfo implements C_cashOthIn 
	{
	/**
	 * A single instance, created when the class loads and shared by every caller.
	 */
	public static final F_CashOthIn finder = new F_CashOthIn();

	protected void define_FinderModel() 
		{
		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600, 500);
		
		addFinder_SearchFld(ds("IDE").de("COD"), lng("Customs Office Code"), "so.kernel.core.types.String"); 
		addFinder_SearchFld(ds("IDE").de("YEA"), lng("Receipt Year"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("IDE").de("SER"), lng("Receipt Serial"), "so.kernel.core.types.Char", -1);
		addFinder_SearchFld(ds("IDE").de("NBR"), lng("Receipt Number"), "so.kernel.core.types.Integer");
		// Only the date criterion and the date column pass the "Date" format key; the other fields
		// use their type's default display.
		addFinder_SearchFld(de("DAT"), lng("Receipt Date"), "so.kernel.core.types.Date", "Date");
		addFinder_SearchFld(ds("TRA").ds("DEC").de("COD"), lng("Declarant Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("TRA").ds("CMP").de("COD"), lng("Company Code"), "so.kernel.core.types.String"); 
		addFinder_SearchFld(ds("TRA").de("NAM"), lng("Owner Name"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("OTH").de("COD"), lng("Transaction code"), "so.kernel.core.types.String", -1);

		//The view fields
		addFinder_ViewFld(ds("IDE").de("COD"), lng("Customs Office Code"));
		addFinder_ViewFld(ds("IDE").de("YEA"), lng("Receipt Year"));
		addFinder_ViewFld(ds("IDE").de("SER"), lng("Receipt Serial"));
		addFinder_ViewFld(ds("IDE").de("NBR"), lng("Receipt Number"));
		addFinder_ViewFld(de("DAT"), lng("Receipt Date"), "Date");
		addFinder_ViewFld(ds("TRA").ds("DEC").de("COD"), lng("Declarant Code"));
		addFinder_ViewFld(ds("TRA").ds("CMP").de("COD"), lng("Company Code")); 
		addFinder_ViewFld(ds("TRA").de("NAM"), lng("Owner Name"));
		// The amount column uses the "NMU" format key, the same key R_CalculateRemainder uses when
		// it reads totals as BigDecimal.
		addFinder_ViewFld(ds("AMT").de("TOT"), lng("Amount Paid"), "NMU");

		//The default sort
		setDefaultSort(getList(ds("IDE").de("COD"), de("DAT")), 2);

		final Color light_gray = new Color(238, 238, 238);
		final Color brighter_gray = new Color(187, 187, 187);
		final Color petrol_blue = new Color(168, 189, 222);
		final Color sky_blue = new Color(0, 102, 153);
		final Color shallow_blue = new Color (153, 204, 255);
		final Color mint_green = new Color (170, 255, 255);
		final Color very_light_yellow = new Color (255, 255, 191); 
		final Color light_pink = new Color(239, 182, 190);
		final Color spring_green = new Color(207, 255, 159);
		final Color bright_red = new Color(255, 0, 0);
		final Color dark_cyan = new Color(99, 77, 77);

		// Rows keyed "Paid" get their own colour pair, and a separate pair for when they are
		// selected, so a selected paid row is still told apart from an unselected one.
		finderResultSetColor("Paid", light_gray, Color.black);
		finderResultSelectedSetColor("Paid", petrol_blue, light_gray);

		setResultBackground(Color.white);
		setResultGridColor(Color.white);
		// No horizontal lines are drawn, but vertical lines are turned on.
		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setRowMargin(1);
		}

	// Returns true if the window can be maximized
	@Override
	public boolean isMaximizable()
		{
		return true;
		}

	/**
	 * Every label in this window is looked up by its English text as the key in the "un.asyacc"
	 * bundle.
	 */
	public static String lng(String property) 
		{
		return IntlObj.createMessage("un.asyacc", property);
		}
	}

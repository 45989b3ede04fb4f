/*
 * Configures the finder for cash receipts: the search criteria, the result columns, the default
 * sort and the row colours. D_cashDeclIn.define_FinderModel uses the single static instance held
 * in finder. Search fields and columns use the same document paths that D_cashDeclIn defines.
 */
package un.accounts.cashDeclIn;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CashDeclIn extends FinderInfo implements C_cashDeclIn 
{
	/**
	 * Built once when the class loads and shared by every document.
	 */
	public static final F_CashDeclIn finder = new F_CashDeclIn();

	protected void define_FinderModel() 
	{
		setDefaultSize(900,500);
		setDefaultCriteriaSize(600,500);
	
		addFinder_SearchFld(ds("IDE").de("COD"), lng("Customs Office Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("IDE").de("YEA"), lng("Receipt Year"), "so.kernel.core.types.String");
		// The serial is searched as a Char type, and it alone passes the extra -1 argument.
		addFinder_SearchFld(ds("IDE").de("SER"), lng("Receipt Serial"), "so.kernel.core.types.Char",-1);
		addFinder_SearchFld(ds("IDE").de("NBR"), lng("Receipt Number"), "so.kernel.core.types.Integer");
		addFinder_SearchFld(de("DAT"), lng("Receipt Date"), "so.kernel.core.types.Date", "Date");		
		addFinder_SearchFld(ds("TRA").ds("DEC").de("COD"), lng("Declarant Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("TRA").ds("CMP").de("COD"), lng("Company Code"), "so.kernel.core.types.String");		
		addFinder_SearchFld(ds("TRA").de("NAM"), lng("Owner Name"), "so.kernel.core.types.String");

				
		// The result columns mirror the search fields, plus the paid amount.
		addFinder_ViewFld(ds("IDE").de("COD"), lng("Customs Office Code"));
		addFinder_ViewFld(ds("IDE").de("YEA"), lng("Receipt Year"));
		addFinder_ViewFld(ds("IDE").de("SER"), lng("Receipt Serial"));
		addFinder_ViewFld(ds("IDE").de("NBR"), lng("Receipt Number"));
		addFinder_ViewFld(de("DAT"), lng("Receipt Date"),"Date",20);
		addFinder_ViewFld(ds("TRA").ds("DEC").de("COD"), lng("Declarant Code"));
		addFinder_ViewFld(ds("TRA").ds("CMP").de("COD"), lng("Company Code"));		
		addFinder_ViewFld(ds("TRA").de("NAM"), lng("Owner Name"));
		// AMT.TOT is shown with the NMU format, the same key R_CalculateTotal uses to read
		// amounts.
		addFinder_ViewFld(ds("AMT").de("TOT"), lng("Amount Paid"), "NMU");
		
		// Results sort on office code, then receipt date.
		setDefaultSort(getList(ds("IDE").de("COD"), de("DAT")),2);
		
		Color LightColor	= new Color(238,238,238);
		Color DarkColor 	= new Color(168,189,222);
		Color RedColor		= new Color(239,182,190);
		
		// Rows in the "Paid" state show light grey with black text, and selected ones show
		// blue-grey with light grey text. The RedColor variable is not applied by any call here.
		finderResultSetColor("Paid",LightColor ,Color.black);
		finderResultSelectedSetColor("Paid",DarkColor,LightColor);
		
		setResultBackground(Color.white);
		setResultGridColor(Color.white);
		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setRowMargin(1);		

	}

	public boolean isMaximizable()
	{
		return true;
	}
	
	public static String lng(String aToTranslate)
	{
		return(IntlObj.createMessage("un.asyacc", aToTranslate));
	}
}

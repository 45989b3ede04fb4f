/*
 * Search screen for receipts of this document type. It defines the search criteria, the result
 * columns, the default sort and the result-table look. Rows whose status is ST_REFUNDED get their
 * own colours. One static instance is shared, and D_cashOthOut hands it to define_Finder.
 */
package un.accounts.cashOthOut;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CashOthOut extends FinderInfo implements C_cashOthOut
{
	protected void define_FinderModel() 
	{ 
	  
		setDefaultSize (900, 500);
		setDefaultCriteriaSize (600, 500);
		
		// Criteria fields are given by their path in the document tree, so these must match the
		// segments built in D_cashOthOut.define_DataModel.
		addFinder_SearchFld (ds(IDE).de(COD), lng ("Customs Office Code"), "so.kernel.core.types.String");
		addFinder_SearchFld (ds(IDE).de(YEA), lng ("Receipt Year"), "so.kernel.core.types.String");
		addFinder_SearchFld (ds(IDE).de(SER), lng ("Receipt Serial"), "so.kernel.core.types.Char", -1);
		addFinder_SearchFld (ds(IDE).de(NBR), lng ("Receipt Number"), "so.kernel.core.types.Integer");
		addFinder_SearchFld (de(DAT), lng ("Receipt Date"), "so.kernel.core.types.Date", "Date");
		addFinder_SearchFld (ds(TRA).ds(DEC).de(COD), lng ("Declarant Code"), "so.kernel.core.types.String");
		addFinder_SearchFld (ds(TRA).ds(CMP).de(COD), lng ("Company Code"), "so.kernel.core.types.String");
		addFinder_SearchFld (ds(TRA).de(NAM), lng ("Owner Name"), "so.kernel.core.types.String");
		// This criterion searches the code field inside the numbered OTH items.
		addFinder_SearchFld (ds(OTH).de(COD), lng ("Transaction code"), "so.kernel.core.types.String", -1);
		
		addFinder_ViewFld (ds(IDE).de(COD), lng ("Customs Office Code"));
		addFinder_ViewFld (ds(IDE).de(YEA), lng ("Receipt Year"));
		addFinder_ViewFld (ds(IDE).de(SER), lng ("Receipt Serial"));
		addFinder_ViewFld (ds(IDE).de(NBR), lng ("Receipt Number"));
		addFinder_ViewFld (de(DAT), lng ("Receipt Date"), "Date");
		addFinder_ViewFld (ds(TRA).ds(DEC).de(COD), lng ("Declarant Code"));
		addFinder_ViewFld (ds(TRA).ds(CMP).de(COD), lng ("Company Code"));
		addFinder_ViewFld (ds(TRA).de(NAM), lng ("Owner Name"));
		// Shows the header AMT/TOT field.
		addFinder_ViewFld (ds(AMT).de(TOT), lng ("Amount Refunded"), "NMU");
		
		// Results sort by customs office code, then by receipt date.
		setDefaultSort (getList (ds(IDE).de(COD), de(DAT)), 2);
		
	    Color paleGray = new Color(238,238,238);
	    Color mediumGray = new Color(187,187,187);
	    Color superLiteSkyblue = new Color(168, 189, 222);
	     
	    Color azzurro = new Color ( 0, 102, 153);
	    Color azzurroCielo = new Color(153,204 ,255);
	    Color colorini = new Color(170, 255, 255);
	    Color giallino = new Color ( 255, 255, 191);
	    Color rosa = new Color ( 239, 182, 190);
	    Color verdino = new Color (207, 255, 159);
	    Color rosso = new Color(255,0,0);
	    Color marrone = new Color(99,77,77);
	    
	    // Refunded rows get a pale gray background with black text; a selected refunded row
	    // switches to sky blue.
	    finderResultSetColor (ST_REFUNDED, paleGray, Color.black);
	    finderResultSelectedSetColor (ST_REFUNDED, superLiteSkyblue, paleGray);
		setResultBackground (Color.white);    // result area
		
		setResultGridColor (Color.white);
		
		setShowGrid (false);
    	setShowHorizontalLines (false);
    	setShowVerticalLines (true);
    	setRowMargin (1);
	}

	/**
	 * Built once when the class loads and shared by every D_cashOthOut.
	 */
	public static final F_CashOthOut finder = new F_CashOthOut ();

	public boolean isMaximizable() {return true; }

	public static String lng (String s)
	{
		return IntlObj.createMessage ("un.asyacc", s);
	}
}

/*
 * Configures the search window for the declaration guarantee crediting document: three string
 * search fields, four result columns, a default sort on office code then account reference, and
 * row colours for the Paid status. The search and view fields address the document's segments
 * through the shared key constants.
 */
package un.accounts.CreditingDecGua;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

@SuppressWarnings("serial")
public final class F_CreditingDecGua 	extends FinderInfo
							            implements C_CreditingDecGua
{
	private static final long serialVersionUID = 1L;
	/**
	 * Single instance built when the class loads and passed to define_Finder by D_CreditingDecGua.
	 */
	public final static F_CreditingDecGua finder = new F_CreditingDecGua();
	protected void define_FinderModel()
	{
		setDefaultSize(900, 500) ; 
		setDefaultCriteriaSize(600,500) ;

		addFinder_SearchFld(ds(IDE).de(COD),lng("Customs Office Code"),"so.kernel.core.types.String") ;
		addFinder_SearchFld(ds(GUA).de(COD),lng("Account Reference"),"so.kernel.core.types.String") ;
		addFinder_SearchFld(ds(GUA).de(HOL),lng("Declarant Code"),"so.kernel.core.types.String") ;

		
		addFinder_ViewFld(ds(IDE).de(COD),lng("Customs Office Code"));
		addFinder_ViewFld(ds(GUA).de(COD),lng("Account Reference"));
		addFinder_ViewFld(ds(GUA).de(HOL),lng("Declarant Code"));
		addFinder_ViewFld(ds(AMT).de(ADT),lng("Additional Amount"),"NMU");
		
		setDefaultSort(getList(ds(IDE).de(COD),ds(GUA).de(COD)), 2) ;
		
		Color finderResultSetColor = new Color(238, 238, 238);
		Color finderResultSelectedColor = new Color(168, 189, 222);

		// Rows in the Paid status use the light grey colour with black, and when selected the
		// blue-grey colour with the light grey.
		finderResultSetColor(ST_PAID, finderResultSetColor, Color.black) ;
		finderResultSelectedSetColor(ST_PAID,finderResultSelectedColor,finderResultSetColor) ;

		setResultBackground(Color.white);
		setResultGridColor(Color.white);
		setShowGrid(false) ;
		setShowHorizontalLines(false) ;
		setShowVerticalLines(true) ;
		setRowMargin(1) ;
	}
	
	public boolean isMaximizable()
	{
		return true;
	}

	static public String lng(String property)
	{
		return 	IntlObj.createMessage("un.asyacc", property);
	}
}

/*
 * Configures the search window for this document: its sizes, two search criteria, three result
 * columns, the default sort, and the colours of the result grid. Rows with the debited status get
 * their own plain and selected colours. The static instance is the one the document passes to
 * define_Finder.
 */
package un.accounts.DebitingWhsGua;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_DebitingWhsGua extends FinderInfo implements C_DebitingWhsGua {
	
	private static final long serialVersionUID = 1L;
	
	public final static F_DebitingWhsGua finder = new F_DebitingWhsGua();
	
	protected void define_FinderModel() {
	
		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600, 500);

		addFinder_SearchFld(ds(IDE).de(COD), lng("Customs Office Code"), "so.kernel.core.types.String") ;
		addFinder_SearchFld(ds(GUA).de(COD), lng("Account Reference"), "so.kernel.core.types.String") ;

		addFinder_ViewFld(ds(IDE).de(COD), lng("Customs Office Code")) ;
		addFinder_ViewFld(ds(GUA).de(COD), lng("Account Reference")) ;
		addFinder_ViewFld(ds(AMT).de(WTD), lng("Withdrawn Amount"), "NMU") ;
		
		// Results sort by office code and then by account reference, the same two fields offered
		// as search criteria.
		setDefaultSort(getList(ds(IDE).de(COD), ds(GUA).de(COD)), 2);

		Color paleGray = new Color(238, 238, 238);
		Color petrolBlue = new Color(168, 189, 222);
		// Debited rows show black text on pale gray, and when selected they turn petrol blue with
		// pale gray text.
		finderResultSetColor(ST_DEBITED, paleGray, Color.black);
		finderResultSelectedSetColor(ST_DEBITED, petrolBlue, paleGray);

		setResultBackground(Color.white);
		setResultGridColor(Color.white);
		setShowGrid(false);
		setShowHorizontalLines(false) ;
		setShowVerticalLines(true) ;
		
		setRowMargin(1);
	}
	
	public boolean isMaximizable()
    {
        return true;
    }
	
	public static String lng(String s){
		return IntlObj.createMessage("un.asyacc", s);
	}
	
}

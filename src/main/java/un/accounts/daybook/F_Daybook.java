package un.accounts.daybook;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

/**
 * Search a day book.
 * <p title='Finder Model Description'>
 * <br> Criteria:	CUO_COD, CDB_DOO, CDB_DOC
 * <br> View:		CUO_COD, CDB_DOO, CDB_DOC, NBR_SHF
 */
public final class F_Daybook extends FinderInfo implements C_Daybook {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared instance attached by D_Daybook.define_FinderModel.
	 */
	public static final F_Daybook finder = new F_Daybook ();
	
	protected void define_FinderModel () {
		setDefaultSize (600,500);
		setDefaultCriteriaSize (600,500);
		setStatusSearching (true);
		
		/* Edition of Connection Fields for Conditions (Criteria) */
		addFinder_SearchFld (ds(CUO).de(COD), lng("Customs Office Code"), "so.kernel.core.types.String"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addFinder_SearchFld (ds(CDB).de(DOO), lng("Opening Date"), "so.kernel.core.types.Date", "Date"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		addFinder_SearchFld (ds(CDB).de(DOC), lng("Closing Date"), "so.kernel.core.types.Date", "Date"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		/* Edition of Parameters for Column Set */
		addFinder_ViewFld (ds(CUO).de(COD), lng("Customs Office Code")); //$NON-NLS-1$ //$NON-NLS-2$
		addFinder_ViewFld (ds(CDB).de(DOO), lng("Opening Date"), "Date"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
		addFinder_ViewFld (ds(CDB).de(DOC), lng("Closing Date"), "Date"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
		addFinder_ViewFld (ds(NBR).de(SHF), lng("Total number of shifts")); //$NON-NLS-1$ //$NON-NLS-2$ 
		
		// Default sort on office code, then opening date; the 2 is the number of sort keys.
		setDefaultSort(getList(ds(CUO).de(COD), ds(CDB).de(DOO)), 2);

		final  Color paleGray=new Color(238,238,238);
	    final Color notSoPaleGray=new Color(187,187,187);
	    final Color darkBlue= new Color(0,102,153);
	    final Color Dark= new Color(99,77,77);
		
		// Row colors are matched on the status text, so they depend on the exact values of the ST_
		// constants.
		finderResultSetColor(ST_DAYBOOK_OPENED,paleGray,Color.black);
		finderResultSetColor(ST_UNDO_PERMITTED,Dark,Color.black);
		finderResultSetColor(ST_DAYBOOK_CLOSED,notSoPaleGray,Color.black);
		
        // Selected line color
		finderResultSelectedSetColor(ST_DAYBOOK_OPENED, darkBlue, paleGray);
		finderResultSelectedSetColor(ST_UNDO_PERMITTED, darkBlue, Dark);
		finderResultSelectedSetColor(ST_DAYBOOK_CLOSED, darkBlue, notSoPaleGray);
		
		setResultBackground(Color.white);
		
		//  line color
		setResultGridColor(Color.white);
		setShowGrid (false);
	    setShowHorizontalLines(false);
	    setShowVerticalLines(true);
	    
		setRowMargin(1);


	}

	
	public boolean isMaximizable () {
		return true;
	}

	private static IntlObj lng (final String property) {
		return new IntlObj ("un.asyacc", property); //$NON-NLS-1$
	}
}

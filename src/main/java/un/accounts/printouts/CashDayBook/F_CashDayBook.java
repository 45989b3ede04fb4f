/*
 * Finder definition for cash day book documents: it sets the window sizes, the search and result
 * columns for office code, office name and day book date, the default sort, and how result rows
 * look. A single static instance is created once and handed to the kernel by
 * D_CashDayBook.define_FinderModel. Labels are resolved through lng, so they come from the
 * un.asyacc translation bundle.
 */
package un.accounts.printouts.CashDayBook;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CashDayBook extends FinderInfo implements C_CashDayBook {
	
	public final static F_CashDayBook finder = new F_CashDayBook();

    protected void define_FinderModel() {
    	setDefaultSize(900, 700);
        setDefaultCriteriaSize(600, 500);
        
        // Search fields give a field, a translated label and a kernel type name; the date field
        // also passes "Date" as its display format.
        addFinder_SearchFld(ds(CUO).de(COD),lng("Customs Office Code") , "so.kernel.core.types.String");
        addFinder_SearchFld(ds(CUO).de(NAM),lng("Customs Office Name") , "so.kernel.core.types.String");
      	addFinder_SearchFld(de(DAT),lng("Daybook Date")     , "so.kernel.core.types.Date","Date");

      	addFinder_ViewFld(ds(CUO).de(COD),lng("Customs Office Code"));
        addFinder_ViewFld(ds(CUO).de(NAM),lng("Customs Office Name"));
      	addFinder_ViewFld(de(DAT),lng("Daybook Date")     , "Date");
      	
      	
        // Results sort first by office code, then by day book date within each office.
        setDefaultSort(getList(ds(CUO).de(COD),de(DAT)), 2);

        final Color fixtureLightGrey   = new Color(0xEEEEEE);
        final Color fixtureMediumGrey  = new Color(0xBBBBBB);
        final Color fixturePetrolBlue  = new Color(0xA8BDDE);
        final Color fixtureMediumBlue  = new Color(0x006699);
        final Color fixtureLightBlue   = new Color(0x99CCFF);
        final Color fixtureLightGreen  = new Color(0xAAFFFF);
        final Color fixtureLightYellow = new Color(0xFFFFBF);
        final Color fixtureLightPink   = new Color(0xEFB6BE); 
        final Color fixtureOtherGreen  = new Color(0xCFFF9F);  
        final Color fixtureRed         = new Color(0xFF0000);  
        final Color fixtureOtherBrown  = new Color(0x634D4D); 
       
       
      //=============================================================    
      //Background color of defined report states 
      //=============================================================
        
       finderResultSetColor(ST_REQUESTED, fixtureLightGrey, Color.black);
       // Rows in state ST_REQUESTED show black on light grey, and turn light grey on petrol blue
       // when selected; rows in other states use the defaults below.
       finderResultSelectedSetColor(ST_REQUESTED, fixturePetrolBlue, fixtureLightGrey);
       
       // Background and grid are both white, and only vertical lines are drawn, so columns are
       // separated while rows run together.
       setResultBackground(Color.white);
       setResultGridColor(Color.white);
       setShowGrid(false);
       setShowHorizontalLines(false);
       setShowVerticalLines(true);

       setRowMargin(1);
		
    }

    /**
     * Returning true lets the finder window be maximised.
     */
    public boolean isMaximizable() {
        return true;
    }
    
    /**
     * Each call builds a new IntlObj, so a label is looked up by its property key in the
     * "un.asyacc" bundle, not shown as literal text.
     */
    private static IntlObj lng (String property) {
              
    		return new IntlObj("un.asyacc", property);

      }
   
}

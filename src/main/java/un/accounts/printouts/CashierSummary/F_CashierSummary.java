/*
 * Finder definition for cashier summary documents: window sizes, search and result columns for
 * office, day book date and cashier, the default sort, and row colours by state. A single static
 * instance is shared through D_CashierSummary.define_FinderModel, and labels are translated
 * through lng.
 */
package un.accounts.printouts.CashierSummary;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CashierSummary extends FinderInfo implements C_CashierSummary {
	
	public final static F_CashierSummary finder = new F_CashierSummary();

    protected void define_FinderModel() {
    	setDefaultSize(900, 700);
        setDefaultCriteriaSize(600, 500);
        
        addFinder_SearchFld(ds(CUO).de(COD),lng("Customs Office Code") , "so.kernel.core.types.String");
        addFinder_SearchFld(ds(CUO).de(NAM),lng("Customs Office Name") , "so.kernel.core.types.String");
      	addFinder_SearchFld(de(DAT),lng("Daybook Date")     , "so.kernel.core.types.Date","Date");
      	 // The cashier can be searched and shown, but it is not part of the default sort.
      	 addFinder_SearchFld(de(CSH),lng("Cashier") , "so.kernel.core.types.String");
      	
      	addFinder_ViewFld(ds(CUO).de(COD),lng("Customs Office Code"));
        addFinder_ViewFld(ds(CUO).de(NAM),lng("Customs Office Name"));
      	addFinder_ViewFld(de(DAT),lng("Daybook date")     , "Date");
      
      	addFinder_ViewFld(de(CSH),lng("Cashier"));
      	
        // Results sort by office code, then by date within each office.
        setDefaultSort(getList(ds(CUO).de(COD),de(DAT)), 2);

         final Color fixtureLightGrey   = new Color(0xEEEEEE);
        final Color fixturePetrolBlue  = new Color(0xA8BDDE);
       
      //=============================================================    
      //Background color of defined report states 
      //=============================================================
        
       finderResultSetColor(ST_CREATED, fixtureLightGrey, Color.black);
       // Colouring is keyed on ST_CREATED here, whereas the cash day book finder keys it on
       // ST_REQUESTED.
       finderResultSelectedSetColor(ST_CREATED, fixturePetrolBlue, fixtureLightGrey);
       
       // White background and grid, with only vertical lines drawn.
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
     * Builds a new IntlObj for each label, resolved by property key in the "un.asyacc" bundle.
     */
    private static IntlObj lng (String property) {
              
    		return new IntlObj("un.asyacc", property);

      }
   
}

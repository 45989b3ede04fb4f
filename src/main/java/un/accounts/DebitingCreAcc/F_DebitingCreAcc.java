/*
 * Configures the search window for debiting documents. It sets three string criteria (office code,
 * account reference, principal code), four result columns, a default sort and colours for rows
 * with the paid status. The single shared instance, finder, is what D_DebitingCreAcc passes to
 * define_Finder.
 */
package un.accounts.DebitingCreAcc;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_DebitingCreAcc extends FinderInfo implements C_DebitingCreAcc
{
	private static final long serialVersionUID = 1L;

	public final static F_DebitingCreAcc finder = new F_DebitingCreAcc();
	
	
    protected void define_FinderModel()
    {
		setDefaultSize(900,500);
		setDefaultCriteriaSize(600,500);	
		    	
	    // Criteria and columns are addressed by segment and key, so they must match the keys in
	    // the document model.
	    addFinder_SearchFld(ds(IDE).de(COD), lng("Customs Office Code"), "so.kernel.core.types.String");
	    addFinder_SearchFld(ds(GUA).de(COD), lng("Account Reference"), "so.kernel.core.types.String"); 
	    addFinder_SearchFld(ds(GUA).de(HOL), lng("Principal Code"), "so.kernel.core.types.String");     

		addFinder_ViewFld(ds(IDE).de(COD), lng("Customs Office Code")); 
	    addFinder_ViewFld(ds(GUA).de(COD), lng("Account Reference"));	        
	    addFinder_ViewFld(ds(GUA).de(HOL), lng("Principal Code"));	    
	    // Only the additional amount column gets the extra NMU argument.
	    addFinder_ViewFld(ds(AMT).de(ADT), lng("Additional Amount"),"NMU");

		// Results sort by office code first, then by account code.
		setDefaultSort(this.getList(ds(IDE).de(COD),ds(GUA).de(COD)),2);

		Color fCl = new Color(238,238,238);
		Color sCl = new Color(168, 189, 222);

		// Paid rows show black text on light grey, and when selected show the grey as text on a
		// blue background.
		finderResultSetColor(ST_PAID,fCl,Color.black);
		finderResultSelectedSetColor(ST_PAID,sCl,fCl);		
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


   /***** Transducer Zone *****/
  
	/**
	Translates the passed label using the message class un.asyacc
	*/
	public static String lng(String property) 
	{
		return IntlObj.createMessage("un.asyacc", property);
	}

}

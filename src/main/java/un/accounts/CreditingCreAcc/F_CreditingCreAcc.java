/*
 * Finder layout for crediting documents: search criteria, result columns, default sort and colours
 * for rows with the Paid status. One static instance is built and passed by
 * D_CreditingCreAcc.define_FinderModel, so the layout is defined once. Labels go through the same
 * "un.asyacc" message key as the document.
 */
package un.accounts.CreditingCreAcc;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CreditingCreAcc extends FinderInfo
                                     implements C_CreditingCreAcc{
	
	 /*---------------------------------------------------------------------------*/
	 private static final long serialVersionUID = 1L;
	 /*---------------------------------------------------------------------------*/
	 public  static final F_CreditingCreAcc finder = new F_CreditingCreAcc();
     // -----The finder fields visible in the caracter zone
	@Override
	protected void
	define_FinderModel() {
		
		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600, 500);

		//Search field
		addFinder_SearchFld(ds(IDE).de(COD),    lng("Customs Office Code"),   "so.kernel.core.types.String");
		// GUA.COD is labelled "Account Reference" here but "Guarantee Code" in the document; both
		// refer to the same field.
		addFinder_SearchFld(ds(GUA).de(COD),    lng("Account Reference"),   "so.kernel.core.types.String");
		addFinder_SearchFld(ds(GUA).de(HOL),    lng("Principal Code"),   "so.kernel.core.types.String");
		
		//View field
		addFinder_ViewFld(ds(IDE).de(COD), lng("Customs Office Code"));
		addFinder_ViewFld(ds(GUA).de(COD), lng("Account Reference"));
		addFinder_ViewFld(ds(GUA).de(HOL), lng("Principal Code"));
		addFinder_ViewFld(ds(AMT).de(ADT), lng("Additional Amount"),  "NMU");
		
		// The default sort orders by office code, then by account reference.
		setDefaultSort(getList(ds(IDE).de(COD), ds(GUA).de(COD)), 2);
		
        // Rows in the Paid status get a light grey background with black text; a selected Paid row
        // gets a blue selection bar with grey text.
        final Color couleurFond = new Color(238,238,238);
        final Color barreSelection = new Color(168,189,222);
        this.finderResultSetColor(ST_PAID, couleurFond, Color.black);
        this.finderResultSelectedSetColor(ST_PAID, barreSelection, couleurFond);
        
        setResultBackground(Color.white);
        setResultGridColor(Color.white);
		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setRowMargin(1);
		
	}

	/**
	 * Returning true lets the finder window be maximized.
	 */
	@Override
	public boolean 
	isMaximizable() {
		return true;
	}
	
	public static String
	lng(final String String)
	{
		return IntlObj.createMessage("un.asyacc", String);
	}
	
}

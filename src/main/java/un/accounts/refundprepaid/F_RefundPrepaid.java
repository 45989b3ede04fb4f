/*
 * Configures the search window for prepaid refunds: six search criteria, the result columns, a
 * default sort by office and date, and the colours of rows in the Refunded status.
 */
package un.accounts.refundprepaid;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_RefundPrepaid extends FinderInfo implements C_RefundPrepaid{ 

	/**
	 * Single shared instance, handed to define_Finder by D_RefundPrepaid.
	 */
	public static final F_RefundPrepaid finder = new F_RefundPrepaid();

	protected void define_FinderModel()
	{ 
		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600,400);
		
		// index 0
		addFinder_SearchFld(ds(IDE).de(COD), lng("Customs Office Code"), "so.kernel.core.types.String");
		// index 1								       
		addFinder_SearchFld(ds(IDE).de(SER), lng("Receipt Serial"), "so.kernel.core.types.Char", -1);
		// index 2								       
		addFinder_SearchFld(ds(IDE).de(NBR), lng("Receipt Number"), "so.kernel.core.types.Integer");
		// index 3								       
		addFinder_SearchFld(ds(IDE).de(DAT), lng("Receipt Date"), "so.kernel.core.types.Date", "Date");
		// index 4
		addFinder_SearchFld(ds(ACC).de(COD), lng("Account Reference"), "so.kernel.core.types.String");
		// index 5
		addFinder_SearchFld(ds(ACC).de(HOL), lng("Account Holder Code"), "so.kernel.core.types.String");


		// Receipt time and amount paid appear as result columns but are not among the search
		// criteria above.
		addFinder_ViewFld(ds(IDE).de(COD), lng("Customs Office Code"));
		addFinder_ViewFld(ds(IDE).de(SER), lng("Receipt Serial"));
		addFinder_ViewFld(ds(IDE).de(NBR), lng("Receipt Number"));
		addFinder_ViewFld(ds(IDE).de(DAT), lng("Receipt Date"), "Date");
		addFinder_ViewFld(ds(IDE).de(TIM), lng("Receipt Time"), "Time");
		
		addFinder_ViewFld(ds(ACC).de(COD), lng("Account Reference"));
		addFinder_ViewFld(ds(ACC).de(HOL), lng("Account Holder Code"));
		
		addFinder_ViewFld(ds(AMT).de(TOT), lng("Amount Paid"), "NMU");

		setDefaultSort(getList( ds(IDE).de(COD),ds(IDE).de(DAT) ), 2);
		
		Color paleGray    = new Color(238, 238, 238);
		Color petrolBlue  = new Color(168, 189, 222);

		// Rows in the Refunded status are drawn with pale gray and black, and with petrol blue and
		// pale gray when selected.
		finderResultSetColor(ST_REFUNDED, paleGray, Color.black);
		finderResultSelectedSetColor(ST_REFUNDED, petrolBlue, paleGray);
		
		setResultBackground(Color.white);
		setResultGridColor(Color.white);
		setShowGrid(false);							
		setShowHorizontalLines(false);						
		setShowVerticalLines(true);						
		setRowMargin(1);	
	}
	
	public boolean isMaximizable() {
		return true;
	}
	
	/**
	 * Returns an IntlObj for the un.asyacc message set rather than a resolved String, which is the
	 * form the finder's label arguments take here.
	 */
	private static IntlObj lng(String property) {
		return new IntlObj("un.asyacc", property);
	}

}

/*
 * Describes the finder for D_ShiftSummary as one shared instance: four search criteria and four
 * result columns over office code, office name, daybook date and shift number. Results are sorted
 * by office code and then by date. Rows in the Requested status get their own colours, and the
 * grid shows only vertical lines.
 */
package un.accounts.printouts.ShiftSummary;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_ShiftSummary extends FinderInfo implements C_ShiftSummary {
	public static final F_ShiftSummary finder = new F_ShiftSummary();

	protected void define_FinderModel() {

		setDefaultSize(900, 700);
		setDefaultCriteriaSize(600, 500);
		
		addFinder_SearchFld(ds(CUO).de(COD), lng("Customs Office Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds(CUO).de(NAM), lng("Customs Office Name"), "so.kernel.core.types.String");
		// The date field is the only one given the extra "Date" argument, both as a criterion and
		// as a result column.
		addFinder_SearchFld(de(DAT), lng("Daybook Date"), "so.kernel.core.types.Date", "Date");
		addFinder_SearchFld(de(SFT), lng("Shift Number"), "so.kernel.core.types.Integer");

		addFinder_ViewFld(ds(CUO).de(COD), lng("Customs Office Code"));
		addFinder_ViewFld(ds(CUO).de(NAM), lng("Customs Office Name"));
		addFinder_ViewFld(de(DAT), lng("Daybook Date"), "Date");
		addFinder_ViewFld(de(SFT), lng("Shift Number"));
		
		setDefaultSort(getList(ds(CUO).de(COD), de(DAT)), 2);
		
		Color lightGray = new Color(238,238,238);
		Color lightBlue = new Color(168, 189, 222);
		
		finderResultSetColor(ST_REQUESTED, lightGray,Color.black);
		// Requested rows use light gray with black, and light blue with light gray when selected.
		finderResultSelectedSetColor(ST_REQUESTED, lightBlue , lightGray);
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
	 * Convenience method to acquire a localized object from the "un.asyacc" messages.
	 * 
	 * @param property  property key to search in the properties file
	 */
	private static IntlObj lng(String property) {
		// Returns the unresolved IntlObj, unlike the lng helpers in R_ShiftNumber and D_RcpTax,
		// which return a message String.
		return new IntlObj("un.asyacc", property);
	}

}

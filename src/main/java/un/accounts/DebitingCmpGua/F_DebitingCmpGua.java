/*
 * Configures the search screen for guarantee-debiting documents: three criteria fields, four
 * result columns sorted by office code then guarantee code, and the colours and grid lines of the
 * result table. The single shared instance is the one D_DebitingCmpGua passes to define_Finder.
 */
package un.accounts.DebitingCmpGua;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_DebitingCmpGua extends FinderInfo 
	implements C_DebitingCmpGua {


	static public final F_DebitingCmpGua finder = new F_DebitingCmpGua();
	protected void define_FinderModel() {
		setDefaultSize(900,700);
		setDefaultCriteriaSize(600,500); // dimensioni del FinderCriteriaPanel
		addFinder_SearchFld(ds(IDE).de(COD), lng("Customs Office Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds(GUA).de(COD), lng("Account Reference"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds(GUA).de(HOL), lng("Company Code"), "so.kernel.core.types.String");
		
		addFinder_ViewFld(ds(IDE).de(COD), lng("Customs Office Code"));
		addFinder_ViewFld(ds(GUA).de(COD), lng("Account Reference"));
		addFinder_ViewFld(ds(GUA).de(HOL), lng("Company Code"));
		addFinder_ViewFld(ds(AMT).de(WTD), lng("Withdrawn Amount"), "NMU");
		setDefaultSort(getList(ds(IDE).de(COD), ds(GUA).de(COD)), 2);
		
		Color lightestGray = new Color(0xee, 0xee, 0xee);
		Color lightGray = new Color(0xbb, 0xbb, 0xbb);
		Color petrolBlue = new Color(0xa8, 0xbd, 0xde);
		Color darkBlue = new Color(0x00, 0x66, 0x99);
		Color pinkyRed = new Color(0x99, 0xcc, 0xff);
		Color lightishBlue = new Color(0xaa ,0xff ,0xff);
		Color paleYellow = new Color(0xff ,0xff ,0xbf);
		Color paleRed = new Color(0xef ,0xb6 ,0xbe);
		Color paleGreen = new Color(0xcf ,0xff ,0x9f);
		Color red = new Color(0xff, 0x00, 0x00);
		Color urgentRed = new Color(99, 77, 77);

		// Rows whose status is Debited show a light grey background with black text, and when
		// selected a blue background with light grey text.
		this.finderResultSetColor(ST_DEBITED, lightestGray, Color.black);
		this.finderResultSelectedSetColor(ST_DEBITED, petrolBlue, lightestGray);

		// A white background and grid colour, with only vertical lines shown, give columns without
		// row separators.
		this.setResultBackground(Color.white);
		this.setResultGridColor(Color.white);
		this.setShowGrid(false);
		this.setShowHorizontalLines(false);
		this.setShowVerticalLines(true);
		this.setRowMargin(1);
	}

	static public String lng(String c) { return IntlObj.createMessage("un.asyacc", c); }
}

/*
 * Describes the search window for credit statements: which fields can be searched, which columns
 * the results show, the default sort, and the colors and grid of the result table. A single shared
 * instance, finder, is what D_creditStatement.define_FinderModel registers. Every field path must
 * match the data model built in D_creditStatement.
 */
package un.accounts.creditStatement;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_CreditDeclIn extends FinderInfo implements C_creditStatement {
	private static final long serialVersionUID = 1L;
	/**
	 * The one instance used by D_creditStatement.define_FinderModel.
	 */
	public static final F_CreditDeclIn finder = new F_CreditDeclIn();

	protected void define_FinderModel() {
		setDefaultSize( 900, 500);
		setDefaultCriteriaSize( 600, 500);
		setStatusSearching(true);

		// Each criterion gives the document field, its label and the kernel type class name, as a
		// string, used for input.
		addFinder_SearchFld(de("YEA"), lng("Reference Year"),
				"so.kernel.core.types.String");
		addFinder_SearchFld(de("REF"), lng("Reference Number"),
				"so.kernel.core.types.String");
		addFinder_SearchFld(ds("IDE").de("COD"),
				lng("Customs Office Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("IDE").de("YEA"),
				lng("Receipt Year"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("IDE").de("SER"),
				lng("Receipt Serial"), "so.kernel.core.types.Char", -1);
		addFinder_SearchFld(ds("IDE").de("NBR"),
				lng("Receipt Number"), "so.kernel.core.types.Integer");
		// The extra "Date" argument accompanies the date type for the receipt date, both in the
		// criterion and in the result column.
		addFinder_SearchFld(de("DAT"),
				lng("Receipt Date"), "so.kernel.core.types.Date", "Date");
		addFinder_SearchFld(ds("CRE").de("COD"),
				lng("Account Reference"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("CRE").de("HOL"),
				lng("Account Holder Code"), "so.kernel.core.types.String" );

		addFinder_ViewFld(de("REF"), lng("Reference Number"));
		addFinder_ViewFld(de("YEA"), lng("Reference Year"));
		addFinder_ViewFld(ds("IDE").de("COD"),
				lng("Customs Office Code"));
		addFinder_ViewFld(ds("IDE").de("YEA"),
				lng("Receipt Year"));
		addFinder_ViewFld(ds("IDE").de("SER"),
				lng("Receipt Serial"));
		addFinder_ViewFld(ds("IDE").de("NBR"),
				lng("Receipt Number"));
		addFinder_ViewFld(de("DAT"),
				lng("Receipt Date"), "Date");
		addFinder_ViewFld(ds("CRE").de("COD"),
				lng("Account Reference"));
		addFinder_ViewFld(ds("CRE").de("HOL"),
				lng("Account Holder Code"));
		// The amount paid column shows AMT.TOT, which R_CalculateTotal section 4 keeps equal to
		// AMT.SAD plus AMT.OTH.
		addFinder_ViewFld(ds("AMT").de("TOT"),
				lng("Amount Paid"), "NMU");

		// Results are sorted by customs office code and then by receipt date.
		this.setDefaultSort(this.getList(ds("IDE").de("COD"), de("DAT")), 2);

		// Rows with status "Paid" get a pale gray (238,238,238) background with black text, and a
		// petrol blue one when selected.
		Color paleGray = new Color(238,238,238);
		Color petrolBlue = new Color( 168,189,222 );
		finderResultSetColor( "Paid", paleGray, Color.black );
		finderResultSelectedSetColor( "Paid", petrolBlue, paleGray );
		setResultBackground(Color.white);
		setResultGridColor(Color.white);
		// The general grid and horizontal lines are off, but vertical lines stay on, so columns
		// are separated and rows are not.
		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		
		setRowMargin(1);
	}

	public boolean isMaximizable() {
		return true;
	}

	/**
	 * Returns an IntlObj rather than a String, because the label arguments of the finder methods
	 * take one.
	 */
	static private IntlObj lng(String key) {
		return new IntlObj("un.asyacc", key);
	} //lng(key)

} // end of class

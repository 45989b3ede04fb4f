/*
 * Configures the finder for company account documents: window sizes, four search criteria and five
 * result columns from the ACC segment, a default sort, and row colors chosen by status.
 * D_MngCmpAcc registers this one shared instance in define_FinderModel.
 */
package un.accounts.MngCmpAcc;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_MngCmpAcc extends FinderInfo implements C_MngCmpAcc {
  /**
   * Created once when the class loads; every D_MngCmpAcc passes this same object to define_Finder.
   */
  public static final F_MngCmpAcc finder = new F_MngCmpAcc();
  //---------------------------------------------------------------------------------------------
  protected void define_FinderModel() {
    setDefaultSize( 900, 700 );
    setDefaultCriteriaSize( 600, 500 );
    setStatusSearching( true ); // Start Status = Searching
    addFinder_SearchFld( ds( ACC ).de( COD ), lng( "Account Reference" ), "so.kernel.core.types.String" );
    addFinder_SearchFld( ds( ACC ).ds(CMP).de( COD ), lng( "Company Code" ), "so.kernel.core.types.String" );
    // Date criteria use the same day/month/year pattern that the detail lines use when they
    // compare dates.
    addFinder_SearchFld( ds( ACC ).ds(DAT).de( BEG ), lng( "Valid From" ), "so.kernel.core.types.Date","dd/MM/yyyy" );
    addFinder_SearchFld( ds( ACC ).ds(DAT).de( END ), lng( "Valid To" ), "so.kernel.core.types.Date","dd/MM/yyyy" );
    addFinder_ViewFld( ds( ACC ).de( COD ), lng( "Account Reference" ) );
    addFinder_ViewFld( ds( ACC ).ds(CMP).de( COD ), lng( "Company Code" ) );
    addFinder_ViewFld( ds( ACC ).ds(DAT).de( BEG ), lng( "Valid From" ),"Date",20 );
    addFinder_ViewFld( ds( ACC ).ds(DAT).de( END ), lng( "Valid To" ),"Date",20 );
    addFinder_ViewFld( ds( ACC ).de( BAL ), lng( "Check Balance" ) );
	// Results are ordered by account code and, within one code, by begin date.
	setDefaultSort(
		getList(
			ds( ACC ).de( COD ),
			ds( ACC ).ds( DAT ).de( BEG ) ),
			2 );
	
	// Add several finder color results for different statuses
	Color paleGray = new Color( 238, 238, 238 );
	Color petrolBlue = new Color( 168, 189, 222 );
	Color lightBlue = new Color( 153, 204, 255 );
	Color green= new Color (207, 255, 159);
	// Colors are matched on the status text, so ST_ACTIVE and ST_VALIDATE rows look the same.
	// Deleted and Extended have no entry here.
	finderResultSetColor( ST_SUSPENDED, paleGray, Color.black );
	finderResultSetColor( ST_ACTIVE, green, Color.black );
	finderResultSetColor( ST_VALIDATE, green, Color.black );
	finderResultSetColor( ST_EXPIRED, lightBlue, Color.black );
	// Add several finder selected color results for different status
	finderResultSelectedSetColor( ST_SUSPENDED, petrolBlue, paleGray );
	finderResultSelectedSetColor( ST_ACTIVE, petrolBlue, green );
	finderResultSelectedSetColor( ST_VALIDATE, petrolBlue, green );
	finderResultSelectedSetColor( ST_EXPIRED, petrolBlue, lightBlue );
	// Several default finders colors
	setResultBackground( Color.white );
	setResultGridColor( Color.white );
	setShowGrid( false );
	setShowHorizontalLines( false );
	
	// Display the vertical grid
	setShowVerticalLines( true );
	
	// Add a margin: 1 pixel to the table
	setRowMargin( 1 );
  }
//  --------------------------------------------------------------------------------------------------  	
  public static String lng( String property ) {
    return IntlObj.createMessage( "un.asyacc", property );//$NON-NLS-1$
  }
  
}

/*
 * Sub-document holding one procedure as a code and a name, keyed on the code, with display names
 * taken from the un.asyacc messages. It counts as empty when its code content equals the empty
 * string.
 */
package un.accounts.MngCmpAcc;

import so.i18n.IntlObj;
import so.kernel.core.KSubDocument;

public class DS_CPR extends KSubDocument implements C_MngCmpAcc {

	/**
	 * Back-reference to the owning document, set only by the one-argument constructor and skipped
	 * by Java serialization because it is transient. D_MngCmpAcc builds its CPR item with the
	 * no-argument constructor, so there it stays null.
	 */
	public transient D_MngCmpAcc doc = null;

	public DS_CPR() {
	}
	public DS_CPR( D_MngCmpAcc d ) {
		this();
		doc = d;
	}
	//---------------------------------------------------------------------------------------------
	public void define_DataModel() {
		add( COD );
		add( NAM );
		key( de( COD ) );
		define_DataInformation();
	}
	//---------------------------------------------------------------------------------------------
	public void define_DataInformation() {
		setHumanName( "" );
		de( COD ).setHumanName( lng( "Procedure code" ) );
		de( NAM ).setHumanName( lng( "Procedure name" ) );
	}
	//---------------------------------------------------------------------------------------------
	public boolean isEmpty() {
		return de( COD ).getContentString().equals( "" );
	}
	//-----------------------------------------------------------------------------------------
	public static IntlObj lng( String property ) {
		return new IntlObj( "un.asyacc", property );//$NON-NLS-1$
	}

}

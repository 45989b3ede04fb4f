package un.accounts.daybook;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.interfaces.KDocumentInterface;

/**
 * Each Day Book has a list of shifts.
 * Each shift has:
 *  Date and time of opening
 *  Date and time of closing
 *  Status of the shift
 */

public class DS_Shift extends KNumberedSubDocument implements C_Daybook {

	private static final long serialVersionUID = 1L;

	public void define_DataModel() {

		// Shift segment: number, status, and opening and closing date and time. Dates are typed;
		// the time fields are not.
		DataSet sdb = seg(SDB);
		sdb.add(NBR);
		sdb.add(STA);
		sdb.add(DOO).setDateType();
		sdb.add(TOO);
		sdb.add(DOC).setDateType();
		sdb.add(TOC);
	}

	/**
	 * Define the localized labels for all DataSets/DataElements.
	 */
	public void define_DataInformation() {
		// The empty name is intended; only the segment and its fields get labels.
		setHumanName(""); // Document
		ds(SDB).setHumanName(lng("Shif Day Book")); //$NON-NLS-1$
		ds(SDB).de(STA).setHumanName(lng("Status of Shift")); //$NON-NLS-1$
		ds(SDB).de(NBR).setHumanName(lng("Shift Number")); //$NON-NLS-1$
		ds(SDB).de(DOO).setHumanName(lng("Date of Opening")); //$NON-NLS-1$
		ds(SDB).de(TOO).setHumanName(lng("Time of Opening")); //$NON-NLS-1$
		ds(SDB).de(DOC).setHumanName(lng("Date of Closing")); //$NON-NLS-1$
		ds(SDB).de(TOC).setHumanName(lng("Time of Closing")); //$NON-NLS-1$
	}

	

	/**
	 * Always false, so a shift is never treated as empty, even one with no data yet.
	 */
	public boolean isEmpty() {
		return false;
	}

	/**
	 * Define the specific local rules for constraint controls or algorithmic
	 * rules. All the DataElements related to these rules must be found in the
	 * implementation.
	 */
	public void define_DocumentRules(KDocumentInterface d) {
	
		// On each new shift, R_Init_Item disables it and updates the parent daybook's shift count.
		addRule(new R_Init_Item(d),
				KernelEventConstants.SUB_DOCUMENT_INIT);
	}

	/**
	 * Define the modifier rules for each DataElement to be attached. All
	 * modifier rules related to these rules must be found in the
	 * implementation.
	 */
	public void define_AttachedFinderRule() {

	}

	// //////////////////////////////////////////////////////////////////////////////
	//                      IntlObj MESSAGES METHODS   							//
	// //////////////////////////////////////////////////////////////////////////////

	private static String lng(String property) {
		// Messages come from the un.asyacc bundle, the same one D_Daybook and F_Daybook use.
		return IntlObj.createMessage("un.asyacc", property);//$NON-NLS-1$
	}

}

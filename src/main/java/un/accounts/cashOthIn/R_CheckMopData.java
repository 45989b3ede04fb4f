/*
 * Checks one means-of-payment row. Its code and its amount must both be filled in or both be left
 * empty, and a reference cannot stand on its own. Errors are reported on the code and amount
 * fields.
 */
package un.accounts.cashOthIn;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckMopData extends Rule implements C_cashOthIn 
	{
	public void apply(KernelEvent event)
		{
		// --------------------
		// Declaration of local constants and variables
		
		DataField fld;
		D_cashOthIn doc;
		DS_cashMop mop;
		DataField codFld;
		DataField amtFld;
		DataField refFld;
		DataField bnkFld;

		// --------------------
		// Determine data field upon which we are working
		
		fld = event.getDataField();
		
		// --------------------
		// Determine document upon which we are working
		
		doc = (D_cashOthIn) fld.getDocument();
		mop = (DS_cashMop) fld.getSubDocument();
		
		codFld = mop.de("COD");
		refFld = mop.de("REF");
		bnkFld = mop.de("BNK");
		amtFld = mop.de("AMT");
		
		// A reference with no code and no amount is reported as a DATA_VERIFY error. The third
		// list adds REF, so the reference field is part of the error's scope.
		if (refFld.getString("").equals("") == false && codFld.getString("").equals("") == true && amtFld.getDouble(0.0) == 0.0)
			{
			setError(getList(new MessageDestination[] { codFld, amtFld }),
						lng("Means of payment code and amount mandatory"), 
						getList(new MessageDestination[] { codFld, refFld, amtFld }),
						KernelEventConstants.DATA_VERIFY);
			}
		else
			{
			// The two empty branches accept a row that is consistent: either both fields are blank
			// or both are filled in.
			if (codFld.getString("").equals("")==true && amtFld.getDouble(0.0) == 0.0)
				{
				}
			else if (codFld.getString("").equals("")==false && amtFld.getDouble(0.0) != 0.0)
				{
				}
			else
				{
				// Reached when only one of the two is filled in. For example, a code with an
				// amount of 0 fails here.
				setError(getList(new MessageDestination[] { codFld, amtFld }),
							lng("Means of payment code and amount mandatory")); 
				}
			}
		}

	/**
	 * Message text is looked up by its English key in the "un.asyacc" bundle.
	 */
	public static String lng(String property)
		{
		return IntlObj.createMessage("un.asyacc", property);
		}

	}

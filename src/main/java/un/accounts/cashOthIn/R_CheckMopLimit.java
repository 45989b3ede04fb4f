package un.accounts.cashOthIn;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

//Makes sure the amount does not exceed the means of payment limit as per
// UN_MOP_TAB in the database
public class R_CheckMopLimit extends Rule implements C_cashOthIn
	{
	/**
	 * Skips lines without a code; lines whose code has no row in UN_MOP_TAB for the document's WDE
	 * date have no limit.
	 */
	public void apply(KernelEvent event)
		{
		// --------------------
		// Declaration of local constants and variables
		
		DataField fld;
		D_cashOthIn doc;
		DS_cashMop mop;
		ArefHTCompatible verifier;
		Iterator it;
		String fld_cod;
		double fld_amt;
		Date wde;
		
		// --------------------
		// Determine data field upon which we are working
		
		fld = event.getDataField();
		
		// --------------------
		// Determine document upon which we are working
		
		doc = (D_cashOthIn) fld.getDocument();
		mop = (DS_cashMop) fld.getSubDocument();
		
		fld_cod = mop.de("COD").getString("");
		fld_amt = mop.de("AMT").getDouble(0.0);
		if (fld_cod.equals("")) return;
		
		// --------------------
		// Fetch verifier and determine if there is a row in UN_MOP_TAB having that fld_cod
		
		verifier = VerifierDelegator.getVerifier(doc);
		wde = (Date) doc.de("WDE").getContent();
		it = verifier.find("UN_MOP_TAB", wde, "MOP_VAL", "MOP_COD", fld_cod.trim());
		if (it.hasNext())
			{
			// The amount may equal the limit; only a strictly larger amount is rejected.
			if (fld_amt > ((Double) it.next()).doubleValue())
				{
				setError(getList(new MessageDestination[] { mop.de("COD"), mop.de("AMT") }),
							lng("Means of payment limit exceeded"));
				}
			}

		// The iterator must be closed after the lookup whether or not a row was found.
		if (it != null) verifier.closeIterator(it);
		}

		public static String lng(String property)
		{
		return IntlObj.createMessage("un.asyacc", property);
		}
	}

package un.accounts.cashOthIn;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

//Makes sure the bank code entered exists in the database as per
// UN_BNK_TAB in the database
public class R_CheckValidBankCode extends Rule implements C_cashOthIn
	{
	/**
	 * Skips a blank bank code; otherwise the code must exist in UN_BNK_TAB for the document's WDE
	 * date.
	 */
	public void apply(KernelEvent event)
		{
		// --------------------
		// Declaration of local constants and variables
		
		DataField fld;
		D_cashOthIn doc;
		DS_cashMop mop;
		ArefHTCompatible verifier;
		boolean found;
		String fld_cod;
		Date wde;
		
		// --------------------
		// Determine data field upon which we are working
		
		fld = event.getDataField();
		
		// --------------------
		// Determine document upon which we are working
		
		doc = (D_cashOthIn) fld.getDocument();
		mop = (DS_cashMop) fld.getSubDocument();
		fld_cod = mop.de("BNK").getString("");
		if (fld_cod.equals("")) return;
		
		// --------------------
		// Fetch verifier and determine if there is a row in UN_BNK_TAB having that fld_cod
		
		verifier = VerifierDelegator.getVerifier(doc);
		wde = (Date) doc.de("WDE").getContent();
		found = verifier.contains("UN_BNK_TAB", wde, "BNK_COD", fld_cod);
		if (found) return;
		setError(mop.de("BNK"), lng("Bank code does not exist"));
		}

	public static String lng(String property)
		{
		return IntlObj.createMessage("un.asyacc", property);
		}
	}

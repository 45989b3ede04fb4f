/*
 * Runs on DATA_VERIFY of a payment line and decides, from UN_MOP_TAB as of the document's working
 * date, whether the line's payment code needs a bank. When the code is blank, or its MOP_BNK
 * column is not "1", the bank field is cleared and disabled. When the column is "1" and either
 * bank or reference is empty, the bank field is enabled and one error is flagged on bank,
 * reference and code.
 */
package un.accounts.cashOthOut;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_BankCodeRequired extends Rule implements C_cashOthOut 
{	
	public void apply (KernelEvent e) 
	{
		DataField d = e.getDataField ();							  
		D_cashOthOut doc = (D_cashOthOut) d.getDocument ();
		DS_cashMop mop = (DS_cashMop) d.getSubDocument();
		
		if (doc == null)
			return;
		
		String fld_cod = mop.de(COD).getString ("");
		
		// With no code there is nothing to look up, so the bank is cleared, marked as the original
		// content and locked.
		if (fld_cod.equals (""))
		{
			mop.de(BNK).tryToSetContent (null);
			mop.de(BNK).changeOriginalContent ();
			mop.de(BNK).setEnabled (false);
			return;
		}
		
		String fld_bnk = mop.de(BNK).getString ("");
		String fld_ref = mop.de(REF).getString ("");
		
		ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);

		Date wde = (Date) doc.de(WDE).getContent ();
		
		// Finds MOP_BNK values in rows whose MOP_COD equals the trimmed code, as of the working
		// date. Only the first match is used.
		Iterator it = verifier.find (UN_MOP_TAB, wde, MOP_BNK, MOP_COD, fld_cod.trim());
		
		if(it.hasNext ()) 
		{			
			// The value "1" marks a code that requires a bank; any other value lets the bank field
			// be cleared.
			if (it.next ().equals ("1"))
			{
				//  Verify that the bank code and
				//  the MOP reference are not empty
				if (fld_bnk.equals ("") || fld_ref.equals (""))
				{
				     //  Bank is a mandatory field
				     //  when the MOP requires it        
			    	 mop.de(BNK).setEnabled (true);
					 // The bank field stays enabled, so the user can fill it and clear the error.
					 setError (getList (new MessageDestination[] { mop.de(BNK), mop.de (REF), mop.de(COD) } ), lng ("Means of payment reference and bank code mandatory")); 
				}
			}
			else
			{
				mop.de(BNK).setString ("");
				mop.de(BNK).changeOriginalContent ();
				mop.de(BNK).setEnabled (false);
			}
		}
		// The iterator is closed whether or not a row was found.
		if (it != null)
			verifier.closeIterator (it);
	}
	public static String lng (String s)
	{
		return IntlObj.createMessage ("un.asyacc", s);
	}
}

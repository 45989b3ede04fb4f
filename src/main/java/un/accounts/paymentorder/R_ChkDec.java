/*
 * Looks up a declarant code through a server call and fills the transport name and address from
 * the reply. A blank code clears both fields. A reply with both values fills and locks them, along
 * with the company block. A reply missing either value raises a verification error on the field
 * that triggered the rule.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

public class R_ChkDec extends Rule
{

	public R_ChkDec()
	{
	}


	protected void apply(KernelEvent e)
	{
		// e.getDataField().getDocument() can return NULL if invoked during the establishment of the data model
		D_PaymentOrder doc = (D_PaymentOrder) e.getDataField().getDocument();
		// Without a document there is nothing to read or write, so the rule stops here.
		if(doc == null)
			return;

		String declarantCode = doc.ds("TRA").ds("DEC").de("COD").getString("");

		// Calling changeOriginalContent after clearing makes the empty value the baseline, so the
		// reset does not count as a user edit.
		if ( "".equals(declarantCode) )
		{
			doc.ds("TRA").de("NAM").tryToSetContentNull();
			doc.ds("TRA").de("NAM").changeOriginalContent();

			doc.ds("TRA").de("ADD").tryToSetContentNull();
			doc.ds("TRA").de("ADD").changeOriginalContent();

			return;
		}

		DataSet source = new DataSet();
		source.add("COD").tryToSetContent(declarantCode);
		// The document's WDE date is sent with the code, so the server checks the code against
		// that date.
		source.add("DAT").tryToSetContent(doc.de("WDE").getContent());

		TransactionEvent te = doc.applyMiddleEvent(C_PaymentOrder.CHK_DEC, source);

		if ((te.getException() == null) && (te.getResult() != null))
		{
			DataSet tra = doc.ds("TRA");

			// The reply must contain both NAM and ADD; if only one is present, the code is treated
			// as incorrect.
			if ( te.getResult().de("NAM")!=null && te.getResult().de("ADD")!=null )
			{
				DataSet result = te.getResult();
				tra.de("NAM").tryToSetContent(result.de("NAM").getString(""));
				tra.de("NAM").changeOriginalContent();
				tra.de("NAM").setEnabled(false);

				tra.de("ADD").tryToSetContent(result.de("ADD").getString(""));
				tra.de("ADD").changeOriginalContent();
				tra.de("ADD").setEnabled(false);

				// Locking CMP stops a company code from being entered once a declarant has been
				// resolved.
				tra.ds("CMP").setEnabled(false);
			}
			else
			{
				setError(e.getDataField(), lng("Declarant code incorrect"), KernelEventConstants.DATA_VERIFY);
			}
		}
		else
		{
			setError(e.getDataField(), "System error: Server exception in rule un.accounts.cashDeclIn.client.rules.R_ChkDec", e);
		}
	}


	/**
	 * Resolves a message key against the un.asyacc bundle.
	 */
	public static String lng(String property)
	{
		return IntlObj.createMessage("un.asyacc", property);
	}

}

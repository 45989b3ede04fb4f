/*
 * Resolves the transport party's name and address from either the company code or the declarant
 * code. When both are filled, the company code is used. The chosen code and the WDE date go to the
 * server under the matching event, and the reply's NAM and ADD are copied and locked. Unlike
 * R_ChkDec, this rule leaves the CMP block enabled.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

public class R_ChkDecCmp extends Rule
{

	public R_ChkDecCmp()
	{
	}


	protected void apply(KernelEvent e)
	{
		// e.getDataField().getDocument() can return NULL if invoked during the establishment of the data model
		D_PaymentOrder doc = (D_PaymentOrder) e.getDataField().getDocument();
		if(doc == null)
			return;

		String declarantCode = doc.ds("TRA").ds("DEC").de("COD").getString("");
		String companyCode = doc.ds("TRA").ds("CMP").de("COD").getString("");

		// Name and address are cleared only when both codes are blank; one filled code is enough
		// to send a query.
		if ( "".equals(declarantCode) && "".equals(companyCode) )
		{
			doc.ds("TRA").de("NAM").tryToSetContentNull();
			doc.ds("TRA").de("NAM").changeOriginalContent();

			doc.ds("TRA").de("ADD").tryToSetContentNull();
			doc.ds("TRA").de("ADD").changeOriginalContent();

			return;
		}

		// Example: declarant "D1" with a blank company gives code "D1", event CHK_DEC and label
		// "Declarant code ". A company code "C7" takes precedence over any declarant and gives
		// CHK_CMP.
		String traCode = "".equals(companyCode) ? declarantCode : companyCode;
		int eventID = "".equals(companyCode) ? C_PaymentOrder.CHK_DEC : C_PaymentOrder.CHK_CMP;
		String traCodeName = "".equals(companyCode) ? "Declarant code " : "Company code ";

		DataSet source = new DataSet();
		source.add("COD").tryToSetContent(traCode);
		source.add("DAT").tryToSetContent(doc.de("WDE").getContent());

		TransactionEvent te = doc.applyMiddleEvent(eventID, source);

		if ((te.getException() == null) && (te.getResult() != null))
		{
			DataSet tra = doc.ds("TRA");

			if ( te.getResult().de("NAM")!=null && te.getResult().de("ADD")!=null )
			{
				DataSet result = te.getResult();
				tra.de("NAM").tryToSetContent(result.de("NAM").getString(""));
				tra.de("NAM").changeOriginalContent();
				tra.de("NAM").setEnabled(false);

				tra.de("ADD").tryToSetContent(result.de("ADD").getString(""));
				tra.de("ADD").changeOriginalContent();
				tra.de("ADD").setEnabled(false);
			}
			else
			{
				// The label names whichever code was sent, so the error points the user to that
				// code.
				setError(e.getDataField(), traCodeName + " " + lng("incorrect"), KernelEventConstants.DATA_VERIFY);
			}
		}
		else
		{
			setError(e.getDataField(), "System error: Server exception in rule un.accounts.paymentorder.R_ChkDecCmp", e);
		}
	}


	public static String lng(String property)
	{
		return IntlObj.createMessage("un.asyacc", property);
	}

}

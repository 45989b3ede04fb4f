/*
 * Checks the SAD list against a server comparison and writes the server's amounts and statuses
 * into the matching entries. With no SADs it does nothing. If there are SADs but the SAD
 * prepayment flag is off, it reports an error on the prepayment account field and makes no server
 * call.
 */
package un.accounts.paymentorder;

import java.util.HashMap;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

public class R_VerifySADsAmount extends Rule
{
	/**
	 * The document comes from the constructor, not from the event, so the rule works only on the
	 * document it was built with.
	 */
	private D_PaymentOrder doc;


	public R_VerifySADsAmount(D_PaymentOrder pDoc)
	{
		doc = pDoc;
	}


	protected void apply(KernelEvent e)
	{
		DataSet sads = doc.ds("SAD").getDataSet("all");

		boolean applyForSad = doc.ds("PREPAID").ds("FLG").de("SAD").getBoolean(false);

		int totalSads = sads.sizePos();

		if (totalSads <= 0)
		{
			return;
		}

		if (!applyForSad)
		{
			setError(doc.ds("PREPAID").de("ACC"), lng("You may use either prepayment or cashier payment, but not both."), KernelEventConstants.DOCUMENT_ALWAYS_VERIFY);
			return;

		}

		TransactionEvent te = doc.applyMiddleEvent(C_PaymentOrder.SR_COMPARE_SADS, new DataSet());

		if ((te.getResult() != null) && (te.getResult().de("SAD") != null))
		{

			HashMap<Integer, DataSet> result = (HashMap<Integer, DataSet>) te.getResult().de("SAD").getContent();

			if ((result != null) && !result.isEmpty())
			{

				int modifiedCounter = 0;

				// The loop stops once every returned entry has been matched. With 10 SADs and 2
				// results, it ends right after the second match.
				for (int i = 0; i < totalSads && modifiedCounter < result.size(); i++)
				{

					DataSet sad = ((DataSet) sads.getDataPos(i)).ds("normal");

					Integer did = sad.de("DID").getContentInteger();

					// Entries are matched by their DID value, which is the map's key.
					DataSet modified = result.get(did);

					if (modified != null)
					{
						modifiedCounter++;
						// OLD is written only while it is empty, so it keeps the amount from
						// before the first server change.
						if (sad.de("OLD").getContent() == null)
						{
							sad.de("OLD").tryToSetContent(sad.de("AMT").getContent());
						}

						sad.de("AMT").tryToSetContent(modified.de("AMT").getContent());

						sad.de("STA").tryToSetContent(modified.de("STA").getContent());
					}
				}

			}

		}

	}


	public static String lng(String property)
	{
		return IntlObj.createMessage("un.asyacc", property);
	}

}

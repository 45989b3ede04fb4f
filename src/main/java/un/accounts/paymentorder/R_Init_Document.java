/*
 * Prepares a payment order when an operation starts, unless there is no operation or it is View or
 * Print. It stamps WDE with the current time and loads the user's owner, office, declarant and
 * agent values from the server. It then sets defaults for each operation and decides which parts
 * can be edited. New resets counters, amounts and prepayment fields to zero or false. Pay and
 * Process prepayment lock the whole document except the IDE code and name, and only Pay opens the
 * means-of-payment blocks.
 */
package un.accounts.paymentorder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import so.kernel.core.AbstractOperation;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.asyref.sharedUtils.AWTimeUtil;
import un.kernel.core.SOWebPropertyLoader;

public class R_Init_Document extends Rule
{
	public R_Init_Document()
	{
	}


	public void apply(KernelEvent e)
	{
		D_PaymentOrder doc = (D_PaymentOrder) e.getSource();

		// FCY is locked for every operation, including View and Print.
		doc.ds("FCY").setEnabled(false);

		AbstractOperation startedOperation = doc.getStartedOperation();
		String operationName = startedOperation != null ? startedOperation.getName() : null;
		if (operationName == null || "View".equals(operationName) || "Print".equals(operationName))
		{
			// DO NOTHING
		}
		else
		{
			// Set current time
			if (SOWebPropertyLoader.isSOWeb())
			{
				// Under SOWeb the local clock is used; otherwise the time comes from the server.
				doc.de("WDE").tryToSetContent(new Date());
			}
			else
			{
				doc.de("WDE").tryToSetContent(AWTimeUtil.getServerTime()); // J2EE mode: server time
			}
			// Making the stamp the original content keeps it from marking the document as changed.
			doc.de("WDE").changeOriginalContent();

			TransactionEvent te = doc.applyMiddleEvent(C_PaymentOrder.SR_GET_USR_PROPERTIES, new DataSet());

			if (te != null && te.getResult() != null)
			{
				DataSet ds = te.getResult().ds("EVENT_RESULT_DATASET");
				if (ds != null)
				{
					//prepare user as owner
					Collection usr_owners = null;
					String owners = ds.de("USR_OWNER").getContentString();
					if (owners != null)
					{
						// Calling "".split(",") yields one empty entry, so an empty string maps to
						// an empty array instead. "A,B" becomes {"A","B"}. A null value leaves
						// USR_OWNER untouched, and USR_AGENT below follows the same rules.
						String[] owner = "".equals(owners) ? new String[0] : owners.split(",");
						usr_owners = new ArrayList();
						for (int i = 0; i < owner.length; i++)
							usr_owners.add(owner[i]);
						doc.de("USR_OWNER").tryToSetContent(usr_owners.toArray(new String[usr_owners.size()]));
						doc.de("USR_OWNER").changeOriginalContent();
					}
					//prepare user as cuo
					doc.de("USR_CUOS").tryToSetContent(ds.de("USR_CUOS").getString("").trim());
					//prepare user as declarant
					doc.de("USR_DECLARANT").tryToSetContent(ds.de("USR_DECLARANT").getString("").trim());
					//prepare user as agent
					usr_owners = null;
					String agents = ds.de("USR_AGENT").getContentString();
					if (agents != null)
					{
						String[] owner = "".equals(agents) ? new String[0] : agents.split(",");
						usr_owners = new ArrayList();
						for (int i = 0; i < owner.length; i++)
							usr_owners.add(owner[i]);
						doc.de("USR_AGENT").tryToSetContent(usr_owners.toArray(new String[usr_owners.size()]));
						doc.de("USR_AGENT").changeOriginalContent();
					}
				}
			}

			// Only Pay sets this to true, so the MOP blocks stay locked for every other operation.
			boolean isMopEnable = false;

			if ("New".equals(operationName))
			{
				doc.ds("IDE").ds("TOT").de("MOP").setInteger(0);
				doc.ds("IDE").ds("TOT").de("OTH").setInteger(0);

				doc.ds("IDE").changeOriginalContent();

				doc.ds("AMT").de("MOP").setDouble(0);
				doc.ds("AMT").de("OTH").setDouble(0);

				doc.ds("AMT").changeOriginalContent();

				doc.ds("IDE").setEnabled(false);

				doc.ds("PREPAID").ds("FLG").de("SAD").tryToSetContent(new Boolean(false));
				doc.ds("PREPAID").ds("FLG").de("OTH").tryToSetContent(new Boolean(false));

				doc.ds("PREPAID").ds("AMT").de("SAD").tryToSetContent(BigDecimal.ZERO);
				doc.ds("PREPAID").ds("AMT").de("OTH").tryToSetContent(BigDecimal.ZERO);
				doc.ds("PREPAID").ds("AMT").de("TOT").tryToSetContent(BigDecimal.ZERO);

				// Copies the current PIN into TMP as its original content, so TMP holds the PIN
				// the document opened with.
				doc.ds("PREPAID").de("TMP").tryToSetOriginalContent(doc.ds("PREPAID").de("PIN").getString(""));

			}
			else if ("Process prepayment".equals(operationName))
			{
				doc.setEnabled(false);
				doc.ds("IDE").de("COD").setEnabled(true);
				doc.ds("IDE").de("NAM").setEnabled(true);
				isMopEnable = false;
			}
			else if ("Pay".equals(operationName))
			{
				doc.setEnabled(false);
				doc.ds("IDE").de("COD").setEnabled(true);
				doc.ds("IDE").de("NAM").setEnabled(true);
				isMopEnable = true;
			}
			else if ("Modify".equals(operationName))
			{
				doc.ds("IDE").setEnabled(false);
				doc.ds("PREPAID").de("TMP").tryToSetOriginalContent(doc.ds("PREPAID").de("PIN").getString(""));
			}
			else
			{
				// Any other named operation gets a fully read-only document.
				doc.setEnabled(false);
			}

			doc.ds("TMP").ds("MOP").setEnabled(isMopEnable);
			doc.ds("MOP").setEnabled(isMopEnable);

			// A document loaded without these flags gets false, so rules that read them find a
			// definite value.
			if (doc.ds("PREPAID").ds("FLG").de("SAD").getContent() == null)
			{
				doc.ds("PREPAID").ds("FLG").de("SAD").tryToSetContent(new Boolean(false));
			}

			if (doc.ds("PREPAID").ds("FLG").de("OTH").getContent() == null)
			{
				doc.ds("PREPAID").ds("FLG").de("OTH").tryToSetContent(new Boolean(false));
			}
		}
	}

}

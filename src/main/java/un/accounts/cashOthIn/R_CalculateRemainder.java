/*
 * When a field on a means-of-payment row changes and that row still has no amount, puts the unpaid
 * balance into the row's TEN field. The balance is the receipt total minus what earlier payment
 * rows already cover.
 */
package un.accounts.cashOthIn;

import java.math.BigDecimal;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;

public class R_CalculateRemainder extends Rule implements C_cashOthIn
	{
	public void apply(KernelEvent event)
		{
		// --------------------
		// Declaration of local constants and variables
		
		DataField fld;
		D_cashOthIn doc;
		DS_cashMop mop;
		BigDecimal amt;
		
		// --------------------
		// Determine data field upon which we are working
		
		fld = event.getDataField();
		// A blank field means there is nothing to do yet.
		if (fld.getString("").equals("")) return;
		
		// --------------------
		// Determine document upon which we are working
		
		doc = (D_cashOthIn) fld.getDocument();
		if (doc == null) return;
		
		mop = (DS_cashMop) fld.getSubDocument();
		// A row that already has an amount keeps the TEN value it has.
		if (mop.de("AMT").getDouble(0) != 0) return;

		// Missing totals count as zero. For example, TOT 100 and MOP 60 give 40, and 40 is written
		// to TEN.
		amt = GlobalConfigUtilities.getBigDecimal(doc.ds("AMT").de("TOT"), "NMU", BigDecimal.ZERO)
			.subtract(GlobalConfigUtilities.getBigDecimal(doc.ds("AMT").de("MOP"), "NMU", BigDecimal.ZERO));
			
		// A zero balance or an overpaid one leaves TEN as it is.
		if (amt.compareTo(BigDecimal.ZERO) > 0)
			{
			mop.de("TEN").setDouble(amt.doubleValue());
			}
		}
	}

package un.accounts.paymentorder;

import java.math.BigDecimal;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;

/**
 * Recomputes the segment totals, the item counts, the overall total and the prepaid totals of a
 * payment order.
 */
public class R_CalculateTotal extends Rule {

	// members

	private D_PaymentOrder doc;
	private String subDataSetName;

	// CONSTRUCTOR

	/**
	 * @param doc the payment order whose totals are computed
	 * @param subDataSetName the segment to total, or null to total all segments
	 */
	public R_CalculateTotal(D_PaymentOrder doc, String subDataSetName){
		this.doc = doc;
		this.subDataSetName = subDataSetName;
	}

	// METHODS


	public void apply(KernelEvent e) {
		// Values are added up as BigDecimal to avoid float drift and stored as double only at the
		// end; e.g. 0.1 + 0.2 gives exactly 0.3 before conversion.
		BigDecimal total = BigDecimal.ZERO;

		if (subDataSetName == null) {
			updateSegment("SAD");
			updateSegment("OTH");
			updateSegment("MOP");
		} else {
			updateSegment(subDataSetName);
		}

		// refresh total amt
		DataSet amt = doc.ds("AMT");
		// An empty amount counts as zero, so a missing SAD or OTH total does not block TOT.
		total = (GlobalConfigUtilities.getBigDecimal(amt.de("SAD"),"NMU", BigDecimal.ZERO)).add(GlobalConfigUtilities.getBigDecimal(amt.de("OTH"), "NMU", BigDecimal.ZERO));
		amt.de("TOT").setDouble(total.doubleValue());
		
		Double totPrepaidAmt = 0.;
		Double totPrepaidSad = 0.;
		Double totPrepaidOth = 0.;
		
		// The SAD flag alone controls both prepaid parts; when it is false, both stay 0 and the
		// prepaid TOT is set to 0.
		boolean applyForSAD = doc.ds("PREPAID").ds("FLG").de("SAD").getBoolean(false);
		
		if (applyForSAD) {
			totPrepaidSad = doc.ds("AMT").de("SAD").getDouble(0.);
			// prepare TOTAL for SAD
			doc.ds("PREPAID").ds("AMT").de("SAD").setDouble(totPrepaidSad);
		}
		
		if (applyForSAD) {
			totPrepaidOth = doc.ds("AMT").de("OTH").getDouble(0.);
			// prepare TOTAL for OTH
			doc.ds("PREPAID").ds("AMT").de("OTH").setDouble(totPrepaidOth);		
		}
		
		// Example: SAD 120.50 and OTH 30 with the flag set gives a prepaid TOT of 150.50.
		totPrepaidAmt = totPrepaidSad + totPrepaidOth;
		// prepare TOTAL 
		doc.ds("PREPAID").ds("AMT").de("TOT").setDouble(totPrepaidAmt);

	}

	/*
	 * this method add every amount of subItem and set dsIde number items and set Amt(sad, oth, mop)
	 * */
	private void updateSegment(String segment) {
		// The segment must be a numbered sub-dataset, or the cast fails; item numbering starts at
		// 1.
		KNumberedSubDataSet sds = (KNumberedSubDataSet) doc.ds(segment);
		BigDecimal total = BigDecimal.ZERO;		
		// With no items, the amount is set to 0 and the count to 0.
		int totalItem = sds.countDocuments();
		//		  loop on subItems
		for(int i=1; i<=totalItem; i++) {
			KNumberedSubDocument subDocument = sds.getDocument(i);
			total = total.add((GlobalConfigUtilities.getBigDecimal(subDocument.de("AMT"),"NMU", BigDecimal.ZERO)));
		}
		doc.ds("AMT").de(segment).setDouble(total.doubleValue());
		doc.ds("IDE").ds("TOT").de(segment).setInteger(totalItem);

	}

}

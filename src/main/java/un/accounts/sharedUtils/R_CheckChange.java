package un.accounts.sharedUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import so.i18n.IntlObj;
import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;

/**
 * This rule is used to check if the payment and change of MOP are equal
 * 
 * MOP and mean of payment are used interchangeably
 */
public class R_CheckChange extends Rule {
	/**
	 * Code of the means of payment that counts as cash. If it is null or empty, the rule does
	 * nothing.
	 */
	private String cashCode;
	private Document doc;

	public R_CheckChange(Document doc) {
		this.doc = doc;
		cashCode = GlobalConfigUtilities.getGlobalProperty("Client.un.asyacc.changeOnCash");
	}

	/**
	 * Worked example: total 100, a card entry for 30 and cash tendered 100. Cash to pay is 100 -
	 * 30 = 70, so the cash line's AMT becomes 70 and the change is 100 - 70 = 30. TEN becomes 100
	 * + 30 = 130.
	 */
	public void apply(KernelEvent e) {

		if (cashCode == null || "".equals(cashCode))
			return;

		/// calculate the total amount, tendered amount and change
		BigDecimal totalAmountCollected = GlobalConfigUtilities
				.getBigDecimal((doc.ds("AMT").de("TOT")), "NMU", BigDecimal.ZERO);
		BigDecimal otherMopTenderered = BigDecimal.ZERO;
		BigDecimal cashMopTendered = BigDecimal.ZERO;
		
		
		KNumberedSubDataSet mop_sds = (KNumberedSubDataSet) doc.ds("MOP");
		int totalMop = mop_sds.countDocuments();
		//loop through the MOPs
		for (int i = 1; i <= totalMop; i++) {
			KNumberedSubDocument ds = mop_sds.getDocument(i);
			//get the first cash account
			if(cashCode.equals(ds.de("COD").getString("")) && cashMopTendered.compareTo(BigDecimal.ZERO)==0){
				cashMopTendered = GlobalConfigUtilities.getBigDecimal((ds.de("TEN")), "NMU",BigDecimal.ZERO);
			}else{
				otherMopTenderered = otherMopTenderered.add(GlobalConfigUtilities.getBigDecimal((ds.de("AMT")), "NMU",BigDecimal.ZERO));
			}
		}
		
		//calculate the amount to be paid in cash and change in cash
		doc.ds("AMT").de("CHG").tryToSetContent(BigDecimal.ZERO.doubleValue()); //by default make the change be 0
		doc.ds("AMT").de("TEN").tryToSetContent(cashMopTendered.add(otherMopTenderered).doubleValue()); //set the payment
		BigDecimal amtToBePaidInCash = totalAmountCollected.subtract(otherMopTenderered);
		BigDecimal changeInCash = cashMopTendered.subtract(amtToBePaidInCash);
		
		//loop through the MOPs
		for (int i = 1; i <= totalMop; i++) {
			KNumberedSubDocument ds = mop_sds.getDocument(i);
			//get the first cash account
			if(cashCode.equals(ds.de("COD").getString(""))){
				//put the amount in the cash account
				if(amtToBePaidInCash.compareTo(cashMopTendered)<=0){
					ds.de("AMT").tryToSetContent(amtToBePaidInCash.doubleValue());
				}else{
					ds.de("AMT").tryToSetContent(cashMopTendered.doubleValue());
				}
				//change calculated
				if(changeInCash.compareTo(BigDecimal.ZERO)>0){
					doc.ds("AMT").de("CHG").tryToSetContent(changeInCash);
				}
				// Only the first cash line is updated, even if several match.
				break;
			}
		}

		//check that cash is there when change is expected
		if(cashMopTendered.compareTo(BigDecimal.ZERO)!=0 && amtToBePaidInCash.compareTo(BigDecimal.ZERO)<=0){
			try {
				Class<?> clientUtil = Class.forName("un.kernel.client.AWClientUtil");
				Method method = clientUtil.getMethod("showMessage",String.class);
				method.invoke(null,lng("Mean of payment \"Cash\" must be removed"));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			e.consume();
		}
		
	}
	
	public static String lng(String property)
    {
       return IntlObj.createMessage("un.asyacc",property);
    }

}

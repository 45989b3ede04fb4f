/*
 * Rebuilds the TAX table from the OTH rows whenever an amount changes. Rows with the same tax code
 * are merged into one TAX row holding the sum of their amounts. Each row's name is looked up in
 * UN_ATI_TAB, valid at the working date WDE.
 */
package un.accounts.creditStatement;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_PutOtherTaxes extends Rule implements C_creditStatement {

	public void apply(KernelEvent e) {
		
		DataField d = e.getDataField();
		// If the amount is negative then it is not necessary to compute the taxes
		KNumberedSubDataSet taxs;
		// The amount is read from the row holding the changed field.
		double amt = d.getParent().de("AMT").getDouble(0);
		// A negative amount on the changed row leaves the TAX table untouched.
		if (amt < 0) {
			return;
		}
		
		D_creditStatement doc = (D_creditStatement) d.getDocument();
		if(doc==null) return;
		
		// Clear the taxes table before rebuilding it
		taxs = (KNumberedSubDataSet) ( doc.ds("TAX") );
		
		// Deleting from the last index down keeps the lower indexes valid while rows are removed.
		for(int totalTaxs = taxs.countDocuments(); totalTaxs > 0; totalTaxs--){
			taxs.deleteDocument(totalTaxs);
		}
		
		// Event type 17 is fired on the END date field before the table is rebuilt.
		doc.ds("SEA").ds("DAT").de("END").fire(new KernelEvent(doc.ds("SEA").ds("DAT").de("END"), 17));
		
		// Iterate to put the taxes one after the other
		KNumberedSubDataSet oths;
		KNumberedSubDocument oth;
		int totalOths;
		
		oths = (KNumberedSubDataSet) ( doc.ds("OTH") );
		
		if( oths != null ){
			totalOths = oths.countDocuments();
			for(int i = 1; i<=totalOths; i++){
				
				oth = oths.getDocument(i);
				String code = oth.de("COD").getString("").trim();
				if (!"".equals(code) && code!=null ) {
					ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
					Date wde = (Date)doc.de("WDE").getContent();
					// The first value found is the tax name; with no match the name stays null.
					Iterator it = verifier.find("UN_ATI_TAB",wde,"ATI_SDC","ATI_COD",code.trim());
					String name = null;
					if(it.hasNext()){
						name = (String)it.next();
					}
					if(it!=null)verifier.closeIterator(it);
					
					// An empty amount counts as zero.
					BigDecimal amount =  GlobalConfigUtilities.getBigDecimal(oth.de("AMT"),"NMU",BigDecimal.ZERO);
					
					KNumberedSubDataSet taxes = (KNumberedSubDataSet) (doc.ds("TAX"));
					boolean found = false;
					KNumberedSubDocument tt = null;
					if(taxes!=null){
					  // Looks for a TAX row with the same code. OTH rows coded X with 10 and 5
					  // give a single row of 15.
					  for(int k=1;k<=taxes.countDocuments();k++){
						tt = taxes.getDocument(k);
						if (code.equals(tt.de("COD").getString("").trim())){
							
							BigDecimal sumAmount = amount.add(GlobalConfigUtilities.getBigDecimal(tt.de("AMT"),"NMU",BigDecimal.ZERO));
		    				tt.de("AMT").tryToSetContent(sumAmount);
		    				
		    				found = true;
							break;
						}
					  }
					}
					
					if (!found) {
						// With no match, a new row is appended after the last one.
						tt = taxes.at(taxes.countDocuments()+1);
						tt.ds("normal").de("COD").tryToSetContent(code);
						tt.ds("normal").de("NAM").tryToSetContent(name);
						tt.ds("normal").de("AMT").tryToSetContent(amount);
					}
				}
			}
		}
	}

}

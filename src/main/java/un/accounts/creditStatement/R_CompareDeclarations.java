/*
 * Runs only for the "View Compare" and "Pay statement" operations. It copies the search period and
 * the IDE and CRE codes into a new data set and sends it to the server through applyMiddleEvent
 * with COMPARE_DECL. The TAX and SAD tables are then rebuilt from the returned TAXES map and
 * DECLARATIONS table. A server exception consumes the kernel event before either table is touched.
 * After the rebuild, updateNbOfDeclAndTotAmount recomputes the SAD total amount and the count of
 * declarations that carry a full assessment reference.
 */
package un.accounts.creditStatement;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

/**
 * Rule to compare declaration of payment with those calculated by system
 * for input of credit statement.
 * 
 */
public class R_CompareDeclarations extends Rule implements C_creditStatement {
	
	/**
	 * The rule holds the document passed here and uses it on every apply, rather than taking the
	 * document from the event.
	 */
	public R_CompareDeclarations(D_creditStatement doc) {
		this.doc=doc;
	}

	/**
	 * Fills the taxes and declarations tables with the values computed by the server.
	 */
	public void apply(KernelEvent e) {
		
		// Only for the compare and pay operations
		String operation = doc.getStartedOperation().getName();
		// payGen selects pay mode, which later drops declarations with a zero amount. Any
		// operation name other than these two returns at once.
		boolean payGen = "Pay statement".equals(operation);
		if(!"View Compare".equals(operation) && !payGen)
			return;
		
		//Declaration
		Date beg = (Date)doc.ds("SEA").ds("DAT").de("BEG").getContent();
		Date end = (Date)doc.ds("SEA").ds("DAT").de("END").getContent();
		String cuo = doc.ds("IDE").de("COD").getString("");
		String cre_cod = doc.ds("CRE").de("COD").getString("");
		
		//Build the source data set
		DataSet source = new DataSet();
		// The source set copies only the document's paths SEA/DAT BEG and END, CRE COD and IDE
		// COD, so the server receives the period and the two codes and nothing else.
		DataSet sea = source.seg("SEA");
		DataSet dat = sea.seg("DAT");
		dat.add("BEG");
		dat.add("END");
		DataSet cre = source.seg("CRE");
		cre.add("COD");
		source.ds("CRE").de("COD").copyFrom(doc.ds("CRE").de("COD"));
		DataSet ide = source.seg("IDE");
		ide.add("COD");
		source.ds("IDE").de("COD").copyFrom(doc.ds("IDE").de("COD"));
		
		source.ds("IDE").de("COD").tryToSetContent(cuo);
		source.ds("CRE").de("COD").tryToSetContent(cre_cod);
		source.ds("SEA").ds("DAT").de("BEG").tryToSetContent(beg);
		source.ds("SEA").ds("DAT").de("END").tryToSetContent(end);
			
		//Calling external rule
		TransactionEvent te = doc.applyMiddleEvent(COMPARE_DECL, source);
		
		//If error disable the event.
		if (te.getException() != null)
		{
			// Consuming the event stops the operation, and the tables keep their old rows because
			// deletion comes only after this check.
			e.consume();
			return;
		}
		
		//Results
		DataSet result_ = te.getResult();
		
		//Delete all taxes present.
		KNumberedSubDataSet tax_ = (KNumberedSubDataSet)doc.ds("TAX");
		// The row count is read once before the loop and rank 1 is deleted that many times, so the
		// loop never tests a shrinking countDocuments.
		int nbTaxes = tax_.countDocuments();
		for(int i=0;i<nbTaxes;i++)
		{
			tax_.deleteDocument(1);
		}
		
		//Populate Table of Taxes
		HashMap allTaxes = (HashMap)result_.de("TAXES").getContent();
		Iterator i;
		int index = 1;
		for(i=allTaxes.entrySet().iterator() ;i.hasNext();)
		{
			Map.Entry me = (Map.Entry)i.next();
			
			Object taxCode = me.getKey();
			Object [] values = (Object[]) me.getValue();
			
			String taxDsc = (String)values[0];
			BigDecimal taxAmt = (BigDecimal)values[1];
			
			KNumberedSubDataSet taxes = (KNumberedSubDataSet)doc.ds("TAX");
			KNumberedSubDocument tax = taxes.at(index);
			tax.ds("normal").de("COD").tryToSetContent(taxCode);
			tax.ds("normal").de("NAM").tryToSetContent(taxDsc);
			// The amount is stored as a double, so any BigDecimal precision beyond a double is
			// lost here.
			tax.ds("normal").de("AMT").tryToSetContent(taxAmt.doubleValue());
			index++;
		}
		
		//Populate Declarations
		KNumberedSubDataSet newDecl_ = (KNumberedSubDataSet)result_.de("DECLARATIONS").getContent();
		KNumberedSubDataSet currentDecl_ = (KNumberedSubDataSet)doc.ds("SAD");
		
		//Delete all declarations
		int currentNb =currentDecl_.countDocuments();
		for (int i1 = 0; i1 < currentNb; i1++) {
			currentDecl_.deleteDocument(1);
		}
		//Add new declarations
		for(int i1=0;i1<newDecl_.countDocuments();i1++)
		{
			// Kernel table ranks start at 1, hence i1+1 for both the returned and the current
			// table.
			KNumberedSubDocument newDecl = newDecl_.at(i1+1);
			
			boolean payable = true;
			if (payGen) {
				double amt = newDecl.ds("normal").de("AMT").getDouble(0.0);
				// A skipped declaration does not shift later ones. With three returned
				// declarations and the second at 0.0, only ranks 1 and 3 are written.
				payable = amt != 0.0;
			}
			if (payable) {
				KNumberedSubDocument currentDecl = currentDecl_.at(i1+1);
				currentDecl.ds("normal").copyFrom(newDecl.ds("normal"));
			}
		}
		//Do Not ask user
		if("View Compare".equals(operation))
			doc.donotAskUser(true);
		
		updateNbOfDeclAndTotAmount();
	}
	/**
	 * for generating total amount and nb of declarations dynamically
	 *
	 */
	public void updateNbOfDeclAndTotAmount()
	 {
		BigDecimal total = new BigDecimal("0.0");
		KNumberedSubDataSet decl_sds =(KNumberedSubDataSet)doc.ds("SAD");
		int counter = 0;
		for(int i=1;i<decl_sds.countDocuments()+1;i++)
		{
			DS_creditDecl decl =  (DS_creditDecl)decl_sds.at(i);
			// Each row's amount is read as text, with "0.0" when empty, and summed as BigDecimal.
			// Rows with amounts "10.5" and "4.5" give 15.0.
			total = total.add(new BigDecimal(""+ decl.de("AMT").getString("0.0")));
			// A declaration counts only when its assessment YEA, SER and NBR are all non-empty.
			if(!decl.ds("ASS").de("YEA").getString("").equals("")&&
					!decl.ds("ASS").de("SER").getString("").equals("")&&
					!decl.ds("ASS").de("NBR").getString("").equals(""))
				counter +=1;
		}
		doc.ds("AMT").de("SAD").setDouble(total.doubleValue());
		doc.ds("IDE").ds("TOT").de("SAD").setInteger(counter);
		doc.ds("AMT").de("SAD").changeOriginalContent();
		doc.ds("IDE").ds("TOT").changeOriginalContent();
	} 
	
	private D_creditStatement doc;
}

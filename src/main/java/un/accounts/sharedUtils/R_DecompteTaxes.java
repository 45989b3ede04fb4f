package un.accounts.sharedUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.util.DebugOutput;

import un.accounts.prepaid.D_Prepaid;
import un.accounts.refundprepaid.D_RefundPrepaid;
import un.globalConfig.util.GlobalConfigUtilities;

/**Purpose: Create a set of distinct taxes from 
 * 			the referenced declarations or 
 * 			accounts operations
 * 
 */
public class R_DecompteTaxes  extends Rule{

	
	/**
	 * Middle event sent to the server to get the tax breakdown.
	 */
	private int taxRequestEvent;
	
	/**
	 * 
	 * takes the event to contact to get tax information
	 */
	public R_DecompteTaxes(int taxRequestEvent)
	{
		this.taxRequestEvent=taxRequestEvent;
	}
	
	/**
	 *	Get all taxes for the document and put in the TAX segments
	 */
	public void apply(KernelEvent e)  {
		
		//get the document
		KDocument doc = null; 
		if(KDocument.class.isInstance(e.getSource()))
			doc = (KDocument)e.getSource();
		else if(e.getDataField() != null)
			doc = (KDocument)e.getDataField().getDocument();
			
		// Nothing runs without a transaction or once the document is committed. The server call
		// below needs a transaction.
		if(doc == null || doc.getTransaction() == null || doc.isDocumentCommited())
			return;
		
		//Get Taxes for Document; when the server fails, the taxes in the document stay as they are
		HashMap<String,Object[]> taxes = getTaxesFromSad(doc);
		if(taxes == null)
			return;
		
		
		//add taxes to taxes based on amount paid
		KNumberedSubDataSet oths = (KNumberedSubDataSet)doc.ds(C_Common.OTH);
		if(oths != null){
			int totalOths = oths.countDocuments();
			for(int i=1; i<=totalOths; i++){
				KNumberedSubDocument oth = oths.getDocument(i);
				String code = oth.de(C_Common.COD).getString("").trim();
				if(!"".equals((code))){
					String name = oth.de(C_Common.NAM).getString("").trim();
					BigDecimal amount = GlobalConfigUtilities.getBigDecimal((oth.de(C_Common.AMT)), "NMU",BigDecimal.ZERO);
					// When a code already exists, the existing name is kept and the amounts are
					// added. For example, 40 from the server plus 10 from OTH gives 50.
					if(taxes.containsKey(code)){
						name = (String)taxes.get(code)[0];
						BigDecimal tmp = (BigDecimal)taxes.get(code)[1];
	                    amount = amount.add(tmp);
					}
					taxes.put(code,new Object[]{name,amount});
				}
			}
		}
		
		
		
		//delete all the taxes in the document
		KNumberedSubDataSet taxs = (KNumberedSubDataSet)doc.ds(C_Common.TAX);
		int totalTaxs = taxs.countDocuments();
		// Rows are deleted from the last one down, so the numbering of the rows still to delete
		// does not shift.
		for(int i=totalTaxs; i>0; i--){
			taxs.deleteDocument(i);
		}
		
		//put all the taxes into the doc
		for(String taxCode : taxes.keySet()){
			KNumberedSubDocument tax = taxs.addDocument();
			tax.de(C_Common.COD).tryToSetContent(taxCode);
			tax.de(C_Common.NAM).tryToSetContent(taxes.get(taxCode)[0]);
			tax.de(C_Common.AMT).tryToSetContent(((BigDecimal)taxes.get(taxCode)[1]).doubleValue());
		}
	}

	
	/**
	 * Get Taxes for a set of references
	 */
	@SuppressWarnings("unchecked")
	private HashMap<String,Object[]> getTaxesFromSad(KDocument doc)
	{
		Object[][] ids = null;
		
		
		// These document types reference a single declaration, found by year, series and number.
		// The registration or assessment part is chosen by the TaricSup setting.
		if(D_Prepaid.class.isInstance(doc) || D_RefundPrepaid.class.isInstance(doc))
		{
			ids = new Object[1][3];
	        String dom = "Y".equals(GlobalConfigUtilities.getProperty("Client.AW.DecStd.TaricSup"))
	                            ?  C_Common.REG:  C_Common.AST;
			ids[0][0] = doc.ds(C_Common.SAD).ds(dom).de(C_Common.YER).getContent();
			ids[0][1] = doc.ds(C_Common.SAD).ds(dom).de(C_Common.SER).getContent();
			ids[0][2] = doc.ds(C_Common.SAD).ds(dom).de(C_Common.NBR).getContent();
		}
		else
		{
			//Get the document references from the segment
			KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds(C_Common.SAD);
			int totalSads = decl_sds.countDocuments();		
			if(totalSads < 1)
				return new HashMap<String,Object[]>();
			// Each row is year, series, number and an optional office code. The office slot stays
			// null when the CUO part is missing.
			ids = new Object[totalSads][4];
			for(int i = 1; i <= totalSads; i++){				
				ids[i-1][0] = decl_sds.at(i).ds("normal").ds(C_Common.ASS).de(C_Common.YEA).getContent();
				ids[i-1][1] = decl_sds.at(i).ds("normal").ds(C_Common.ASS).de(C_Common.SER).getContent();
				ids[i-1][2] = decl_sds.at(i).ds("normal").ds(C_Common.ASS).de(C_Common.NBR).getContent();
				if(decl_sds.at(i).ds("normal").ds(C_Common.CUO) != null)
					ids[i-1][3] = decl_sds.at(i).ds("normal").ds(C_Common.CUO).de(C_Common.COD).getContent();
			}
		}
		
		//put references for application
		DataSet source = new DataSet();
		source.add("IDS").tryToSetContent(ids);
		source.add(C_Common.WDE).tryToSetContent(doc.de(C_Common.WDE).getContent());
		source.add(C_Common.CUO).tryToSetContent(doc.ds(C_Common.IDE).de(C_Common.COD).getString(""));
		// The receipt reference is sent only when series, number and year are all filled in.
		if(!"".equals(doc.ds(C_Common.IDE).de(C_Common.SER).getString("")) && !"".equals(doc.ds(C_Common.IDE).de(C_Common.NBR).getString(""))
				&& !"".equals(doc.ds(C_Common.IDE).de(C_Common.YEA).getString(""))){
			DataSet rcp = new DataSet();
			rcp.add(C_Common.COD).tryToSetContent(doc.ds(C_Common.IDE).de(C_Common.COD).getContent());
			rcp.add(C_Common.YEA).tryToSetContent(doc.ds(C_Common.IDE).de(C_Common.YEA).getContent());
			rcp.add(C_Common.SER).tryToSetContent(doc.ds(C_Common.IDE).de(C_Common.SER).getContent());
			rcp.add(C_Common.NBR).tryToSetContent(doc.ds(C_Common.IDE).de(C_Common.NBR).getContent());
			source.add(C_Common.RCP).tryToSetContent(rcp);
		}
				
				
		//apply event on document to get handler
		TransactionEvent te = doc.applyMiddleEvent(taxRequestEvent, source);
		// On any failure the result is null. The caller then leaves the taxes as they are.
		if(te.getException() != null ||
				te.getResult() == null || 
				te.getResult().de("TAXES") == null){
		    DebugOutput.print("Tax Detail Error");
		    return null;
		}
		else{
			return (HashMap<String, Object[]>)te.getResult().de("TAXES").getContent();
		}
	}	
}

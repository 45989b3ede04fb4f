/*
 * Recomputes the OTH rows 1 to 3 and the AMT OTH and TOT totals when the watched field gets a
 * non-empty value. In section 1, rows 2 and 3 are built from MOP lines whose code equals Cod_OC
 * and whose TAX value is not a PCC or PCS payment. Section 1 then falls through to section 2.
 * Section 2 sets row 1 from the SAD amount and writes the totals. Every rate is a
 * numerator/denominator pair read from client properties when the rule is built. The doc field is
 * reassigned on each apply, and empty_oth depends on it.
 */
package un.accounts.creditStatement;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.util.AWUtil;

/**
 * Rule to compute the additional lines of the OTH table and the totals
 * for input of credit statement.
 * 
 */
public class R_ComputeAdditional extends Rule implements C_creditStatement {
	
	/**
	 * Only 1 and 2 match a switch case; any other value makes apply do nothing after its checks.
	 */
	public R_ComputeAdditional(int sectionNbr) {
		this.sectionNbr = sectionNbr;
	}
	public void apply(KernelEvent e) {
		DataField d = e.getDataField(); 
		doc = (D_creditStatement)d.getDocument();
		
		if (doc == null) {
			return;
		}
		if(d.getString("").equals(""))
			return;
		
		KNumberedSubDataSet mop_sds;
		KNumberedSubDataSet oth_sds;
		DS_creditMop mop;
		DS_creditOth oth = null;
		DataSet amt;
		
		double taxes = 0.0;
		double result = 0.0;
		double total = 0.0;
		double total_OC = 0.0;
		
		oth_sds = (KNumberedSubDataSet)doc.ds("OTH");
		
		switch(sectionNbr)
		{
			case 1:
				// With a zero SAD amount, rows 2 and 3 are cleared, so the total carried into
				// section 2 stays 0.0.
				if(doc.ds("AMT").de("SAD").getDouble(0.0) == 0.0)
				{
					empty_oth(2);
					empty_oth(3);
				}
				else
				{
					// Montant des Organismes Compétents : lignes de mode de paiement 'OC'
					// qui n'ont pas été payées par Chèque ou Compte courant.
					mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
					for(int i=1;i< mop_sds.countDocuments()+1;i++)
					{
						mop =  (DS_creditMop)mop_sds.at(i);
						// A null TAX counts as 0, which neither isPCCpayed nor isPCSpayed accepts,
						// so such a line is included.
						int tax = (mop.de("TAX").getContent() == null ? 0 : mop.de("TAX").getContentInteger().intValue());
						if(mop.de("COD").getContent() != null && mop.de("COD").getContent().equals(Cod_OC) 
							&& !isPCCpayed(tax) && !isPCSpayed(tax))
							total_OC = total_OC + mop.de("AMT").getDouble(0.0);
					}
					
					if(total_OC > 0.0)
					{
						//Calcul de la remise des organismes en paiement différé.
						oth = (DS_creditOth)oth_sds.at(2);
						// The rate is NUM/DENOM in double arithmetic. With NUM 2, DENOM 100 and
						// total_OC 1000, result is 20.0, and REF reads "2.0 / 100 %" because only
						// the denominator is cast to int.
						result = total_OC * ( RATE_REMISE_OC_NUM / RATE_REMISE_OC_DENOM );
						oth.de("COD").tryToSetContent(Cod_RemiseOC);
						oth.de("AMT").tryToSetContent(new Double(AWUtil.formatDouble(""+result)));
						oth.de("REF").tryToSetContent(""+RATE_REMISE_OC_NUM+" / "+ (int)RATE_REMISE_OC_DENOM + " %");
						// The total adds the amount as stored after formatDouble, not the raw
						// result.
						total = total + oth.de("AMT").getDouble(0.0);
						
						//Calcul des intérêts dûs par les organismes en paiement différé.
						oth = (DS_creditOth)oth_sds.at(3);
						result = total_OC * (RATE_INTERET_OC_NUM / RATE_INTERET_OC_DENOM );
						oth.de("COD").tryToSetContent(Cod_InteretOC);
						oth.de("AMT").tryToSetContent(new Double(AWUtil.formatDouble(""+result)));
						oth.de("REF").tryToSetContent(""+RATE_INTERET_OC_NUM+" / "+ (int)RATE_INTERET_OC_DENOM + " %");
						total = total + oth.de("AMT").getDouble(0.0);
					}else
					{
						empty_oth(2);
						empty_oth(3);
					}
				}
				// falls through to the total computation
			case 2:
				// When entered directly as section 2, the total is rebuilt from the current
				// amounts of rows 2 and 3. Coming from section 1, it already holds them.
				if(sectionNbr == 2)
					total = ((DS_creditOth)oth_sds.at(2)).de("AMT").getDouble(0.0)
						+ ((DS_creditOth)oth_sds.at(3)).de("AMT").getDouble(0.0);
				//Calcul du total
				amt = doc.ds("AMT");
				taxes = amt.de("SAD").getDouble(0.0);
				
				//Calcul de la remise des contributions étrangères
				result = taxes * (RATE_REMISE_CE_NUM/RATE_REMISE_CE_DENOM);
				oth = (DS_creditOth)oth_sds.at(1);
				// Row 1 is rewritten only when its stored amount differs from the computed value.
				if(oth.de("AMT").getDouble(0.0) != result)
				{
					oth.de("COD").tryToSetContent(Cod_RemiseCE);
					oth.de("AMT").tryToSetContent(new Double(AWUtil.formatDouble(""+result)));
					oth.de("REF").tryToSetContent(""+RATE_REMISE_CE_NUM+" / "+ (int)RATE_REMISE_CE_DENOM + " %");
				}
				
				// AMT OTH becomes rows 1 to 3 summed. For example, 50 + 20 + 5 = 75, and with SAD
				// at 1000, TOT is then 1075.
				total = total + oth.de("AMT").getDouble(0.0);
				
				//Update data-field TOT
				doc.ds("AMT").de("OTH").setDouble(total);
				// TOT = SAD + OTH, where OTH is the sum of rows 1 to 3.
				amt.de("TOT").setDouble(amt.de("SAD").getDouble(0.0)+
											  amt.de("OTH").getDouble(0.0));
				break;
		}
	}
	/**
	 * Resets OTH row i to amount 0.0, empty name and reference, and null code, using the document
	 * stored by the last apply.
	 */
	public void empty_oth(int i)
	{
		KNumberedSubDataSet  oth_sds;
		DS_creditOth oth;
		
		oth_sds = (KNumberedSubDataSet)doc.ds("OTH");
		oth = (DS_creditOth)oth_sds.at(i);
		
		oth.de("AMT").setDouble(0.0);
		oth.de("NAM").tryToSetContent("");
		oth.de("COD").tryToSetContentNull();
		oth.de("REF").tryToSetContent("");
	}
	/**
	 * Tax values 2, 4 and 6 count as PCC payments, and 3, 5 and 6 as PCS, so 6 is in both.
	 */
	public boolean isPCCpayed(int i)
	{
		if(i != 2 && i != 4 && i != 6) 
			return false;
		else
			return true;
	}
	public boolean isPCSpayed(int i)
	{
		if(i != 3 && i != 5 && i != 6)
			return false;
		else
			return true;
	}

	
	private int sectionNbr = 0;
	
	private D_creditStatement doc;
	
	//Constants 
	double RATE_REMISE_CE_NUM = new Double(Document.getClientProperty(".Acc.Num_RemiseCE_Rate")).doubleValue();
	/**
	 * Each rate is parsed with new Double when the rule object is built, so a missing or
	 * non-numeric client property makes construction throw.
	 */
	double RATE_REMISE_CE_DENOM = new Double(Document.getClientProperty(".Acc.Denom_RemiseCE_Rate")).doubleValue();
	double RATE_INTERET_OC_NUM = new Double(Document.getClientProperty(".Acc.Num_InteretOC_Rate")).doubleValue();
	double RATE_INTERET_OC_DENOM = new Double(Document.getClientProperty(".Acc.Denom_InteretOC_Rate")).doubleValue();
	double RATE_REMISE_OC_NUM = new Double(Document.getClientProperty(".Acc.Num_RemiseOC_Rate")).doubleValue();
	double RATE_REMISE_OC_DENOM = new Double(Document.getClientProperty(".Acc.Denom_RemiseOC_Rate")).doubleValue();
	
	/**
	 * The first three codes are written into OTH COD for rows 1, 2 and 3. Cod_OC is the MOP code
	 * that selects lines for rows 2 and 3.
	 */
	String Cod_RemiseCE = "98";
	String Cod_RemiseOC = "99";
	String Cod_InteretOC = "93";
	String Cod_OC = "15";
}

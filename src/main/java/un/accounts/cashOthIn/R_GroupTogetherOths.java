/*
 * Keeps the filled OTH rows of a cash document together without gaps. When the edited row becomes
 * blank, the rows below it move up one place until a blank row is met. When the edited row gains a
 * code and a non-zero amount, its values move into the first blank row above it. apply guards
 * apply1 with the document's alreadyInRule1 flag, so the field writes made while moving rows do
 * not start nested runs.
 */
package un.accounts.cashOthIn;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherOths  extends Rule  implements C_cashOthIn
{

	public synchronized void apply(KernelEvent e)
	{
	
		D_cashOthIn doc = (D_cashOthIn) e.getDataField().getDocument();
		if (doc == null)
		{
			return;
		}
		if (doc.alreadyInRule1)
			return;
		if (EventStack.isImporting())
			return;
		if (!e.getDataField().isEnabled())
			return;
		try
		{
			// The flag is cleared in finally, so an exception in apply1 cannot leave the rule
			// switched off for this document.
			doc.alreadyInRule1 = true;
			apply1(e, doc);
		} finally
		{
			doc.alreadyInRule1 = false;
		}
	}

	public void apply1 (KernelEvent e, D_cashOthIn doc)
	{
		
		DS_cashOth subdoc =  (DS_cashOth) e.getDataField().getSubDocument();
		if( subdoc == null)
			return;

		int rnk = subdoc.getRankOfDocument();
		
		// A row counts as blank when code, reference, year, office, series and number are empty
		// and the amount is zero; the name is not tested, yet it is moved and cleared with the
		// rest.
		if(subdoc.de("COD").getString("").equals("") && subdoc.de("REF").getString("").equals("") && subdoc.de("YEA").getString("").equals("") && 
			subdoc.de("OFF").getString("").equals("") && subdoc.de("SER").getString("").equals("") && subdoc.de("NBR").getString("").equals("") && 
			subdoc.de("AMT").getDouble(0.0) == 0.0	)
			{
				KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)  doc.ds("OTH");
				// Each pass copies the next row into the current one and blanks the next row, so
				// the gap travels down until a blank next row ends the loop.
				for(int i = rnk;  i < oth_sds.countDocuments(); i++)
					{
						DS_cashOth oth =  (DS_cashOth)  oth_sds.getDocument(i);
						DS_cashOth nxt_oth =  (DS_cashOth)  oth_sds.getDocument(i+1);
						String othCod = nxt_oth.de("COD").getString("");
						String othNam = nxt_oth.de("NAM").getString("");
						String othRef = nxt_oth.de("REF").getString("");
						String othYea = nxt_oth.de("YEA").getString("");
						String othOff = nxt_oth.de("OFF").getString("");
						String othSer = nxt_oth.de("SER").getString("");
						String othNbr = nxt_oth.de("NBR").getString("");
						double amt = nxt_oth.de("AMT").getDouble(0.0);

						if ("".equals(othCod.trim()) && "".equals(othRef.trim()) && "".equals(othYea.trim()) &&
						"".equals(othOff.trim()) &&	"".equals(othSer.trim()) &&	"".equals(othNbr.trim()) &&	amt == 0.0)
							break;
						
						// The next row is cleared only after its values are saved in locals.
						nxt_oth.de("COD").setString(""); nxt_oth.de("NAM").setString("");
						nxt_oth.de("REF").setString(""); nxt_oth.de("YEA").setString("");
						nxt_oth.de("OFF").setString("");nxt_oth.de("SER").setString("");
						nxt_oth.de("NBR").setString(""); nxt_oth.de("AMT").setDouble(0.0);
						
						oth.de("COD").setString(othCod);oth.de("NAM").setString(othNam);
						oth.de("REF").setString(othRef);oth.de("YEA").setString(othYea);
						oth.de("OFF").setString(othOff);oth.de("SER").setString(othSer);
						oth.de("NBR").setString(othNbr);oth.de("AMT").setDouble(amt);
					}
			}
		
		else if  (!subdoc.de("COD").getString("").equals("") && subdoc.de("AMT").getDouble(0.0) != 0.0)
			{
				
				KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)  doc.ds("OTH");
				// Only rows ranked before the edited one are searched, so a row never moves
				// downward. Example: with rows 1 and 2 filled and row 3 blank, a code and amount
				// entered on row 5 go to row 3 and row 5 is emptied.
				for (int i=1 ; i<=oth_sds.countDocuments() && i < subdoc.getRankOfDocument() ;i++) {
					DS_cashOth oth = (DS_cashOth)  oth_sds.at(i);
			
					if( (oth.de("COD").getString("").equals("") && oth.de("REF").getString("").equals("") && oth.de("YEA").getString("").equals("") &&
				 		oth.de("OFF").getString("").equals("") && oth.de("SER").getString("").equals("") &&	oth.de("NBR").getString("").equals("") &&
				 		oth.de("AMT").getDouble(0.0) == 0.0 ) )
						{
							String othCod = subdoc.de("COD").getString("");
							String othNam = subdoc.de("NAM").getString("");
							String othRef = subdoc.de("REF").getString("");
							String othYea = subdoc.de("YEA").getString("");
							String othOff = subdoc.de("OFF").getString("");
							String othSer = subdoc.de("SER").getString("");
							String othNbr = subdoc.de("NBR").getString("");
							double amt = subdoc.de("AMT").getDouble(0.0);
			
							subdoc.de("COD").setString("");subdoc.de("NAM").setString("");
							subdoc.de("REF").setString("");subdoc.de("YEA").setString("");
							subdoc.de("OFF").setString("");subdoc.de("SER").setString("");
							subdoc.de("NBR").setString("");subdoc.de("AMT").setDouble(0.0);
							
							oth.de("COD").setString(othCod);oth.de("NAM").setString(othNam);
							oth.de("REF").setString(othRef);oth.de("YEA").setString(othYea);
							oth.de("OFF").setString(othOff);oth.de("SER").setString(othSer);
							oth.de("NBR").setString(othNbr);oth.de("AMT").setDouble(amt);
							break;
							}
					}
			}
	}	
	
}

/*
 * Verifies the T1 > REG segment. Once office code, year and number are all filled, it sends a copy
 * of the segment to the middle tier under CHK_T1 and copies the returned GUA.AMT into AMT.ADT and
 * the returned REG.DAT into the document's DAT. If the result or its amount is missing, it raises
 * an error on AMT.ADT instead.
 */
package un.accounts.CreditingTrsGua;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

public class R_ChkT1 extends Rule implements C_CreditingTrsGua
{
	private D_CreditingTrsGua doc ;
	public R_ChkT1(D_CreditingTrsGua doc)
	{
		this.doc = doc ;
	}
	protected void apply(KernelEvent e) 
	{
		DataSet reg = doc.ds(T1).ds(REG);
		
		// Any blank key field ends the rule with no request and no error.
		if( "".equals(reg.ds(CUO).de(COD).getString("")) 
		||  "".equals(reg.de(YER).getString(""))
		||  "".equals(reg.de(NBR).getString("")))
		     return;
		
		DataSet source = new DataSet();
		source.copyFrom(reg);
		
		TransactionEvent te = doc.applyMiddleEvent(CHK_T1, source);
		DataSet result = te.getResult();
		
		if (result!=null && result.ds(GUA)!=null && 
			result.ds(GUA).de(AMT)!=null && result.ds(GUA).de(AMT).getContent()!=null) {
			
			doc.ds(AMT).de(ADT).copyFrom(result.ds(GUA).de(AMT));
			doc.ds(T1).ds(REG).de(DAT).copyFrom(result.ds(REG).de(DAT));
		}
		else
			setError(doc.ds(AMT).de(ADT), lng("T1 guarantee amount could not be retrieved"));
	}
	
	static public String lng(String property)
	{
		return 	IntlObj.createMessage("un.asyacc", property);
	}
}

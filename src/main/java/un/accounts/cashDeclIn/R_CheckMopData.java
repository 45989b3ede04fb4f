/*
 * Checks that a payment line's code and amount come together. The error goes on both fields when a
 * reference is given without either of them, or when exactly one of them is set.
 */
package un.accounts.cashDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckMopData extends Rule implements C_cashDeclIn
{

	public R_CheckMopData()
	{
		super();
	}

	public void apply(KernelEvent anEvent)
	{
		DataField dataField = anEvent.getDataField();
		D_cashDeclIn doc = (D_cashDeclIn) dataField.getDocument();
		DS_cashMop mopRecord = (DS_cashMop)dataField.getSubDocument();
		
		DataField codComp = mopRecord.de("COD");
		DataField refComp = mopRecord.de("REF");
		DataField bnkComp = mopRecord.de("BNK");
		DataField amtComp = mopRecord.de("AMT");
		
		// A reference with no code and a zero amount raises the error. This branch also passes the
		// reference field and DATA_VERIFY.
		if ((!refComp.getString("").equals(""))
		&&( (codComp.getString("").equals(""))) && (amtComp.getDouble(0.00D) == 0)) {
						setError(
			        getList(new MessageDestination[]{codComp, amtComp}),
							lng("Means of payment code and amount mandatory"),
                                                getList(new MessageDestination[]{codComp, refComp, amtComp}),
				        KernelEventConstants.DATA_VERIFY);
		} else
		if ((
			(!codComp.getString("").equals("")) ||
                        (amtComp.getDouble(0.00D) != 0)
			  )
			  && 
			  (
			     (codComp.getString("").equals("")) || 
			     (amtComp.getDouble(0.00D) == 0)
			  )) {
                setError(
                        getList(new MessageDestination[]{codComp, amtComp}),
                        lng("Means of payment code and amount mandatory"));
		}
	}

	public static String lng(String aToTranslate)
	{
		return (IntlObj.createMessage("un.asyacc", aToTranslate));
	}
}

/*
 * Flags an assessment reference that is only partly filled. When some but not all of the ASS year,
 * serial and number are filled, one error is put on all three fields.
 */
package un.accounts.cashDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckAssData extends Rule implements C_cashDeclIn
{

	public R_CheckAssData()
	{
		super();
	}

	public void apply(KernelEvent anEvent)
	{
		DataField dataField = anEvent.getDataField();
		D_cashDeclIn doc = (D_cashDeclIn) dataField.getDocument();
		DS_cashDecl declaration = (DS_cashDecl)dataField.getSubDocument();
		
		MessageDestination dest=getList(new MessageDestination[]{declaration.ds("ASS").de("YEA"),declaration.ds("ASS").de("SER"),declaration.ds("ASS").de("NBR")});
		
		// When all three fields are blank, nothing is checked. For example, a year alone with a
		// blank serial and number gives the error.
		if (!((declaration.ds("ASS").de("YEA").getString("").equals("")) 
			  && (declaration.ds("ASS").de("SER").getString("").equals("")) 
			  && (declaration.ds("ASS").de("NBR").getString("").equals("")))
			 ) 
		{
			if (
					(
							(declaration.ds("ASS").de("YEA").getString("").equals(""))
							||(declaration.ds("ASS").de("SER").getString("").equals(""))
							||(declaration.ds("ASS").de("NBR").getString("").equals(""))
					)
					) 
			setError(
					dest,
					lng("Assessment reference is incomplete"));
		}
	}

	public static String lng(String aToTranslate)
	{
		return (IntlObj.createMessage("un.asyacc", aToTranslate));
	}
}

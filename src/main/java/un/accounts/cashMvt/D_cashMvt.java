/*
 * Declares the cashMvt document model: an INSTANCE_ID key, an OPE segment with a DAT date, SFT and
 * NBR, and an MVT segment with TYP, a DAT date, and CUO, HOR, USR and USN fields. The other
 * define_ hooks are empty, so nothing else is attached, and texts are looked up under un.asyacc.
 */
package un.accounts.cashMvt;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;

import un.kernel.core.KDocument;

public final class D_cashMvt extends KDocument implements C_cashMvt
{

	/**
	 * Constructor
	 */
	public D_cashMvt()
	{
		super(lng("cashMvt"));
	}

	/**
	 * Implemented
	 */
	public void define_DataModel()
	{


		key(INSTANCE_ID);
		DataSet ope = seg(OPE);
		ope.add(DAT).setDateType();
		ope.add(SFT);
		ope.add(NBR);
		
		
		DataSet mvt = seg(MVT);
		mvt.add(TYP);
		mvt.add(DAT).setDateType();
		mvt.add(CUO); 
		mvt.add(HOR);
		mvt.add(USR);
		mvt.add(USN);
		
		// Information
		define_DataInformation();
	}

	/**
	 * Implemented
	 */
	public void define_DataInformation()
	{

	}

	/**
	 * Implemented
	 */
	public void define_FinderModel()
	{

	}

	/**
	 * Implemented
	 */
	public void define_ReferenceModel()
	{

	}

	/**
	 * Implemented
	 */
	public void define_CrossImplHTModel()
	{

	}

	/**
	 * Implemented
	 */
	public void define_AttachedFinderRule()
	{

	}

	public void define_ClientBusinessRule()
	{


	}


	static public String lng(String property)
	{
		return IntlObj.createMessage("un.asyacc",property);
	}

}

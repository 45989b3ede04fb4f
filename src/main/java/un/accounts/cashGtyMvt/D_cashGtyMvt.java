/*
 * Declares the data model of the cashGtyMvt document: an INSTANCE_ID key, flat ACC, MVT and TOT
 * segments, and an IDE segment with nested CUO and AST sub-segments. Every other define_ hook is
 * empty, so no finders, historized tables or rules are attached. Its name and any lng texts are
 * looked up under un.asyacc.
 */
package un.accounts.cashGtyMvt;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;

import un.kernel.core.KDocument;

public final class D_cashGtyMvt extends KDocument implements C_cashGtyMvt
{

	/**
	 * Constructor
	 */
	public D_cashGtyMvt()
	{
		super(lng("cashGtyMvt"));
	}

	/**
	 * Implemented
	 */
	public void define_DataModel()
	{

		key(INSTANCE_ID);
		DataSet acc = seg(ACC);
		acc.add(COD);
		acc.add(TYP);

		DataSet mvt = seg(MVT);
		mvt.add(TYP);
		mvt.add(DAT).setDateType();

		DataSet tot = seg(TOT);
		tot.add(DEB);
		tot.add(CRE);
		tot.add(BAL);

		DataSet ide = seg(IDE);
		DataSet cuo = ide.seg(CUO);
		cuo.add(COD);
		DataSet ast = ide.seg(AST);
		// AST has its own CUO sub-segment, separate from IDE/CUO, so two COD fields exist and are
		// reached by different paths.
		DataSet asycuo = ast.seg(CUO);
		asycuo.add(COD);
		ast.add(SER);
		ast.add(NBR);
		ast.add(DAT).setDateType();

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

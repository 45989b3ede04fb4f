/*
 * Declares the receipt tax document model: a key, a receipt segment, a declaration segment with a
 * nested reference, an IDE segment with a nested office code, numbered TAX lines from DS_Tax, and
 * the last updater. The remaining define_ hooks are left empty.
 */
package un.accounts.rcpTax;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;

import un.kernel.core.KDocument;

public final class D_RcpTax extends KDocument implements C_RcpTax {
	public D_RcpTax() {
		// The document name is the localized "rcpTax" message, not a literal string.
		super(lng("rcpTax"));
	}

	public void define_DataModel(){
		key(INSTANCE_ID);
		DataSet rcp = seg(RCP);
		rcp.add(YER);
		rcp.add(CUO);
		rcp.add(SER);
		rcp.add(NBR);
		rcp.add(DAT).setDateType();
		rcp.add(FLG);
		DataSet dec = seg(DEC);
		DataSet ref = dec.seg(REF);
		// YER and NBR here belong to the REF segment and are separate fields from the RCP
		// segment's YER and NBR.
		ref.add(YER);
		ref.add(NBR);
		dec.add(COD);
		DataSet ide = seg(IDE);
		ide.seg(CUO).add(COD);
		// Every TAX row is a DS_Tax, so rows with a blank tax code count as empty.
		numberedItm(TAX, new DS_Tax());
		add(LST);
		define_DataInformation();
	}
	
	public void define_DataInformation(){
	}

	public void define_FinderModel(){
	}
	
	public void define_ReferenceModel(){
	}
	
	public void define_CrossImplHTModel(){
	}
	
	public void define_AttachedFinderRule(){
	}
	
	public void define_ClientBusinessRule(){
	}
	
	/**
	 * Convenience method to acquire a localized message from the "un.asyacc" messages.
	 * 
	 * @param property  property key to search in the properties file
	 */
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}

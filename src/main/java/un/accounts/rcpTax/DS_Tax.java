/*
 * One numbered tax line with a code and an amount, counted as empty whenever its trimmed code is
 * blank, whatever the amount holds.
 */
package un.accounts.rcpTax;

import so.kernel.core.KNumberedSubDocument;

public class DS_Tax extends KNumberedSubDocument implements C_RcpTax {
	
	public void define_DataModel(){
		add(COD);
		add(AMT);
	}
	
	public void define_ClientBusinessRule(){
	}
	
	@Override
	public boolean isEmpty() {
		return de(COD).getString("").trim().equals("");
	}
}

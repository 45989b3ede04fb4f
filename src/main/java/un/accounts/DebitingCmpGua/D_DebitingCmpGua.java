/*
 * Defines the guarantee-debiting document: a keyed data model with office, amount,
 * guarantee-account, balance and declaration-reference segments, translated field labels, a
 * finder, and verification rules tied to fields. On DATA_VERIFY the office code fills in its name
 * from the historized office table. The declaration reference fetches the withdrawn amount and
 * date. A change to the withdrawn amount or the previous balance recomputes the current balance. A
 * document-init rule sets the work date, the default office and zero balances.
 */
package un.accounts.DebitingCmpGua;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public final class D_DebitingCmpGua extends KDocument
		implements C_DebitingCmpGua {
	public D_DebitingCmpGua() {
		super(DebitingCmpGua);
	}
	public void define_DataModel() {
		key(INSTANCE_ID);
		
		DataSet ds;
		
		// WDE is a top-level date field; the date rule added in define_ClientBusinessRule acts on
		// it.
		add(WDE).setDateType();
		add(TMZ);
		ds = seg(IDE);
		ds.add(COD);
		ds.add(NAM);
		ds = seg(AMT);
		ds.add(PRE);
		ds.add(WTD);
		ds = seg(GUA);
		ds.add(COD);
		ds.add(HOL);
		ds.add(NAM);
		ds.add(ADD);
		ds = seg(BAL);
		ds.add(PRE);
		ds.add(CUR);

		// The declaration reference nests under SAD then REG, and its office code sits one level
		// deeper, under CUO.
		DataSet normal = seg(SAD).seg(REG);
		normal.seg(CUO).add(COD);
		normal.add(DAT).setDateType();
		normal.add(YER);
		normal.add(SER);
		normal.add(NBR);
				
		// The locale is set before define_DataInformation runs, so the labels made by lng are
		// created after it.
		AWClientTranslator.setLocale(this);
		define_DataInformation();
	}
	
	public void define_DataInformation() {
		setHumanName(lng("Declaration Identification"));

		de(INSTANCE_ID).setHumanName(lng("GCF instance unique identifier")); 
		ds(IDE).de(COD).setHumanName(lng("Operation Office Code"));
		ds(IDE).de(NAM).setHumanName(lng("Operation Office Name"));

		ds(AMT).setHumanName(lng("Guarantee Amounts"));
		ds(AMT).de(PRE).setHumanName(lng("Limit Guarantee Amount"));
		ds(AMT).de(WTD).setHumanName(lng("Withdrawn Amount"));

		ds(GUA).setHumanName(lng("Transit guarantee account Identification"));
		ds(GUA).de(COD).setHumanName(lng("Guarantee Code"));
		ds(GUA).de(HOL).setHumanName(lng("Company Code"));
		ds(GUA).de(NAM).setHumanName(lng("Company Name"));
		ds(GUA).de(ADD).setHumanName(lng("Company Address"));
		
		ds(BAL).setHumanName(lng("Balance"));
		ds(BAL).de(PRE).setHumanName(lng("Previous Balance"));
		ds(BAL).de(CUR).setHumanName(lng("Current Balance"));
	}

	public void define_FinderModel() {
		define_Finder(F_DebitingCmpGua.finder);
	}

	public void define_ReferenceModel() {
	}

	public void define_CrossImplHTModel() {
		// Registers the office table and its event under the names that the date and lookup rules
		// below refer to.
		defineHistorizedTable(
			UN_CUO_TAB,
			CUO_TAB_EVENT);
	}

	public void define_AttachedFinderRule() {
	}

	public void define_ClientBusinessRule() {
		Rule rule = KR_HTSetDateFactory.getSetDateRule(
			this,
			UN_CUO_TAB,
			new DataField());
		
		de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);

		Data [] targets1 = {ds(IDE).de(NAM) };
		String [] targets1Name = {"CUO_NAM"};
		// Looks up the entered office code in column CUO_COD of UN_CUO_TAB and copies column
		// CUO_NAM into the office name field.
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(
			this,
			UN_CUO_TAB,
			0,
			"CUO_COD",
			targets1,
			targets1Name
		);
		ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
		ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		ds(GUA).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		
		ds(SAD).ds(REG).addRule(new R_ChkSAD(this), KernelEventConstants.DATA_VERIFY);

		ds(AMT).de(WTD).addRule(new R_WithdrawalAmount(this), KernelEventConstants.DATA_VERIFY);
				
		// Each of the two fields gets its own R_CurrentBalance instance, so the current balance is
		// recomputed whichever of the two inputs changes.
		ds(BAL).de(PRE).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);
		ds(AMT).de(WTD).addRule(new R_CurrentBalance(), KernelEventConstants.DATA_VERIFY);


		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

		define_AttachedFinderRule();
	}

	static public String lng(String c) { return IntlObj.createMessage("un.asyacc", c); }
}

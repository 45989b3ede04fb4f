/*
 * Describes the prepaid refund document. define_DataModel builds its segments and the numbered
 * list of tax lines, and define_CrossImplHTModel registers the customs office and currency tables.
 * define_ClientBusinessRule wires rules that set the working date, fill names from those tables
 * and, outside New operations, load the tax breakdown. applyMiddleEvent adds the document's
 * language fields to the data set of a server call before passing it on.
 */
package un.accounts.refundprepaid;

import so.kernel.core.AbstractOperation;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.R_DecompteTaxes;
import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public final class D_RefundPrepaid extends KDocument implements C_RefundPrepaid{  			

	/********************************************************************************
	 *                               CONSTRUCTEUR                                   *
	 ********************************************************************************/
	
	public D_RefundPrepaid(){
		super("prepaid");
	}
	
	/********************************************************************************
	 *                       DEFINITION DU MODEL DE DONNEES                         *
	 ********************************************************************************/
	
	public void define_DataModel() {

		key(INSTANCE_ID);
		
		// operation info
		DataSet ope = seg(OPE);
		ope.add(DAT).setDateType();
		ope.add(SFT);
		ope.add(NBR);
		// working date
		add(WDE);
		add(TMZ);
		
		
		// receipt info
		DataSet ide = seg(IDE);
		ide.add(COD);
		ide.add(NAM);
		ide.add(YEA);
		ide.add(SER);
		ide.add(NBR);
		ide.add(DAT).setDateType();
		ide.add(TIM);
		
		// total amount paid
		DataSet amt = seg(AMT); 
		amt.add(TOT);
		
		// payment currency
		DataSet cur = seg(CUR); 
		cur.add(COD);
		cur.add(NAM);
		
		// account
		DataSet acc = seg(ACC);
		acc.add(COD);
		acc.add(HOL);
		acc.add(NAM);
		acc.add(ADD);
		
		// single administrative document (SAD) registration
		DataSet sad = seg(SAD);
		sad.add(TYP);   // document type
		sad.add(PRC);   // procedure id
		
		// registration number
		DataSet reg = sad.seg(REG);
		// REG and AST are nested under SAD, so their fields are reached as ds(SAD).ds(REG) and
		// ds(SAD).ds(AST), and their YER, SER and NBR keys stay apart from those of IDE.
		reg.add(YER);
		reg.add(SER);
		reg.add(NBR);
		reg.add(DAT).setDateType();
		
		// assessment information
		DataSet ast = sad.seg(AST);
		ast.add(YER);
		ast.add(SER);
		ast.add(NBR);
		ast.add(DAT).setDateType();

		add(TYP);   // document type
		
		// Each TAX line is a DS_Tax with its own COD, NAM and AMT.
		numberedItm(TAX, new DS_Tax() );
		
		AWClientTranslator.setLocale(this);
		

	}

	/********************************************************************************
	 *                           DEFINITION DU MODELE DE FINDER                     *
	 ********************************************************************************/
	
	public void define_FinderModel() {
		
		define_Finder(F_RefundPrepaid.finder);
		
	}	
	
	/********************************************************************************
	 *                 D_REFERENCE: DEFINITION DES VUES RESEAU, INTERNET ET APPLET  *
	 ********************************************************************************/
	
	
	
	public void define_ReferenceModel() {}
	
	public void define_CrossImplHTModel(){
		// Both tables are declared here with their load events, so the date and connector rules
		// built in define_ClientBusinessRule can refer to them by name.
		defineHistorizedTable(CUO_TAB, CUO_TAB_EVENT);
		defineHistorizedTable(CUR_TAB, CUR_TAB_EVENT); 
		
	}

	public void define_AttachedFinderRule() {
		
	}
	
	/********************************************************************************
	 *                     DEFINITION DES REGLES METIER                             *
	 ********************************************************************************/
	
	public void define_ClientBusinessRule() {
		
		define_AttachedFinderRule();
		
		// R_Init_Doc sets WDE from the server date when the document is initialised.
		addRule( new R_Init_Doc(),KernelEventConstants.DOCUMENT_INIT);
		
		Rule rule1 = KR_HTSetDateFactory.getSetDateRule(this,CUO_TAB, new DataField());
		// Each historized table gets its own date rule, and both run when WDE is verified.
		de(WDE).addRule(rule1, KernelEventConstants.DATA_VERIFY);
		
		Rule rule2 = KR_HTSetDateFactory.getSetDateRule(this,CUR_TAB, new DataField());
		de(WDE).addRule(rule2, KernelEventConstants.DATA_VERIFY);
		
		Data[] targets1 = {ds(IDE).de(NAM)};
		String[] targets1Name = {CUO_NAM};
		// When IDE.COD is verified, the customs office table is searched on CUO_COD and the
		// matching CUO_NAM is written to IDE.NAM; the currency rule below does the same for
		// CUR.COD and CUR.NAM.
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, CUO_TAB, 0, CUO_COD, targets1, targets1Name);
		ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
		
		Data[] targets2 = {ds(CUR).de(NAM)};
		String[] targets2Name = {CUR_NAM};
		Rule ruleTarget2 = KR_HTConnectorFactory.getHTConnectorRule(this, CUR_TAB, 0, CUR_COD, targets2, targets2Name);
		ds(CUR).de(COD).addRule(ruleTarget2, KernelEventConstants.DATA_VERIFY);
		
		AbstractOperation startedOperation =  super.getStartedOperation();
		
		// A document opened under any named operation except New, such as Refund, gets the tax
		// breakdown rule; with no started operation, none is added.
		if(startedOperation!=null && !OC_NEW.equals(startedOperation.getName())){
			addRule(new R_DecompteTaxes(C_RefundPrepaid.GET_DECOMPTE), KernelEventConstants.DOCUMENT_INIT,101);
		}
	}
	
	@Override
	public TransactionEvent applyMiddleEvent(
			int m_interactionModel, DataSet dataSet) {
		// copy the language information into the event data set
		if(dataSet == null || dataSet.de(LNG)==null)
		{
			if(dataSet!=null && de(LNG)!=null){
				dataSet.add(LNG).copyFrom(de(LNG));
				dataSet.add("LCT").copyFrom(de("LCT"));
			}
		}
		return super.applyMiddleEvent(m_interactionModel, dataSet);
	}
	
}

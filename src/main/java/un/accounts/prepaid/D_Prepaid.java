/*
 * Defines the prepaid receipt document: its fields and segments, its finder, two historized
 * reference tables, and the client rules that fill and check them. When client rules are set up,
 * WDE gets today's date. Verifying WDE re-dates the office and currency table lookups, and office
 * and currency codes fill their names from those tables. Server calls made through
 * applyMiddleEvent carry the document's language fields when the request lacks them.
 */
package un.accounts.prepaid;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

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

public final class D_Prepaid extends KDocument implements C_Prepaid
{

    public D_Prepaid()
    {
        super("prepaid");
    }

    public void define_DataModel()
    {
        // INSTANCE_ID is the document key.
        this.key(C_Prepaid.INSTANCE_ID);

        DataSet ope = seg(C_Prepaid.OPE);
        ope.add(C_Prepaid.DAT).setDateType();
        ope.add(C_Prepaid.SFT);
        ope.add(C_Prepaid.NBR);

        this.add(C_Prepaid.WDE);
        this.add(C_Prepaid.TMZ);

        DataSet ide = seg(C_Prepaid.IDE);
        ide.add(C_Prepaid.COD);
        ide.add(C_Prepaid.NAM);
        ide.add(C_Prepaid.YEA);
        ide.add(C_Prepaid.SER);
        ide.add(C_Prepaid.NBR);
        ide.add(C_Prepaid.DAT).setDateType();
        ide.add(C_Prepaid.TIM);

        DataSet amt = seg(C_Prepaid.AMT);
        amt.add(C_Prepaid.TOT);

        DataSet cur = seg(C_Prepaid.CUR);
        cur.add(C_Prepaid.COD);
        cur.add(C_Prepaid.NAM);

        DataSet acc = seg(C_Prepaid.ACC);
        acc.add(C_Prepaid.COD);
        acc.add(C_Prepaid.HOL);
        acc.add(C_Prepaid.NAM);
        acc.add(C_Prepaid.ADD);

        DataSet sad = seg(C_Prepaid.SAD);
        sad.add(C_Prepaid.TYP);
        sad.add(C_Prepaid.PRC);

        // REG and AST are nested inside SAD, and each holds a year, serial, number and date.
        DataSet reg = sad.seg(C_Prepaid.REG);
        reg.add(C_Prepaid.YER);
        reg.add(C_Prepaid.SER);
        reg.add(C_Prepaid.NBR);
        reg.add(C_Prepaid.DAT).setDateType();

        DataSet ast = sad.seg(C_Prepaid.AST);
        ast.add(C_Prepaid.YER);
        ast.add(C_Prepaid.SER);
        ast.add(C_Prepaid.NBR);
        ast.add(C_Prepaid.DAT).setDateType();

        this.add(C_Prepaid.TYP);

        // TAX holds numbered DS_Tax lines.
        this.numberedItm(C_Prepaid.TAX, new DS_Tax());

	    AWClientTranslator.setLocale(this);
	}


	public void define_FinderModel()
	{
		this.define_Finder(F_Prepaid.finder);
	}


    public void define_ReferenceModel()
    {
    }

    /**
     * define_CrossImplHTModel
     */

    public void define_CrossImplHTModel()
    {
        // The set-date and connector rules in define_ClientBusinessRule refer to these tables by
        // the same names.
        this.defineHistorizedTable(C_Prepaid.CUO_TAB,
                                   C_Prepaid.CUO_TAB_EVENT);

        this.defineHistorizedTable(C_Prepaid.CUR_TAB,
                                   C_Prepaid.CUR_TAB_EVENT);
    }


    public void define_AttachedFinderRule()
    {
    }


    public void define_ClientBusinessRule()
    {
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        this.define_AttachedFinderRule();
        
        this.addRule(new R_Init_Doc(),KernelEventConstants.DOCUMENT_INIT);
        try {
			// Formatting and re-parsing with dd/MM/yyyy drops the time part, so 14:35 becomes
			// midnight of the same day. If an exception occurs, WDE keeps its previous content.
			this.de(C_Prepaid.WDE).tryToSetContent(formatter.parse(formatter.format(new Date())));
			this.de(C_Prepaid.WDE).changeOriginalContent();
		} catch (Exception e) {
		}
		
		// When WDE is verified, these rules set the office and currency tables to that date, so
		// lookups follow the document date.
		Rule rule1 = KR_HTSetDateFactory.getSetDateRule(this, C_Prepaid.CUO_TAB, new DataField());
		this.de(C_Prepaid.WDE).addRule(rule1, KernelEventConstants.DATA_VERIFY);

		Rule rule2 = KR_HTSetDateFactory.getSetDateRule(this, C_Prepaid.CUR_TAB, new DataField());
		this.de(C_Prepaid.WDE).addRule(rule2, KernelEventConstants.DATA_VERIFY);
		
		

		Data[] targets1 =
		{ this.ds(C_Prepaid.IDE).de(C_Prepaid.NAM) };
		String[] targets1Name =
		{ C_Prepaid.CUO_NAM };
		// When IDE COD is verified, this rule finds the row whose CUO_COD equals the code and
		// writes its CUO_NAM into IDE NAM. Targets and target names are paired by position.
		Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this,
																	C_Prepaid.CUO_TAB,
																	0,
																	C_Prepaid.CUO_COD,
																	targets1,
																	targets1Name);

		this.ds(C_Prepaid.IDE).de(C_Prepaid.COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

		Data[] targets2 =
		{ this.ds(C_Prepaid.CUR).de(C_Prepaid.NAM) };
		String[] targets2Name =
		{ C_Prepaid.CUR_NAM };
		Rule ruleTarget2 = KR_HTConnectorFactory.getHTConnectorRule(this,
																	C_Prepaid.CUR_TAB,
																	0,
																	C_Prepaid.CUR_COD,
																	targets2,
																	targets2Name);

		this.ds(C_Prepaid.CUR).de(C_Prepaid.COD).addRule(ruleTarget2, KernelEventConstants.DATA_VERIFY);
        
        

		AbstractOperation startedOperation = super.getStartedOperation();
		// If there is no started operation, or the operation is New, no tax breakdown rule is
		// attached.
		if(startedOperation != null && !"New".equals(startedOperation.getName()))
        {
            this.addRule(new R_DecompteTaxes(C_Prepaid.GET_DECOMPTE),KernelEventConstants.DOCUMENT_INIT, 101);
        }
	}


	@Override
	public TransactionEvent applyMiddleEvent(int id, DataSet data)
	{
		// Language fields are added only when the request lacks LNG and the document has it. A
		// caller's own LNG is kept, and a null request goes straight through.
		if(data != null && data.de(C_Prepaid.LNG) == null && this.de(C_Prepaid.LNG) != null)
		{
			data.add(C_Prepaid.LNG).copyFrom(this.de(C_Prepaid.LNG));
			data.add("LCT").copyFrom(this.de("LCT"));
		}
			
		return super.applyMiddleEvent(id, data);
	}

}

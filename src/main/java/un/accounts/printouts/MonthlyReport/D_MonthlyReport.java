/*
 * Defines the document named MonthlyReport: its data model, finder, historized office table and
 * the rules fired on its fields. define_DataModel builds a keyed record with working date, time
 * zone, year and month, plus an office segment (code, name, all-offices flag) and a report segment
 * of three mutually exclusive flags. define_ClientBusinessRule attaches rules to each field for
 * DATA_VERIFY, and R_Init_Document on DOCUMENT_INIT fills the working date and the default report
 * type.
 */
package un.accounts.printouts.MonthlyReport;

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

public final class D_MonthlyReport extends KDocument implements C_MonthlyReport
{
    public D_MonthlyReport()
    {
        super("MonthlyReport"); 
    }

    public void define_DataModel()
    {
        key(INSTANCE_ID);

        add(WDE);
        add(TMZ);

        add(YEA);
        add(MTH);
         
        DataSet cuo = seg(CUO);
        
        cuo.add(COD);
        cuo.add(NAM);
        cuo.add(ALL);
        
        DataSet r = seg(RPT);
        r.add(TYP);
        r.add(MEA);
        r.add(BUD);
                
        AWClientTranslator.setLocale(this); 
    }

    public void define_FinderModel()
    {
        define_Finder(F_MonthlyReport.finder);
    }

    public void define_ReferenceModel()
    {
    }

    public void define_CrossImplHTModel()
    {
        defineHistorizedTable(UN_CUO_TAB,CUO_TAB_EVENT);  
    }

    public void define_ClientBusinessRule()
    {
        // Attached to WDE so that verifying the working date fires the set-date rule for
        // UN_CUO_TAB.
        Rule r_fillCUO = KR_HTSetDateFactory.getSetDateRule(this,UN_CUO_TAB,new DataField());
        de(WDE).addRule(r_fillCUO,KernelEventConstants.DATA_VERIFY);

        de(YEA).addRule(new R_Year(),KernelEventConstants.DATA_VERIFY);
        
        de(MTH).addRule(new R_Month(),KernelEventConstants.DATA_VERIFY);

        // One rule class serves all three flags; it reads which field fired the event and clears
        // the other two.
        ds(RPT).de(TYP).addRule(new R_CheckBoxGroup_ReportType(),KernelEventConstants.DATA_VERIFY);
        ds(RPT).de(MEA).addRule(new R_CheckBoxGroup_ReportType(),KernelEventConstants.DATA_VERIFY);
        ds(RPT).de(BUD).addRule(new R_CheckBoxGroup_ReportType(),KernelEventConstants.DATA_VERIFY);
       
        // Both the code and the all-offices flag run R_CheckOffice, so toggling ALL either clears
        // and disables COD or enables it again.
        ds(CUO).de(COD).addRule(new R_CheckOffice(),KernelEventConstants.DATA_VERIFY);
        ds(CUO).de(ALL).addRule(new R_CheckOffice(),KernelEventConstants.DATA_VERIFY);
       
        de(MTH).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        de(YEA).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
                
        Data[] origin_deps1 = new Data[] { ds(CUO).de(NAM) };
        String[] dest_prop_deps1 = new String[] { "CUO_NAM" };
        // Looks the office code up in UN_CUO_TAB by its CUO_COD column and copies the table's
        // CUO_NAM into the segment's NAM field; it is added to COD after R_CheckOffice.
        Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(
                this,
                C_MonthlyReport.UN_CUO_TAB,0,
                "CUO_COD",
                origin_deps1,
                dest_prop_deps1);
        ds(CUO).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
       
        this.addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
    }
}

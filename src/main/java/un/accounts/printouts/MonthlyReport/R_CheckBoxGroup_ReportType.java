/*
 * Keeps the three report-type checkboxes TYP, MEA and BUD mutually exclusive: when the field that
 * fired the event is ticked, the other two are set to false. Any field other than TYP or MEA is
 * handled as BUD. Unticking a box leaves the others as they are, so all three can end up clear.
 */
package un.accounts.printouts.MonthlyReport;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CheckBoxGroup_ReportType extends Rule implements C_MonthlyReport
{
    public void apply(KernelEvent e)
    {
        Document doc = e.getData().getDocument(); 

        if (e.getDataField() == doc.ds(RPT).de(TYP))
        {
          if (doc.ds(RPT).de(TYP).getBoolean(false))
          { 
              doc.ds(RPT).de(MEA).tryToSetContent(false);
              doc.ds(RPT).de(BUD).tryToSetContent(false);
              // Records the cleared values as the fields' original content as well as their
              // current content.
              doc.ds(RPT).de(MEA).changeOriginalContent();
              doc.ds(RPT).de(BUD).changeOriginalContent();
          }
        }
        else if (e.getDataField() == doc.ds(RPT).de(MEA))
        {
          if (doc.ds(RPT).de(MEA).getBoolean(false))
          { 
              doc.ds(RPT).de(BUD).tryToSetContent(false);
              doc.ds(RPT).de(TYP).tryToSetContent(false);
              doc.ds(RPT).de(BUD).changeOriginalContent();
              doc.ds(RPT).de(TYP).changeOriginalContent();
          }
        }
        else
        {
            if (doc.ds(RPT).de(BUD).getBoolean(false))
            { 
                doc.ds(RPT).de(TYP).tryToSetContent(false);
                doc.ds(RPT).de(MEA).tryToSetContent(false);
                doc.ds(RPT).de(TYP).changeOriginalContent();
                doc.ds(RPT).de(MEA).changeOriginalContent();
            }

        }

    }
 
}

/*
 * Ties the office code to the all-offices flag: when ALL is ticked the code is blanked and
 * disabled, otherwise it is enabled, and an enabled code that is empty or only blanks raises an
 * input-required error. The rule runs on verify of either field, so a change to either one
 * re-evaluates the pair.
 */
package un.accounts.printouts.MonthlyReport;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckOffice extends Rule implements C_MonthlyReport
{
    public void apply(KernelEvent e)
    {
        Document doc = e.getData().getDocument();
        DataField d1 = doc.ds(CUO).de(COD);
        DataField d2 = doc.ds(CUO).de(ALL);
         if(d2.getBoolean(false))
         {
          d1.tryToSetOriginalContent("");
          d1.setEnabled(false);
         }
         else
          {
          d1.setEnabled(true);  
         }
         checkMandatoryDataElement(d1);
    }

private boolean checkMandatoryDataElement(DataField d)
{
 // A disabled code, meaning all offices are chosen, is never required.
 if(!d.isEnabled()) return false;
 if( (d.isEnabled()) && (d.getContent()==null || d.getContentString().trim().equals("")) ) {
      String human = d.getHumanName();
      // The message uses the field's human name when it has one and falls back to its internal
      // name.
      if (human != null) setError(d, human+", "+lng("input required1")+" ", getList(new MessageDestination[]{d}));
      else                setError(d,d.getName()+", "+lng("input required2")+" ", getList(new MessageDestination[]{d}));
      return true;
    }
    return false;
}

 public static String lng(String prop)  {
  return IntlObj.createMessage("un.asyacc", prop);
  }


}

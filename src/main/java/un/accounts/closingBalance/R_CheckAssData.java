/*
 * Validates the assessment reference on each declaration line when its ASS segment is verified.
 * Year, serial and number must be either all empty or all filled.
 */
package un.accounts.closingBalance;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckAssData extends Rule implements C_ClosingBalance
{
  /**
  ctor
  */
  public R_CheckAssData()
  {}

  // ---------------------------------------------------------------------
  /** Method Overriding. */
  public void apply(KernelEvent e)
  {
    DataField d = e.getDataField();
    D_ClosingBalance doc = (D_ClosingBalance)d.getDocument();
    DS_creditDecl     decl = (DS_creditDecl)d.getSubDocument();

    // Groups the three fields so that an error marks all of them.
    MessageDestination md = getList(new MessageDestination[]{ decl.ds("ASS").de(YEA),
                                                       decl.ds("ASS").de(SER),
                                                       decl.ds("ASS").de(NBR)});


    if(!(   decl.ds("ASS").de(YEA).getString("").equals("")
         && decl.ds("ASS").de(SER).getString("").equals("")
         && decl.ds("ASS").de(NBR).getString("").equals(""))
      )
    {
      // Example: year and serial filled but number empty gives the error; all three blank passes.
      if(   decl.ds("ASS").de(YEA).getString("").equals("")
         || decl.ds("ASS").de(SER).getString("").equals("")
         || decl.ds("ASS").de(NBR).getString("").equals(""))
      {
          setError(md, lng("Assessment reference is incomplete"));
      }
    }
  }

  //--------------------------
  private static String lng(String p_id)
  {
    return IntlObj.createMessage("un.asyacc", p_id);
  }

}

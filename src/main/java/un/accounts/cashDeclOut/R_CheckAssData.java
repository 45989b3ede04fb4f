/*
 * Checks a declaration row's assessment reference, made up of ASS.YEA, ASS.SER and ASS.NBR. All
 * three must be empty or all three filled; a partial reference raises one error on all three
 * fields.
 */
package un.accounts.cashDeclOut;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckAssData extends Rule implements C_cashDeclOut
{

  public R_CheckAssData()
  {
    //nothing to do
  }

  public void apply(KernelEvent e)
  {
    DataField d = e.getDataField();
    D_cashDeclOut doc = (D_cashDeclOut)d.getDocument();
    DS_cashDecl decl = (DS_cashDecl)d.getSubDocument();
    // The destination list is built up front so the error marks all three parts, whichever one is
    // missing.
    MessageDestination md = getList(new MessageDestination[]{decl.ds("ASS").de("YEA"),decl.ds("ASS").de("SER"),decl.ds("ASS").de("NBR")});

    // Either all assessment reference parts are empty or all are filled
    if (!(decl.ds("ASS").de("YEA").getString("").equals("") && decl.ds("ASS").de("SER").getString("").equals("") && decl.ds("ASS").de("NBR").getString("").equals(""))) {
      // This is reached only when at least one part is filled. Any empty part then makes the
      // reference partial; for example, YEA and NBR filled with SER empty gives the error.
      if (decl.ds("ASS").de("YEA").getString("").equals("") || decl.ds("ASS").de("SER").getString("").equals("") || decl.ds("ASS").de("NBR").getString("").equals("")) {
	      setError(md,lng("Assessment reference is incomplete"));
      }
    }

  }

  static public String lng(String property) {return IntlObj.createMessage("un.asyacc",property);}


}

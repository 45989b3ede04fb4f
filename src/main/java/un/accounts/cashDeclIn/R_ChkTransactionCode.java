/*
 * Flags an other-transaction code that appears on more than one line. It counts the lines in the
 * OTH list whose code equals the changed field's value and attaches an error to the edited line's
 * code when the count exceeds one.
 */
package un.accounts.cashDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

/*
 * Flags a transaction code that is used on more than one line.
 */
public class R_ChkTransactionCode extends Rule implements C_cashDeclIn {

  public void apply(KernelEvent e) {

    DataField d = e.getDataField();
    // A disabled field raises no duplicate error, and neither does an empty code.
    if(!d.isEnabled())
        return;
    DS_cashOth oth = (DS_cashOth) d.getSubDocument();

    D_cashDeclIn doc = (D_cashDeclIn) d.getDocument();

    String code = d.getString("");
    if (code == null || code.equals("")) return;
    else{
       int count = 0;
       KNumberedSubDataSet itm_oth = (KNumberedSubDataSet) doc.ds("OTH");
       // Lines are numbered from 1, so the loop runs up to countDocuments inclusive. The edited
       // line counts itself, so a count of 1 means the code is unique. For example, codes A, B, A
       // give a count of 2 for A.
       for(int j=1; j<=itm_oth.countDocuments();j++){
         DataSet itm = itm_oth.getDocument(j).getNormal();
         String transacton_code = itm.de("COD").getString("");
         if(transacton_code.equals(code))
            count++;
       }
       if(count > 1)
         setError(oth.de("COD"), lng("Transaction code already used"),KernelEventConstants.DATA_VERIFY);
    }

  }
  static public String lng(String property) {
    return IntlObj.createMessage("un.asyacc", property);}
    }

/*
 * Copies the changed amount, read as 0.0 when unset, into the TOT field of its own data set and
 * into the AMT field of the document's SIG data set.
 */
package un.accounts.cashOthOut;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CarryTotal extends Rule implements C_cashOthOut
{
 public void apply (KernelEvent e)
 {
  DataField d= e.getDataField ();
  DataSet amt= d.getParent ();

  // Set display total
  amt.de (TOT).setDouble (d.getDouble (0.0));

  // Set finder field
  D_cashOthOut doc= (D_cashOthOut) d.getDocument ();
  // Without a document, only the parent's total is updated.
  if (doc== null) return;
  doc.ds (SIG).de (AMT).setDouble (d.getDouble (0.0));
 }
}

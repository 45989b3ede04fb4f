/*
 * Checks a means-of-payment line against a limit for its code. For a non-empty code it looks up
 * MOP_VAL for that code in UN_MOP_TAB as of the document's WDE date. It flags both the code and
 * the amount when the amount is above the first value found.
 */
package un.accounts.cashOthOut;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckMopLimit extends Rule implements C_cashOthOut
{
 public void apply (KernelEvent e)
 {
  // Get cashMop subDocument
  DataField d= e.getDataField ();
  D_cashOthOut doc= (D_cashOthOut) d.getDocument ();
  DS_cashMop mop= (DS_cashMop) d.getSubDocument ();

  String fld_cod= mop.de (COD).getString ("");
  double fld_amt= mop.de (AMT).getDouble (0);

  // An empty code skips the lookup, so a line with only an amount raises no limit error here.
  if (fld_cod.equals ("")) return;
  // Look up the means of payment limit
  ArefHTCompatible verifier= VerifierDelegator.getVerifier (doc);
  Date wde= (Date) doc.de (WDE).getContent ();

  Iterator count= verifier.find ("UN_MOP_TAB", wde, "MOP_VAL", "MOP_COD", fld_cod.trim ());
  if (count.hasNext ())
  {
   // The test is strictly greater: with a limit of 500.0, an amount of 500.0 passes and 500.01
   // fails.
   if (fld_amt> ((Double) count.next ()).doubleValue ())
   {
    setError (getList (new MessageDestination [] {mop.de (COD), mop.de (AMT)}), lng ("Means of payment limit exceeded"));
   }
  }
  // Closed whether a row was found or not; an unknown code raises no error here.
  if (count!= null) verifier.closeIterator (count);
 }


 static public String lng (String s)
 {
  return IntlObj.createMessage ("un.asyacc", s);
 }
}

/*
 * Checks that a non-empty bank code on a means-of-payment line exists under BNK_COD in UN_BNK_TAB
 * as of the document's WDE date. If it does not, the BNK field is flagged.
 */
package un.accounts.cashOthOut;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckValidBankCode extends Rule implements C_cashOthOut
{
 public void apply (KernelEvent e)
 {
  // Get cashMop subDocument
  DataField d= e.getDataField ();
  D_cashOthOut doc= (D_cashOthOut) d.getDocument ();
  DS_cashMop mop= (DS_cashMop) d.getSubDocument ();
  String fld_cod= mop.de (BNK).getString ("");

  // An empty bank code is accepted without a lookup.
  if (fld_cod.equals ("")) return;

  // Bank code verify.
  boolean count;
  ArefHTCompatible verifier= VerifierDelegator.getVerifier (doc);
  Date wde= (Date) doc.de (WDE).getContent ();

  // The code is looked up as entered, without the trim used in the other table lookups.
  count= verifier.contains ("UN_BNK_TAB", wde, "BNK_COD", fld_cod);
  if (count) return;

  setError (mop.de (BNK), lng ("Bank code does not exist"));
 }


 static public String lng (String s)
 {
  return IntlObj.createMessage ("un.asyacc", s);
 }
}

/*
 * Validates one other-payment line and sets which of its fields can be edited. An empty
 * transaction code is accepted only when amount, year, office, serial, number and reference are
 * all empty too. Otherwise the ATO_FRM value for the code is looked up in UN_ATO_TAB as of the
 * document's WDE date, and it picks one of two layouts. "0" clears and locks year, office, serial
 * and number and requires reference and amount. Any other value unlocks those four fields and
 * requires them along with the amount.
 */
package un.accounts.cashOthOut;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckOthData extends Rule implements C_cashOthOut
{
 public void apply (KernelEvent e)
 {
  // Get cashOth subDocument
  DataField d= e.getDataField ();
  D_cashOthOut doc= (D_cashOthOut) d.getDocument ();
  DS_cashOth oth= (DS_cashOth) d.getSubDocument ();
  // The rule needs both the document and the line; if either is missing it does nothing.
  if (doc== null || oth== null) return;

  String fld_cod= oth.de (COD).getString ("");
  if (fld_cod.equals (""))
  /* If transaction code is empty but amount or another field is filled */
  {
   // NAM is not part of this test, so a line that holds only a name passes without error.
   if (oth.de (AMT).getDouble (0)!= 0.0 || (!oth.de (YEA).getString ("").equals ("")) || (!oth.de (OFF).getString ("").equals (""))
       || (!oth.de (SER).getString ("").equals ("")) || (!oth.de (NBR).getString ("").equals ("")) || (!oth.de (REF).getString ("").equals ("")))
   {
    MessageDestination cleanCheck= getList (new MessageDestination [] {oth.de (COD), oth.de (YEA), oth.de (OFF), oth.de (SER),
                                                  oth.de (NBR), oth.de (REF), oth.de (AMT)});
    setError (oth.de (COD), lng ("Transaction code mandatory"), cleanCheck, KernelEventConstants.DATA_VERIFY);
   }
   // A codeless line gets no table lookup and no change to which fields are enabled.
   return;
  }

  // Get DataFields
  String fld_refYea= oth.de (YEA).getString ("");
  String fld_refOff= oth.de (OFF).getString ("");
  String fld_refSer= oth.de (SER).getString ("");
  String fld_refNbr= oth.de (NBR).getString ("");
  String fld_ref= oth.de (REF).getString ("");
  double fld_amt= oth.de (AMT).getDouble (0);

  // Get reference fields in atocode table
  ArefHTCompatible verifier= VerifierDelegator.getVerifier (doc);
  Date wde= (Date) doc.de (WDE).getContent ();

  Iterator count= verifier.find ("UN_ATO_TAB", wde, "ATO_FRM", "ATO_COD", fld_cod.trim ());
  if (count.hasNext ())
  {
   // The value is compared with the string "0" through equals, so only a String "0" selects the
   // reference-only layout. Any other value or type takes the full-reference branch below.
   if (count.next ().equals ("0"))
   // If from is 0
   {
    // Modify display
    oth.de (YEA).setString ("");
    oth.de (OFF).setString ("");
    oth.de (SER).setString ("");
    oth.de (NBR).setString ("");
    oth.de (YEA).setEnabled (false);
    oth.de (OFF).setEnabled (false);
    oth.de (SER).setEnabled (false);
    oth.de (NBR).setEnabled (false);
    // Reference and amount fields should not be empty
    oth.de (REF).setEnabled (true);
    oth.de (AMT).setEnabled (true);
    if (fld_ref.equals ("") || fld_amt== 0.0)
    {
     setError (getList (new MessageDestination [] {oth.de (REF), oth.de (AMT), oth.de (COD)}), lng ("Transaction code, reference and amount mandatory"));
    }
    // This branch returns early, so it must close the iterator itself instead of reaching the
    // shared close at the end.
    verifier.closeIterator (count);
    return;
   }
   // All reference fields, code and amount should not be empty
   oth.de (YEA).setEnabled (true);
   oth.de (OFF).setEnabled (true);
   oth.de (SER).setEnabled (true);
   oth.de (NBR).setEnabled (true);
   oth.de (AMT).setEnabled (true);
   // REF is not required here, and its enabled state is left as it was.
   if (fld_refYea.equals ("") || fld_refOff.equals ("") || fld_refSer.equals ("") || fld_refNbr.equals ("") || fld_amt== 0.0)
   {
    setError (getList (new MessageDestination [] {oth.de (YEA), oth.de (OFF), oth.de (SER), oth.de (NBR), oth.de (AMT), oth.de (COD)}), lng ("Reference year, office, serial, number and amount mandatory"));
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

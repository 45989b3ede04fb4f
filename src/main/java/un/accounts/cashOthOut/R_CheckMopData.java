package un.accounts.cashOthOut;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_CheckMopData extends Rule implements C_cashOthOut
{
 public void apply (KernelEvent e)
 {
  // Get cashMop subDocument
  DataField d= e.getDataField ();
  D_cashOthOut doc= (D_cashOthOut) d.getDocument ();
  DS_cashMop mop= (DS_cashMop) d.getSubDocument ();

  // Get DataFields
  DataField codfield= mop.de (COD);
  DataField refield= mop.de (REF);
  DataField bnkfield= mop.de (BNK);
  DataField amtfield= mop.de (AMT);

  // The first case is a reference with neither code nor amount. The error also lists the reference
  // field and is raised for DATA_VERIFY.
  if (!refield.getString ("").equals ("") && codfield.getString ("").equals("") && amtfield.getDouble (0)== 0.0)
  // If reference is not empty but reference code is empty and amount is zero
  {
   setError (getList (new MessageDestination [] {codfield, amtfield}), lng ("Means of payment code and amount mandatory"), getList (new MessageDestination [] {codfield, refield, amtfield}), KernelEventConstants.DATA_VERIFY);
  }
  else if (  (!codfield.getString ("").equals ("") || amtfield.getDouble (0)!= 0.0)
          && ( codfield.getString ("").equals ("") || amtfield.getDouble (0)== 0.0)
          )
  // if one of amount or reference code is not empty, then other one should not be empty
  {
   // Reached when exactly one of code and amount is filled. Lines where both are empty or both are
   // filled pass.
   setError (getList (new MessageDestination [] {codfield, amtfield}), lng ("Means of payment code and amount mandatory"));
  }
 }


 static public String lng (String s)
 {
  return IntlObj.createMessage ("un.asyacc", s);
 }
}

package un.accounts.cashOthOut;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Keeps the MOP lines packed. Emptying a line pulls the later lines up, and filling a line after a
 * gap moves it into the first gap.
 */
public class R_GroupTogetherMops extends Rule implements C_cashOthOut
{
  /* ATTENTION !!! : All fields are concerned here
   ------------------------------------------------------
   *
   * Rules 1/2 are in charge of line "packing": no empty lines among full ones.
   * Rule 1 "rebuilds" OTH objects, Rule2 "rebuilds" MOP objects.
   */
 public synchronized void apply (KernelEvent f)
 {
  D_cashOthOut doc= (D_cashOthOut) f.getDataField ().getDocument ();
  if (doc== null) return;

  // Si on est deja dans la regle : se barrer.
  if (doc.alreadyInRule2) return;

  // on applique pas si l'on est en attente d'imporation ou si la field
  // qui a cliqué n'est pas enabled
  if (EventStack.isImporting ()) return;
  if (!f.getDataField ().isEnabled ()) return;


  // The field writes below fire this rule again. The flag stops that re-entry, and the finally
  // block clears it even when a move throws.
  try
  {
   // on est dans une des 2 règles de compactage (ou les 2)
   doc.alreadyInRule2= true;

   apply1 (f, doc);

  }
  finally
  {
   doc.alreadyInRule2= false;
  }
 }

 public void apply1 (KernelEvent f, D_cashOthOut doc)
 {
   // Concerned objects
  DS_cashMop mop, nxt_mop, subdoc;
  KNumberedSubDataSet mop_sds;

   // Concerned fields
  /* Impacted fields*/
  String mopCod, mopNam, mopRef, mopBnk;
  double amt;

  subdoc= (DS_cashMop) f.getDataField ().getSubDocument ();
  if (subdoc== null) return;
  // A line counts as emptied when code, reference, bank and amount are empty. The name is not
  // tested but moves with the rest.
  int rnk= subdoc.getRankOfDocument ();

  if (  subdoc.de (COD).getString ("").equals ("")
     && subdoc.de (REF).getString ("").equals ("")
     && subdoc.de (BNK).getString ("").equals ("")
     && subdoc.de (AMT).getDouble (0.0)== 0.0
     )
  {
   // rebuilds MOPs objects if a line was emptied.

   mop_sds= (KNumberedSubDataSet) doc.ds ("MOP");
   // Each pass copies line i+1 into line i and clears line i+1, stopping at the first empty line.
   // For example, lines 2, 3 and 4 filled and line 1 emptied end as lines 1, 2 and 3 filled and
   // line 4 empty.
   for (int i= rnk; i< mop_sds.countDocuments (); i++)
   {
    mop=     (DS_cashMop) mop_sds.getDocument (i  );
    nxt_mop= (DS_cashMop) mop_sds.getDocument (i+1);

    // Copies of fields content from the next line(s)
    mopCod= nxt_mop.de (COD).getString ("");
    mopNam= nxt_mop.de (NAM).getString ("");
    mopRef= nxt_mop.de (REF).getString ("");
    mopBnk= nxt_mop.de (BNK).getString ("");
    amt   = nxt_mop.de (AMT).getDouble (0.0);

    // if it's the end (next line is empty) -> exit
    if (  "".equals (mopCod.trim ())
       && "".equals (mopRef.trim ())
       && "".equals (mopBnk.trim ())
       && amt==  0.0
       ) break;
    // clear next line fields
    nxt_mop.de (COD).setString ("");
    nxt_mop.de (NAM).setString ("");
    nxt_mop.de (REF).setString ("");
    nxt_mop.de (BNK).setString ("");
    nxt_mop.de (AMT).setDouble (0.0);
    nxt_mop.changeOriginalContent ();

    // rebuild current line's updated fields
    mop.de (COD).setString (mopCod);
    mop.de (NAM).setString (mopNam);
    mop.de (REF).setString (mopRef);
    mop.de (BNK).setString (mopBnk);
    mop.de (AMT).setDouble (amt   );
    mop.changeOriginalContent ();
   }
  }
  else
  {
   // A line is moved only when it has both a code and a non-zero amount. Partly filled lines stay
   // where they are.
   if (  !subdoc.de (COD).getString ("").equals ("")
      && subdoc.de (AMT).getDouble (0.0)!= 0
      )
   {
    // rebuild MOPs lines: put the line in a prior hole

    mop_sds= (KNumberedSubDataSet) doc.ds ("MOP");
    // Lines before this one are scanned from the first. The line goes into the first gap only, so
    // at most one move happens per event.
    for (int i= 1; i<= mop_sds.countDocuments () && i< subdoc.getRankOfDocument (); i++)
    {
     mop= (DS_cashMop) mop_sds.at (i);
     if (  mop.de (COD).getString ("").equals ("")
        && mop.de (REF).getString ("").equals ("")
        && mop.de (BNK).getString ("").equals ("")
        && mop.de (AMT).getDouble (0.0) == 0.0
        )
     // there's an empty line before our processed line...
     // little cut-paste to move the document.
     {
      mopCod= subdoc.de (COD).getString ("");
      mopNam= subdoc.de (NAM).getString ("");
      mopRef= subdoc.de (REF).getString ("");
      mopBnk= subdoc.de (BNK).getString ("");
      amt= subdoc.de (AMT).getDouble (0.0);

      // clear current line fields
      subdoc.de (COD).setString ("");
      subdoc.de (NAM).setString ("");
      subdoc.de (REF).setString ("");
      subdoc.de (BNK).setString ("");
      subdoc.de (AMT).setDouble (0.0);
      subdoc.changeOriginalContent ();

      // rebuild previous hole line's updated fields
      mop.de (COD).setString (mopCod);
      mop.de (NAM).setString (mopNam);
      mop.de (REF).setString (mopRef);
      mop.de (BNK).setString (mopBnk);
      mop.de (AMT).setDouble (amt);
      mop.changeOriginalContent ();
      break;
     }
    }
   } // if
  } // else
 } // apply1
}

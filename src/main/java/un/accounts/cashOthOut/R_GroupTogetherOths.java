package un.accounts.cashOthOut;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Keeps the OTH lines packed. Emptying a line pulls the later lines up, and filling a line after a
 * gap moves it into the first gap.
 */
public class R_GroupTogetherOths extends Rule implements C_cashOthOut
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
  if (doc.alreadyInRule1) return;

  // on applique pas si l'on est en attente d'imporation ou si la field
  // qui a cliqué n'est pas enabled
  if (EventStack.isImporting ()) return;
  if (!f.getDataField ().isEnabled ()) return;


  // The field writes below fire this rule again. The flag stops that re-entry, and the finally
  // block clears it even when a move throws. It is separate from the MOP flag, so that rule can
  // still run meanwhile.
  try
  {
   // on est dans une des 2 règles de compactage (ou les 2)
   doc.alreadyInRule1= true;

   apply1 (f, doc);

  }
  finally
  {
   doc.alreadyInRule1= false;
  }
 }

 public void apply1 (KernelEvent f, D_cashOthOut doc)
 {
   // Concerned objects
  DS_cashOth oth, nxt_oth, subdoc;
  KNumberedSubDataSet oth_sds;

   // Concerned fields
  /* Impacted fields*/
  String othCod, othNam, othRef,
         othYea, othOff, othSer, othNbr;
  double amt;

  subdoc= (DS_cashOth) f.getDataField ().getSubDocument ();
  if (subdoc== null) return;
  // A line counts as emptied when code, reference, year, office, serial, number and amount are all
  // empty. The name is not tested but moves with the rest.
  int rnk= subdoc.getRankOfDocument ();

  if (  subdoc.de (COD).getString ("").equals ("")
     && subdoc.de (REF).getString ("").equals ("")
     && subdoc.de (YEA).getString ("").equals ("")
     && subdoc.de (OFF).getString ("").equals ("")
     && subdoc.de (SER).getString ("").equals ("")
     && subdoc.de (NBR).getString ("").equals ("")
     && subdoc.de (AMT).getDouble (0.0)== 0.0
     )
  {
   // rebuilds OTH objects if a line was emptied.

   oth_sds= (KNumberedSubDataSet) doc.ds ("OTH");
   // Each pass copies line i+1 into line i and clears line i+1, stopping at the first empty line.
   // For example, lines 3 and 4 filled and line 2 emptied end as lines 2 and 3 filled and line 4
   // empty.
   for (int i= rnk; i< oth_sds.countDocuments (); i++)
   {
    oth=     (DS_cashOth) oth_sds.getDocument (i  );
    nxt_oth= (DS_cashOth) oth_sds.getDocument (i+1);

    // Copies of fields content from the next line(s)
    othCod= nxt_oth.de (COD).getString ("");
    othNam= nxt_oth.de (NAM).getString ("");
    othRef= nxt_oth.de (REF).getString ("");
    othYea= nxt_oth.de (YEA).getString ("");
    othOff= nxt_oth.de (OFF).getString ("");
    othSer= nxt_oth.de (SER).getString ("");
    othNbr= nxt_oth.de (NBR).getString ("");
    amt   = nxt_oth.de (AMT).getDouble (0.0);

    // if it's the end (next line is empty) -> exit
    if (  "".equals (othCod.trim ())
       && "".equals (othRef.trim ())
       && "".equals (othYea.trim ())
       && "".equals (othOff.trim ())
       && "".equals (othSer.trim ())
       && "".equals (othNbr.trim ())
       && amt== 0.0
       ) break;

    // clear next line fields
    nxt_oth.de (COD).setString ("");
    nxt_oth.de (NAM).setString ("");
    nxt_oth.de (REF).setString ("");
    nxt_oth.de (YEA).setString ("");
    nxt_oth.de (OFF).setString ("");
    nxt_oth.de (SER).setString ("");
    nxt_oth.de (NBR).setString ("");
    nxt_oth.de (AMT).setDouble (0.0);
    nxt_oth.changeOriginalContent ();

    // rebuild current line's updated fields
    oth.de (COD).setString (othCod);
    oth.de (NAM).setString (othNam);
    oth.de (REF).setString (othRef);
    oth.de (YEA).setString (othYea);
    oth.de (OFF).setString (othOff);
    oth.de (SER).setString (othSer);
    oth.de (NBR).setString (othNbr);
    oth.de (AMT).setDouble (amt);
    oth.changeOriginalContent ();
   }
  }
  else
  {
   // A line is moved only when it has both a code and a non-zero amount. A code with zero amount,
   // or reference parts alone, leave it in place.
   if (  !subdoc.de (COD).getString ("").equals ("")
      && subdoc.de (AMT).getDouble (0.0)!= 0
      )
   {
    // rebuild OTHs lines: put the line in a prior hole

    oth_sds= (KNumberedSubDataSet) doc.ds ("OTH");
    // Lines before this one are scanned from the first. The line goes into the first gap only, so
    // at most one move happens per event.
    for (int i= 1; i<= oth_sds.countDocuments () && i< subdoc.getRankOfDocument (); i++)
    {
     oth= (DS_cashOth) oth_sds.at (i);
     if (  oth.de (COD).getString ("").equals ("")
        && oth.de (REF).getString ("").equals ("")
        && oth.de (YEA).getString ("").equals ("")
        && oth.de (OFF).getString ("").equals ("")
        && oth.de (SER).getString ("").equals ("")
        && oth.de (NBR).getString ("").equals ("")
        && oth.de (AMT).getDouble (0.0) == 0.0
        )
     // there's an empty line before our processed line...
     // little cut-paste to move the document.
     {
      othCod= subdoc.de (COD).getString ("");
      othNam= subdoc.de (NAM).getString ("");
      othRef= subdoc.de (REF).getString ("");
      othYea= subdoc.de (YEA).getString ("");
      othOff= subdoc.de (OFF).getString ("");
      othSer= subdoc.de (SER).getString ("");
      othNbr= subdoc.de (NBR).getString ("");
      amt= subdoc.de (AMT).getDouble (0.0);

      // clear current line fields
      subdoc.de (COD).setString ("");
      subdoc.de (NAM).setString ("");
      subdoc.de (REF).setString ("");
      subdoc.de (YEA).setString ("");
      subdoc.de (OFF).setString ("");
      subdoc.de (SER).setString ("");
      subdoc.de (NBR).setString ("");
      subdoc.de (AMT).setDouble (0.0);
      subdoc.changeOriginalContent ();

      // rebuild previous hole line's updated fields
      oth.de (COD).setString (othCod);
      oth.de (NAM).setString (othNam);
      oth.de (REF).setString (othRef);
      oth.de (YEA).setString (othYea);
      oth.de (OFF).setString (othOff);
      oth.de (SER).setString (othSer);
      oth.de (NBR).setString (othNbr);
      oth.de (AMT).setDouble (amt);
      oth.changeOriginalContent ();
      break;
     }
    }
   } // if
  } // else
 } // apply1
}

package un.accounts.cashOthOut;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.Global;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Document extends Rule implements C_cashOthOut
{
 public void apply (KernelEvent e)
 {
  // The event source is the document itself. Its number field is locked first and enabled again
  // only for a new document.
  D_cashOthOut doc= (D_cashOthOut) e.getSource ();

  // Lock main document number
  doc.ds (IDE).de (COD).setEnabled (false);

  // Initialise writing date
  if (!"".equals (doc.getOperationClassName ()))
  {
   // Formatting and then parsing with dd/MM/yyyy drops the time of day, so the writing date holds
   // only the day. Any exception is ignored and the date is left as it was.
   try
   {
    String fmt= "dd/MM/yyyy";
    DateFormat formatter= new SimpleDateFormat (fmt);
    ServerDate s_date= new ServerDate ();
    s_date.initServerDate (doc, e);
    doc.de (WDE).tryToSetContent (formatter.parse (formatter.format (s_date)));
    doc.de (WDE).changeOriginalContent ();
   }
   catch (Exception ex)
   {}
  }

  // Only a new document gets default lines, currency, empty codes and zero totals.
  if (doc.getOperationClassName ().equals ("New"))
  {
   // Initialise means of payment and other payments
   KNumberedSubDataSet mop_sds= (KNumberedSubDataSet) doc.ds (MOP);
   KNumberedSubDataSet oth_sds= (KNumberedSubDataSet) doc.ds (OTH);

   DS_cashMop mop;
   DS_cashOth oth;

   int i;
   // Lines 1 to 3 exist for both MOP and OTH, and lines 4 to 10 for OTH only. The reference parts
   // and the bank field start locked, and R_CheckOthData unlocks the reference parts once a code
   // is known.
   for (i= 1; i<= 3; i++)
   {
    mop= (DS_cashMop) mop_sds.at (i);
    mop.de (AMT).setDouble (0);
    mop.de (AMT).changeOriginalContent ();
    mop.de (BNK).setEnabled (false);

    oth= (DS_cashOth) oth_sds.at (i);
    oth.de (YEA).setEnabled (false);
    oth.de (OFF).setEnabled (false);
    oth.de (SER).setEnabled (false);
    oth.de (NBR).setEnabled (false);
    oth.de (AMT).setDouble (0);
    oth.de (AMT).changeOriginalContent ();
   }

   for (i= 4; i<= 10; i++)
   {
    oth= (DS_cashOth) oth_sds.at (i);
    oth.de (YEA).setEnabled (false);
    oth.de (OFF).setEnabled (false);
    oth.de (SER).setEnabled (false);
    oth.de (NBR).setEnabled (false);
    oth.de (AMT).setDouble (0);
    oth.de (AMT).changeOriginalContent ();
   }

   // Authorise user to enter the document number
   doc.ds (IDE).de (COD).setEnabled (true);
   if (Global.isClient () || Global.isApplet ())
   {
    // Get the default office of clearance.
    String default_CuoClear= Document.getClientProperty (".AW.DefaultOfficeOfClearance");
    // If the reply lists authorized offices, the first one replaces the client default. For
    // example, "A, B" gives "A" after trimming.
    TransactionEvent te= doc.applyMiddleEvent (GET_USR_AUTHORIZED_CUOS, new DataSet ());
    // get result from the transaction event to get user authorized offices of customs.
    DataSet result= te.getResult ();
    // if result!= null .
    if (result!= null)
    {
     String usrAuthorizedCuos= result.de ("User authorized customs offices").getString ("").trim ();
     if (!usrAuthorizedCuos.equals (""))
     {
      // split CUO list
      String [] value= usrAuthorizedCuos.split (",");
      if (value!= null && value.length> 0)
      {
       default_CuoClear= value [0].trim ();
      }
     }
    }
    // On a client or applet the office code starts as the default office and is recorded as the
    // original content.
    doc.ds (IDE).de (COD).setString (default_CuoClear == null ? "" : default_CuoClear);
    doc.ds (IDE).changeOriginalContent ();
   }

   // Initialise Currency with the one found in client properties.
   doc.ds (SIG).de (CUR).setString (Document.getClientProperty (".AW.CurrencyCode"));
   doc.ds (SIG).de (CUR).changeOriginalContent ();

   // Initialise declarant and company codes
   doc.ds (TRA).ds (DEC).de (COD).setString ("");
   doc.ds (TRA).ds (DEC).de (COD).changeOriginalContent ();
   doc.ds (TRA).ds (CMP).de (COD).setString ("");
   doc.ds (TRA).ds (CMP).de (COD).changeOriginalContent ();

   // Totals and total amounts are initialised
   doc.ds (IDE).ds (TOT).de (MOP).setInteger (0);
   doc.ds (IDE).ds (TOT).de (OTH).setInteger (0);
   doc.ds (IDE).ds (TOT).changeOriginalContent ();

   // Finder list has initialised value
   doc.ds (AMT).de (MOP).setDouble (0);
   doc.ds (AMT).de (OTH).setDouble (0);
   doc.ds (AMT).changeOriginalContent ();
  }
 }
}

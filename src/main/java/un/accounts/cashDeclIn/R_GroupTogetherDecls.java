/*
 * Keeps the declaration lines in SAD packed toward the front. When the edited line's assessment
 * year, series and number are all empty, every later line's values move up one place. When all
 * three are filled and an earlier line has an empty assessment, the edited line's values move into
 * the first such earlier line. Seven values move together: declaration year and reference,
 * assessment year, series and number, MOD and AMT. A partly filled assessment changes nothing.
 */
package un.accounts.cashDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherDecls  extends Rule implements C_cashDeclIn{

  public void apply(KernelEvent e) {

   DataField dataField = e.getDataField();

   // The moves below disable the fields they write, so those writes return here and do not start a
   // second regrouping.
   if(!dataField.isEnabled())
       return;

   D_cashDeclIn doc = (D_cashDeclIn)dataField.getDocument();
   DS_cashDecl subdoc = (DS_cashDecl)dataField.getSubDocument();
   if(doc == null || subdoc == null)
     return;

   // get document rank
   int rnk = subdoc.getRankOfDocument();

   DataSet decl_ass = subdoc.ds("ASS");

   if(decl_ass.de("YEA").getString("").equals("") && decl_ass.de("SER").getString("").equals("") && decl_ass.de("NBR").getString("").equals("")){

   KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds("SAD");
   for(int i=rnk;i<decl_sds.countDocuments();i++){
     DS_cashDecl decl = (DS_cashDecl)decl_sds.getDocument(i);
     DS_cashDecl nxt_decl = (DS_cashDecl)decl_sds.getDocument(i+1);
     String decYea = nxt_decl.ds("DEC").de("YEA").getString("");
     String decRef = nxt_decl.ds("DEC").de("REF").getString("");
     String assYea = nxt_decl.ds("ASS").de("YEA").getString("");
     String assSer = nxt_decl.ds("ASS").de("SER").getString("");
     String assNbr = nxt_decl.ds("ASS").de("NBR").getString("");
     String mod    = nxt_decl.de("MOD").getString("");
     double amt    = nxt_decl.de("AMT").getDouble(0);

     // disable the fields while their values are moved
     nxt_decl.ds("DEC").de("YEA").setEnabled(false);
     nxt_decl.ds("DEC").de("REF").setEnabled(false);
     nxt_decl.ds("ASS").de("YEA").setEnabled(false);
     nxt_decl.ds("ASS").de("SER").setEnabled(false);
     nxt_decl.ds("ASS").de("NBR").setEnabled(false);
     nxt_decl.de("MOD").setEnabled(false);
     nxt_decl.de("AMT").setEnabled(false);

     // The values were copied to locals first because the next line is blanked before the current
     // line is written.
     nxt_decl.ds("DEC").de("YEA").setString("");
     nxt_decl.ds("DEC").de("REF").setString("");
     nxt_decl.ds("ASS").de("YEA").setString("");
     nxt_decl.ds("ASS").de("SER").setString("");
     nxt_decl.ds("ASS").de("NBR").setString("");
     nxt_decl.de("MOD").setString("");
     nxt_decl.de("AMT").setDouble(0);
     nxt_decl.changeOriginalContent();

     decl.ds("DEC").de("YEA").setString(decYea);
     decl.ds("DEC").de("REF").setString(decRef);
     decl.ds("ASS").de("YEA").setString(assYea);
     decl.ds("ASS").de("SER").setString(assSer);
     decl.ds("ASS").de("NBR").setString(assNbr);
     decl.de("MOD").setString(mod);
     decl.de("AMT").setDouble(amt);
     decl.changeOriginalContent();

     // The fields are re-enabled only after both lines hold their final values.
     nxt_decl.ds("DEC").de("YEA").setEnabled(true);
     nxt_decl.ds("DEC").de("REF").setEnabled(true);
     nxt_decl.ds("ASS").de("YEA").setEnabled(true);
     nxt_decl.ds("ASS").de("SER").setEnabled(true);
     nxt_decl.ds("ASS").de("NBR").setEnabled(true);
     nxt_decl.de("MOD").setEnabled(true);
     nxt_decl.de("AMT").setEnabled(true);
   }
   }else if(!decl_ass.de("YEA").getString("").equals("") && !decl_ass.de("SER").getString("").equals("") && !decl_ass.de("NBR").getString("").equals("")){
   KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds("SAD");
   for(int i=1;i<=decl_sds.countDocuments();i++){
    // Only lines before the edited one can receive its values. Later indices pass through without
    // effect.
    if(i < subdoc.getRankOfDocument()){
     DS_cashDecl decl = (DS_cashDecl)decl_sds.at(i);
     // decl_ass now refers to the candidate line's assessment, not the edited line's.
     decl_ass = decl.ds("ASS");
     if(decl_ass.de("YEA").getString("").equals("") && decl_ass.de("SER").getString("").equals("") && decl_ass.de("NBR").getString("").equals("")){
      String decYea = subdoc.ds("DEC").de("YEA").getString("");
      String decRef = subdoc.ds("DEC").de("REF").getString("");
      String assYea = subdoc.ds("ASS").de("YEA").getString("");
      String assSer = subdoc.ds("ASS").de("SER").getString("");
      String assNbr = subdoc.ds("ASS").de("NBR").getString("");
      String mod    = subdoc.de("MOD").getString("");
      double amt    = subdoc.de("AMT").getDouble(0);

       // disable the fields while their values are moved
     subdoc.ds("DEC").de("YEA").setEnabled(false);
     subdoc.ds("DEC").de("REF").setEnabled(false);
     subdoc.ds("ASS").de("YEA").setEnabled(false);
     subdoc.ds("ASS").de("SER").setEnabled(false);
     subdoc.ds("ASS").de("NBR").setEnabled(false);
     subdoc.de("MOD").setEnabled(false);
     subdoc.de("AMT").setEnabled(false);

     // Because the edited line's fields are disabled, blanking them does not trigger the shift-up
     // branch for that line.
     subdoc.ds("DEC").de("YEA").setString("");
     subdoc.ds("DEC").de("REF").setString("");
     subdoc.ds("ASS").de("YEA").setString("");
     subdoc.ds("ASS").de("SER").setString("");
     subdoc.ds("ASS").de("NBR").setString("");
     subdoc.de("MOD").setString("");
     subdoc.de("AMT").setDouble(0);
     subdoc.changeOriginalContent();

     decl.ds("DEC").de("YEA").setString(decYea);
     decl.ds("DEC").de("REF").setString(decRef);
     decl.ds("ASS").de("YEA").setString(assYea);
     decl.ds("ASS").de("SER").setString(assSer);
     decl.ds("ASS").de("NBR").setString(assNbr);
     decl.de("MOD").setString(mod);
     decl.de("AMT").setDouble(amt);
     decl.changeOriginalContent();

     subdoc.ds("DEC").de("YEA").setEnabled(true);
     subdoc.ds("DEC").de("REF").setEnabled(true);
     subdoc.ds("ASS").de("YEA").setEnabled(true);
     subdoc.ds("ASS").de("SER").setEnabled(true);
     subdoc.ds("ASS").de("NBR").setEnabled(true);
     subdoc.de("MOD").setEnabled(true);
     subdoc.de("AMT").setEnabled(true);
     // The return stops after the first empty earlier line, so the values are placed exactly once.
     return;

    }
    }
   }
  }

  }
}

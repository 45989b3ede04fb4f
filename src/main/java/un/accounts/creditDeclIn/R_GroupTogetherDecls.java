/*
 * Runs when a field of an SAD declaration line changes, and moves whole lines within the credit
 * document's SAD list. Each move copies eight fields from one line into another and then clears
 * the source: the DEC year, reference and code, the ASS year, serial and number, MOD and AMT. The
 * blank helper decides which lines count as empty, and any other fields of a line are never moved.
 */
package un.accounts.creditDeclIn;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Keeps SAD declaration lines packed at the top. Clearing a whole line closes the gap, and a line
 * with a full assessment moves up into an earlier empty one.
 */
public class R_GroupTogetherDecls extends Rule 
   implements C_creditDeclIn{

   public void apply(KernelEvent event){
      final DataField df = event.getDataField();
      // Every line about to be cleared has its eight fields disabled first, so any call of this
      // rule raised by writes to those fields stops at this check.
      if(!df.isEnabled()) return;

      final D_creditDeclIn doc = (D_creditDeclIn)df.getDocument();
      final DS_creditDecl sd = (DS_creditDecl)df.getSubDocument();

      if(doc==null)return;
      if(sd==null)return;

      // Rank of the changed line within SAD, counted from 1.
      final int rnk = sd.getRankOfDocument();
      final DataSet partialDecl = sd.ds("ASS");

      if(blank(sd)){

         final KNumberedSubDataSet sds = (KNumberedSubDataSet)doc.ds("SAD");

         // The loop ends at countDocuments - 1 because it reads line i+1, and it does not stop at
         // a blank line, so blank lines further down are copied up as blanks.
         for(int i = rnk; i < sds.countDocuments(); i++){

            final DS_creditDecl currentDecl = (DS_creditDecl)sds.getDocument(i);
            final DS_creditDecl nextDecl = (DS_creditDecl)sds.getDocument(i+1);

            //decldata
            final String assYear = nextDecl.ds("DEC").de("YEA").getString("");
            // The next line's values are saved first because its fields are cleared before the
            // current line is written.
            final String assSerial = nextDecl.ds("DEC").de("REF").getString("");
            final String decCod = nextDecl.ds("DEC").de("COD").getString("");
            //assessment
            final String ass = nextDecl.ds("ASS").de("YEA").getString("");
            final String ser = nextDecl.ds("ASS").de("SER").getString("");
            final String nbr = nextDecl.ds("ASS").de("NBR").getString("");

            final String dof = nextDecl.de("MOD").getString("");

            final double amt = nextDecl.de("AMT").getDouble(0);

            // Disabled before clearing, so that the emptied values do not get past the isEnabled
            // check at the top of apply.
            nextDecl.ds("DEC").de("YEA").setEnabled(false);
            nextDecl.ds("DEC").de("REF").setEnabled(false);
            nextDecl.ds("DEC").de("COD").setEnabled(false);
            nextDecl.ds("ASS").de("YEA").setEnabled(false);
            nextDecl.ds("ASS").de("SER").setEnabled(false);
            nextDecl.ds("ASS").de("NBR").setEnabled(false);
            nextDecl.de("MOD").setEnabled(false);
            nextDecl.de("AMT").setEnabled(false);

            // The source line is emptied before the target is written, and its amount is set to 0
            // rather than left blank.
            nextDecl.ds("DEC").de("YEA").setString("");
            nextDecl.ds("DEC").de("REF").setString("");
            nextDecl.ds("DEC").de("COD").setString("");
            nextDecl.ds("ASS").de("YEA").setString("");
            nextDecl.ds("ASS").de("SER").setString("");
            nextDecl.ds("ASS").de("NBR").setString("");
            nextDecl.de("MOD").setString("");
            nextDecl.de("AMT").setDouble(0);
            // changeOriginalContent is called on each line once its eight fields have been
            // written.
            nextDecl.changeOriginalContent();

            // The saved values land on the current line, one place above their old position.
            currentDecl.ds("DEC").de("YEA").setString(assYear);
            currentDecl.ds("DEC").de("REF").setString(assSerial);
            currentDecl.ds("DEC").de("COD").setString(decCod);
            currentDecl.ds("ASS").de("YEA").setString(ass);
            currentDecl.ds("ASS").de("SER").setString(ser);
            currentDecl.ds("ASS").de("NBR").setString(nbr);
            currentDecl.de("MOD").setString(dof);
            currentDecl.de("AMT").setDouble(amt);
            currentDecl.changeOriginalContent();

            // Fields are enabled again only after both lines are updated, so later edits to the
            // moved line reach this rule again.
            nextDecl.ds("DEC").de("YEA").setEnabled(true);
            nextDecl.ds("DEC").de("REF").setEnabled(true);
            nextDecl.ds("DEC").de("COD").setEnabled(true);
            nextDecl.ds("ASS").de("YEA").setEnabled(true);
            nextDecl.ds("ASS").de("SER").setEnabled(true);
            nextDecl.ds("ASS").de("NBR").setEnabled(true);
            nextDecl.de("MOD").setEnabled(true);
            nextDecl.de("AMT").setEnabled(true);

         }

      }
      else if (!(partialDecl.de("YEA").getString("").equals("")) &&
                 !(partialDecl.de("SER").getString("").equals("")) &&
                 !(partialDecl.de("NBR").getString("").equals(""))){

         // Promotion branch: taken only when the changed line is not blank and its ASS year,
         // serial and number are all filled; the DEC fields, MOD and AMT do not matter here.
         final KNumberedSubDataSet sds = (KNumberedSubDataSet)doc.ds("SAD");

         for(int i = 1; i <= sds.countDocuments(); i++){
            // Only lines above the triggering one are candidates. The first blank one receives the
            // line, then the loop breaks.
            if(i >= sd.getRankOfDocument())return;
            final DS_creditDecl currentDecl = (DS_creditDecl)sds.at(i);

            if(blank(currentDecl)){

               // The changed line's values are saved before it is cleared, as in the clearing
               // branch but with the source and target swapped.
               final String assYear = sd.ds("DEC").de("YEA").getString("");
               final String assSerial = sd.ds("DEC").de("REF").getString("");
               final String decCod = sd.ds("DEC").de("COD").getString("");

               final String ass = sd.ds("ASS").de("YEA").getString("");
               final String ser = sd.ds("ASS").de("SER").getString("");
               final String nbr = sd.ds("ASS").de("NBR").getString("");

               final String dof = sd.de("MOD").getString("");

               final double amt = sd.de("AMT").getDouble(0);

               // Any call of this rule raised by clearing these fields returns at the isEnabled
               // check, so the blank line left behind does not start the clearing branch.
               sd.ds("DEC").de("YEA").setEnabled(false);
               sd.ds("DEC").de("REF").setEnabled(false);
               sd.ds("DEC").de("COD").setEnabled(false);
               sd.ds("ASS").de("YEA").setEnabled(false);
               sd.ds("ASS").de("SER").setEnabled(false);
               sd.ds("ASS").de("NBR").setEnabled(false);
               sd.de("MOD").setEnabled(false);
               sd.de("AMT").setEnabled(false);

               sd.ds("DEC").de("YEA").setString("");
               sd.ds("DEC").de("REF").setString("");
               sd.ds("DEC").de("COD").setString("");
               sd.ds("ASS").de("YEA").setString("");
               sd.ds("ASS").de("SER").setString("");
               sd.ds("ASS").de("NBR").setString("");
               sd.de("MOD").setString("");
               sd.de("AMT").setDouble(0);
               sd.changeOriginalContent();

               currentDecl.ds("DEC").de("YEA").setString(assYear);
               currentDecl.ds("DEC").de("REF").setString(assSerial);
               currentDecl.ds("DEC").de("COD").setString(decCod);
               currentDecl.ds("ASS").de("YEA").setString(ass);
               currentDecl.ds("ASS").de("SER").setString(ser);
               currentDecl.ds("ASS").de("NBR").setString(nbr);
               currentDecl.de("MOD").setString(dof);
               currentDecl.de("AMT").setDouble(amt);
               currentDecl.changeOriginalContent();

               sd.ds("DEC").de("YEA").setEnabled(true);
               sd.ds("DEC").de("REF").setEnabled(true);
               sd.ds("DEC").de("COD").setEnabled(true);
               sd.ds("ASS").de("YEA").setEnabled(true);
               sd.ds("ASS").de("SER").setEnabled(true);
               sd.ds("ASS").de("NBR").setEnabled(true);
               sd.de("MOD").setEnabled(true);
               sd.de("AMT").setEnabled(true);
               // Only the first blank line above receives the data.
               break;
            }

         }

      }
   }

   /** A line is blank when its assessment, declaration, model and amount are all empty. */
   private static boolean blank(DS_creditDecl d){
      // AMT counts as empty when it reads 0, so a line whose only value is a zero amount is blank.
      return d.ds("ASS").de("YEA").getString("").equals("") && d.ds("ASS").de("SER").getString("").equals("")
         && d.ds("ASS").de("NBR").getString("").equals("") && d.ds("DEC").de("YEA").getString("").equals("")
         && d.ds("DEC").de("COD").getString("").equals("") && d.ds("DEC").de("REF").getString("").equals("")
         && d.de("MOD").getString("").equals("") && d.de("AMT").getDouble(0) == 0;
   }
}

package un.accounts.cashDeclIn;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Description : Groups other documents together removing blanks between them.
 **/

public class R_GroupTogetherOths extends Rule implements C_cashDeclIn {

  /**
   * This is the entry point into the rule.
   **/
  public synchronized void apply(KernelEvent e) {

    // The document is read from the field that fired the event; the rule stops here if it has no
    // document.
    D_cashDeclIn doc = (D_cashDeclIn)e.getDataField().getDocument();

    // This part is not mandatory, but it prevents the rule to run if
    // the base isn't initialized
    if(doc == null) {
      return;
    }

    // Avoid nested call to the rule
    if(doc.alreadyInRule1) {
      return;
    }

    // <DO NOT REMOVE>
    // Deactivates the rule when EventStack.isImporting() because
    // otherwise the rule might change the document again after importing even if the importer
    // does the inverse.
    if(EventStack.isImporting()) {
      return;
    }
    // </DO NOT REMOVE>

    // This removes the rule when the field is disabled
    // It prevents a rule that would be attached to this field to run
    if(!e.getDataField().isEnabled()) {
      return;
    }

    // The flag is cleared in finally, so an exception in apply1 does not leave the rule switched
    // off for this document.
    try {
      // Writes made by apply1 fire field events again; the flag makes those nested calls return at
      // once.
      doc.alreadyInRule1 = true;
      apply1(e, doc);
    } finally {
      doc.alreadyInRule1 = false;
    }
  }

  /**
   * A blank line pulls the lines below it up one place. A line with COD, REF and a non-zero AMT
   * moves up into the first blank line above it. A partly filled line is left where it is.
   */
  public void apply1(KernelEvent e, D_cashDeclIn doc) {
    DS_cashOth subdoc = (DS_cashOth)e.getDataField().getSubDocument();
    if(subdoc == null) {
      return;
    }

    int rnk = subdoc.getRankOfDocument();
    //Get fields from selected OTHER document
    if(subdoc.de("COD").getString("").equals("") &&
       subdoc.de("REF").getString("").equals("") &&
       subdoc.de("AMT").getDouble(0) == 0) {

      //Shift the following documents up to fill the blank position
      KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds("OTH");
      // Because i stays below countDocuments, i + 1 never passes the last line. The shift stops at
      // the first blank line below. Example: line 1 is cleared, lines 2 and 3 are filled, line 4
      // is blank; lines 2 and 3 move to 1 and 2, and line 3 becomes blank.
      for(int i = rnk; i < oth_sds.countDocuments(); i++) {
        DS_cashOth oth = (DS_cashOth)oth_sds.getDocument(i);
        DS_cashOth nxt_oth = (DS_cashOth)oth_sds.getDocument(i + 1);
        String othCod = nxt_oth.de("COD").getString("");
        String othNam = nxt_oth.de("NAM").getString("");
        String othRef = nxt_oth.de("REF").getString("");
        double amt = nxt_oth.de("AMT").getDouble(0);
        // Here blanks are tested after trim, but the test above does not trim. A line holding only
        // NAM counts as blank and ends the shift.
        if(!"".equals(othCod.trim()) ||
           !"".equals(othRef.trim()) ||
           amt != 0) {
          // The values are already saved in locals, so the next line can be cleared before the
          // current one is written. The cleared line is then filled on the next pass.
          nxt_oth.de("COD").setString("");
          nxt_oth.de("NAM").setString("");
          nxt_oth.de("REF").setString("");
          nxt_oth.de("AMT").setDouble(0.0);
          nxt_oth.changeOriginalContent();

          //set updated fields
          oth.de("COD").setString(othCod);
          oth.de("NAM").setString(othNam);
          oth.de("REF").setString(othRef);
          oth.de("AMT").setDouble(amt);
          oth.changeOriginalContent();
        } else {
          break;
        }
      }
    } else if(!subdoc.de("COD").getString("").equals("") && !subdoc.de("REF").getString("").equals("") && subdoc.de("AMT").getDouble(0) != 0) {
      //Find blank line
      KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds("OTH");
      outer:
      for(int i = 1; i <= oth_sds.countDocuments() && i < subdoc.getRankOfDocument(); i++) {
        DS_cashOth oth = (DS_cashOth)oth_sds.at(i);
        if(oth.de("COD").getString("").equals("") &&
           oth.de("REF").getString("").equals("") &&
           oth.de("AMT").getDouble(0) == 0) {
          String othCod = subdoc.de("COD").getString("");
          String othNam = subdoc.de("NAM").getString("");
          String othRef = subdoc.de("REF").getString("");
          double amt = subdoc.de("AMT").getDouble(0);
          // While alreadyInRule1 is set, clearing this line does not re-enter the rule, so the gap
          // it leaves stays open.
          subdoc.de("COD").setString("");
          subdoc.de("NAM").setString("");
          subdoc.de("REF").setString("");
          subdoc.de("AMT").setDouble(0.0);
          subdoc.changeOriginalContent();

          //set updated fields
          oth.de("COD").setString(othCod);
          oth.de("NAM").setString(othNam);
          oth.de("REF").setString(othRef);
          oth.de("AMT").setDouble(amt);
          oth.changeOriginalContent();

          break outer;
        }
      }
    }
  }
}

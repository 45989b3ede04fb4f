/*
 * Recomputes the document's amount subtotals. The constructor fixes which section this rule
 * instance handles. Sections 1, 2 and 3 add up the AMT field of every numbered row in SAD, MOP or
 * OTH and store the result in the matching AMT subtotal. Section 4 sets AMT.TOT and SIG.AMT from
 * the stored SAD and OTH subtotals, so it is only current after sections 1 and 3 have run.
 */
package un.accounts.cashDeclOut;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CalculateTotal extends Rule implements C_cashDeclOut
{

  /**
   * Any value other than 1 to 4 sends apply to the default branch, where nothing happens.
   */
  public R_CalculateTotal(int sectionNbr)
  {
    this.sectionNbr = sectionNbr;
  }

  public void apply(KernelEvent e)
  {
    DataField d = e.getDataField();
    D_cashDeclOut doc = (D_cashDeclOut)d.getDocument();
    if (doc == null) {
      return;
    }
    // An empty triggering field is set to 0.0 before summing, so it counts as zero.
    if (d.getString("").equals("")) {
      d.setDouble(0.0);
    }
    DS_cashDecl decl;
    DS_cashMop mop;
    DS_cashOth oth;
    double total = 0.00;
    switch (sectionNbr) {
    case 1: //SAD
      KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds("SAD");
      // Rows are read from 1 to countDocuments inclusive. An empty list leaves the total at 0.0,
      // and that zero is still written as the subtotal.
      for (int i=1; i<=decl_sds.countDocuments(); i++) {
        decl = (DS_cashDecl)decl_sds.at(i);
        total += decl.de("AMT").getDouble(0.0);
      }
      doc.ds("AMT").de("SAD").setDouble(total);
      doc.ds("AMT").de("SAD").changeOriginalContent();
      break;
    case 2: //MOP
      KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
      for (int i=1; i<=mop_sds.countDocuments(); i++) {
        mop = (DS_cashMop)mop_sds.at(i);
        total += mop.de("AMT").getDouble(0.0);
      }
      doc.ds("AMT").de("MOP").setDouble(total);
      doc.ds("AMT").de("MOP").changeOriginalContent();
      break;
    case 3: //OTH      
      KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds("OTH");
      for (int i=1; i<=oth_sds.countDocuments(); i++) {
        oth = (DS_cashOth)oth_sds.at(i);
        total += oth.de("AMT").getDouble(0.0);
      }

    	doc.ds("AMT").de("OTH").setDouble(total);
    	doc.ds("AMT").de("OTH").changeOriginalContent();

      break;
    // Only the SAD and OTH subtotals are added, so MOP is left out. For example, SAD rows of 100
    // and 250 give 350, and with OTH at 50, both AMT.TOT and SIG.AMT become 400.
    case 4: //Totals
    	DataSet amt = doc.ds("AMT");

      amt.de("TOT").setDouble(amt.de("SAD").getDouble(0.0) +
          amt.de("OTH").getDouble(0.0));

      amt.de("TOT").changeOriginalContent();
      
      doc.ds("SIG").de("AMT").setDouble(amt.de("SAD").getDouble(0.0) +
              amt.de("OTH").getDouble(0.0));

      doc.ds("SIG").de("AMT").changeOriginalContent();
      break;
    default:
      break;
    }
  }

  // --- Private part ---
    private int sectionNbr = 0;
}

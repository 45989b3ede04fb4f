package un.accounts.closingBalance;

import java.math.BigDecimal;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CalculateTotal extends Rule implements C_ClosingBalance
{
  // ---------------------------------------------------------------------
  /** ctor */
  public R_CalculateTotal(int nbr)
  {
    // 1 sums the listed declaration amounts; 4 copies the assessment total into the paid total;
    // any other value only normalizes the field.
    sectionNbr = nbr;
  }

// --------------------------------------------------------------------
  /** Method Overriding.
   * Perform specific work, called by the kernel when triggered.
   * @param e KernelEvent that launched this rule.
   */
  public void apply(KernelEvent e)
  {
    DataField d   = e.getDataField();
    D_ClosingBalance doc = (D_ClosingBalance)d.getDocument();

    if ( doc == null) return;

    // A blank triggering field is set to 0 so later reads parse a number.
    if (d.getString("").equals("")) d.setDouble(0);


    // BigDecimal keeps the sum exact; it is converted to double only when stored.
    BigDecimal total = new BigDecimal("0");

    switch(sectionNbr)
    {
     case 1:
	   {
	      // Sum the amounts of all listed declarations
	      KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds("SAD");
        DS_creditDecl decl;

	      // Numbered rows are indexed from 1 to countDocuments inclusive.
	      for (int i=1 ; i < decl_sds.countDocuments()+1 ; i++)
          {
            decl = (DS_creditDecl)decl_sds.at(i);

            // A blank AMT is read as "0"; a non-numeric value makes BigDecimal throw
            // NumberFormatException. For example, rows 10.50 and 4.25 sum to 14.75.
            total = total.add(new BigDecimal(decl.de("AMT").getString("0").trim()));
	      }

	      // Writing SAD here can trigger the section 4 rule on verify, which then copies it into
	      // TOT.
	      doc.ds("AMT").de("SAD").setDouble(total.doubleValue());
	    }
	 break;

      case 4:
      {
        // Copy Total amount for assessment in TOT
        DataSet amt = doc.ds("AMT");
        amt.de(TOT).setDouble(amt.de(SAD).getDouble(0.0));
      }
     break;
    }

  }

  /***************/
  /*  Data Members
  /***************/
  private int sectionNbr=0;


}

/*
 * One numbered currency-note entry: a CUR segment with CCD and CUN and an NTE segment with CNO,
 * NDS, VAL, QTY and AMT, with localized labels and an emptiness test.
 */
package un.accounts.cashiersheet;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;

public final class DS_CurrencyNote extends KNumberedSubDocument {

    private static final long serialVersionUID = 1L;

    public void define_DataModel() {
        def(this);
        // Build things.
        define_DataInformation();
    }
    
    /**
     * Static so D_CashierSheet can build the same layout inside its TMP.NTE segment; a change here
     * reshapes both the numbered entries and that scratch area.
     */
    public static void def(DataSet doc)
    {
        DataSet cur  = doc.seg(C_CashierSheet.CUR);
		cur.add(C_CashierSheet.CCD);
		cur.add(C_CashierSheet.CUN);
        DataSet nte  = doc.seg(C_CashierSheet.NTE);
		nte.add(C_CashierSheet.CNO);
		nte.add(C_CashierSheet.NDS);
		nte.add(C_CashierSheet.VAL);
		nte.add(C_CashierSheet.QTY);
        nte.add(C_CashierSheet.AMT);
    }

    public void define_DataInformation() {
        setHumanName(lng("Currency notes"));
        ds(C_CashierSheet.NTE).de(C_CashierSheet.CNO).setHumanName(lng("Currency notes, Currency note"));
        ds(C_CashierSheet.CUR).de(C_CashierSheet.CCD).setHumanName(lng("Currency notes, Currency code"));
        ds(C_CashierSheet.NTE).de(C_CashierSheet.QTY).setHumanName(lng("Currency notes, Quantity"));
    }

    /**
     * Empty only when CCD, CNO and QTY are all blank; CUN, NDS, VAL and AMT are not checked, so an
     * entry holding just an amount still counts as empty.
     */
    public boolean isEmpty() {
        return "".equals(ds(C_CashierSheet.CUR).de(C_CashierSheet.CCD).getString("")) &&
               "".equals(ds(C_CashierSheet.NTE).de(C_CashierSheet.CNO).getString("")) &&
               "".equals(ds(C_CashierSheet.NTE).de(C_CashierSheet.QTY).getString(""));
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
		
}

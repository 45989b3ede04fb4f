/*
 * Keeps the MOP rows packed so that filled rows come before empty ones. apply guards against
 * re-entry through the document's alreadyInRule2 flag and skips null documents, imports and
 * disabled fields. It then hands over to apply1, which pulls later rows up when the edited row was
 * emptied, or moves a completed edited row up into the first empty row above it. Each move copies
 * COD, NAM, REF, BNK and AMT and calls changeOriginalContent on both rows.
 */
package un.accounts.creditAccount;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherMops extends Rule implements C_creditAccount {
    public synchronized void apply( KernelEvent e ) {
		D_creditAccount doc = (D_creditAccount)e.getDataField().getDocument();
		if ( doc == null )	return;
		// The flag is set around apply1 because its setString calls change MOP fields and could
		// start this rule again mid-shift. Clearing it in finally means an exception cannot leave
		// it set and block every later run.
		if ( doc.alreadyInRule2 ) return;
		if ( EventStack.isImporting() ) return;
		if( ! e.getDataField().isEnabled() ) return;
        try{
            doc.alreadyInRule2 = true;
            apply1(e, doc);
        }finally{
            doc.alreadyInRule2 = false;
        }
    }
    public void apply1( KernelEvent e, D_creditAccount doc ) {
        DS_creditMop subdoc = (DS_creditMop) e.getDataField().getSubDocument();
        if ( subdoc == null ) return;
        int rnk = subdoc.getRankOfDocument();
        // A row counts as empty when COD, REF and BNK are empty strings and AMT is 0; NAM is not
        // looked at.
        if ( subdoc.de("COD").getString("").equals("") && subdoc.de("REF").getString("").equals("") && subdoc.de("BNK").getString("").equals("") && subdoc.de("AMT").getDouble(0) == 0 ){
            KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
            // Each pass copies the row at i+1 into the row at i and blanks the source, so values
            // move one place toward the start. The loop stops as soon as the next row is itself
            // empty.
            for( int i = rnk; i < mop_sds.countDocuments(); ++i ){
                DS_creditMop mop = (DS_creditMop) mop_sds.getDocument( i );
                DS_creditMop nxt_mop = (DS_creditMop) mop_sds.getDocument( i + 1 );
                String mopCod = nxt_mop.de("COD").getString("");
                String mopNam = nxt_mop.de("NAM").getString("");
                String mopRef = nxt_mop.de("REF").getString("");
                String mopBnk = nxt_mop.de("BNK").getString("");
                double amt = nxt_mop.de("AMT").getDouble(0);
                if ("".equals(mopCod.trim()) && "".equals(mopRef.trim()) && "".equals(mopBnk.trim()) && amt == 0) break;
                nxt_mop.de("COD").setString("");
                nxt_mop.de("NAM").setString("");
                nxt_mop.de("REF").setString("");
                nxt_mop.de("BNK").setString("");
                nxt_mop.de("AMT").setDouble(0);
                nxt_mop.changeOriginalContent();
                mop.de("COD").setString(mopCod);
                mop.de("NAM").setString(mopNam);
                mop.de("REF").setString(mopRef);
                mop.de("BNK").setString(mopBnk);
                mop.de("AMT").setDouble(amt);
                mop.changeOriginalContent();
            }
            return;
        }
        // Only a row with both a code and a nonzero amount is moved; a partly entered row stays
        // where it was typed.
        if ( subdoc.de("COD").getString("").equals("") || subdoc.de("AMT").getDouble(0) == 0  ) return;
        
        KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
        // Searches from rank 1 for the earliest empty row, and returns when that row is at or
        // after the edited row's rank, since there is no gap above it. Example: row 1 filled, row
        // 2 empty, row 3 edited, so row 3's values go to row 2 and row 3 is blanked.
        for( int i = 1; i <= mop_sds.countDocuments(); ++i ){
            DS_creditMop mop = (DS_creditMop) mop_sds.at( i );
            if ( mop.de("COD").getString("").equals("") && mop.de("REF").getString("").equals("") && mop.de("BNK").getString("").equals("") && mop.de("AMT").getDouble(0) == 0 ){
                if ( i  >= subdoc.getRankOfDocument() ) return;
                String mopCod = subdoc.de("COD").getString("");
                String mopNam = subdoc.de("NAM").getString("");
                String mopRef = subdoc.de("REF").getString("");
                String mopBnk = subdoc.de("BNK").getString("");
                double amt = subdoc.de("AMT").getDouble(0);
                subdoc.de("COD").setString("");
                subdoc.de("NAM").setString("");
                subdoc.de("REF").setString("");
                subdoc.de("BNK").setString("");
                subdoc.de("AMT").setDouble(0);
                subdoc.changeOriginalContent();
                mop.de("COD").setString(mopCod);
                mop.de("NAM").setString(mopNam);
                mop.de("REF").setString(mopRef);
                mop.de("BNK").setString(mopBnk);
                mop.de("AMT").setDouble(amt);
                mop.changeOriginalContent();
                // Only one row is moved per event.
                break;
            }
        }
    }
}

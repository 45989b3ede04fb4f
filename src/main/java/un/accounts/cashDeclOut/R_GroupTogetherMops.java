/*
 * Keeps the filled rows of the document's MOP grid packed together when a row changes. If the
 * edited row is empty, the block of filled rows directly after it shifts up by one. If it holds a
 * code and a non-zero amount, its values move into the first empty row ranked before it. A
 * document flag keeps the moves from re-entering the rule.
 */
package un.accounts.cashDeclOut;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * The goal of this rule is keeping the MOP datagrid elements contiguous. We will keep the first empty row which appear in the datagrid.
 * After that the row will be moved at the end of the list while the next row values will be moved to the empty row.
 */
public class R_GroupTogetherMops  extends Rule implements C_cashDeclOut {
    
    public R_GroupTogetherMops() {
    }
    
    /**
     * Returns without acting if the field has no document, an import is running, the field is
     * disabled, or alreadyInRule2 is set. The flag is set around apply1 and cleared in finally. If
     * writes in apply1 fire this rule again on the same document, the nested call returns at once,
     * and an exception cannot leave the flag set.
     */
    public synchronized void apply(KernelEvent e) {
        D_cashDeclOut doc= (D_cashDeclOut)e.getDataField().getDocument();
        if (doc==null) return;
        if (doc.alreadyInRule2) return;
        if (EventStack.isImporting()) return;
        if (!e.getDataField().isEnabled()) return;
        try {
            doc.alreadyInRule2=true;
            apply1(e, doc);
        } finally { doc.alreadyInRule2=false; }
    }
    
    public void apply1(KernelEvent e, D_cashDeclOut doc)
    {
        
        DS_cashMop subdoc =(DS_cashMop) e.getDataField().getSubDocument();
        
        if(subdoc==null)
            return;
        
        int rnk= subdoc.getRankOfDocument();
        
        // Empty means COD, REF and BNK are empty and AMT is zero; NAM is not checked.
        if(subdoc.de("COD").getString("").equals("") &&  subdoc.de("REF").getString("").equals("") && subdoc.de("BNK").getString("").equals("") && subdoc.de("AMT").getDouble(0)==0){
            KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
            
            for (int i=rnk; i<mop_sds.countDocuments(); i++){
                DS_cashMop mop = (DS_cashMop)mop_sds.getDocument(i);
                DS_cashMop nxt_mop= (DS_cashMop)mop_sds.getDocument(i+1);
                
                String mopCod= nxt_mop.de("COD").getString("");
                String mopNam= nxt_mop.de("NAM").getString("");
                String mopRef= nxt_mop.de("REF").getString("");
                String mopBnk= nxt_mop.de("BNK").getString("");
                double  amt= nxt_mop.de("AMT").getDouble(0);
                
                // The shift stops at the first next row that is also empty after trimming, so only
                // the block right after the gap moves. For filled, gap, X, Y, empty, Z, the rows X
                // and Y move up and Z stays where it is.
                if ("".equals(mopCod.trim()) && "".equals(mopRef.trim()) && "".equals(mopBnk.trim()) && amt==0) {
                    break;
                }
                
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
        }else if(!subdoc.de("COD").getString("").equals("") &&  subdoc.de("AMT").getDouble(0)!=0){
            KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
            DS_cashMop mop;
            String mopCod, mopNam, mopRef, mopBnk;
            double  amt;
            
            // The first empty row found before the edited row's rank receives its values. The
            // edited row is cleared, and the method returns so only one move happens.
            for (int i=1; i<=mop_sds.countDocuments() && i <subdoc.getRankOfDocument(); i++){
                mop = (DS_cashMop)mop_sds.at(i);
                if(mop.de("COD").getString("").equals("") && mop.de("REF").getString("").equals("") && mop.de("BNK").getString("").equals("") && mop.de("AMT").getDouble(0)==0){
                    
                    mopCod= subdoc.de("COD").getString("");
                    mopNam= subdoc.de("NAM").getString("");
                    mopRef= subdoc.de("REF").getString("");
                    mopBnk= subdoc.de("BNK").getString("");
                    amt= subdoc.de("AMT").getDouble(0);
                    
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
                    
                    return;
                    
                    
                }
            }
        }
    }
}

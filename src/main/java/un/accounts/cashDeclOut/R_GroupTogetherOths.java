/*
 * Keeps the filled rows of the document's OTH grid packed together when a row changes. If the
 * edited row is empty, the block of filled rows directly after it shifts up by one. If its code,
 * reference and amount are all set, its values move into the first empty row ranked before it. The
 * alreadyInRule1 flag on the document stops the moves from re-entering.
 */
package un.accounts.cashDeclOut;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * The goal of this rule is keeping the OTH datagrid elements contiguous. We will keep the first empty row which appear in the datagrid.
 * After that the row will be moved at the end of the list while the next row values will be moved to the empty row.
 */
public class R_GroupTogetherOths  extends Rule implements C_cashDeclOut {
    
    public R_GroupTogetherOths() {
    }
    
    /**
     * Returns without acting if the field has no document, an import is running, the field is
     * disabled, or alreadyInRule1 is set. The flag is cleared in finally, so a nested call fired
     * by apply1's writes returns at once and an exception cannot leave it set.
     */
    public synchronized void apply(KernelEvent e) {
        D_cashDeclOut doc= (D_cashDeclOut)e.getDataField().getDocument();
        if (doc==null) return;
        if (doc.alreadyInRule1) return;
        if (EventStack.isImporting()) return;
        if (!e.getDataField().isEnabled()) return;
        try {
            doc.alreadyInRule1=true;
            apply1(e, doc);
        } finally { doc.alreadyInRule1=false; }
    }
    
    public void apply1(KernelEvent e, D_cashDeclOut doc)
    {
        
        DS_cashOth subdoc =(DS_cashOth) e.getDataField().getSubDocument();
        if(subdoc==null)
            return;
        
        int rnk= subdoc.getRankOfDocument();
        
        // Empty means COD and REF are empty and AMT is zero; NAM is ignored.
        if(subdoc.de("COD").getString("").equals("") &&  subdoc.de("REF").getString("").equals("") && subdoc.de("AMT").getDouble(0)==0){
            KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds("OTH");
            
            for (int i=rnk; i<oth_sds.countDocuments(); i++){
                DS_cashOth oth = (DS_cashOth)oth_sds.getDocument(i);
                DS_cashOth nxt_oth= (DS_cashOth)oth_sds.getDocument(i+1);
                
                String othCod= nxt_oth.de("COD").getString("");
                String othNam= nxt_oth.de("NAM").getString("");
                String othRef= nxt_oth.de("REF").getString("");
                double  amt= nxt_oth.de("AMT").getDouble(0);
                
                // The shift stops at the first next row that is also empty after trimming, so rows
                // after a second gap stay where they are.
                if ("".equals(othCod.trim()) && "".equals(othRef.trim()) && amt==0) {
                    break;
                }
                
                nxt_oth.de("COD").setString("");
                nxt_oth.de("NAM").setString("");
                nxt_oth.de("REF").setString("");
                nxt_oth.de("AMT").setDouble(0);
                
                nxt_oth.changeOriginalContent();
                
                oth.de("COD").setString(othCod);
                oth.de("NAM").setString(othNam);
                oth.de("REF").setString(othRef);
                oth.de("AMT").setDouble(amt);
                
                oth.changeOriginalContent();
                
            }
        }else if(!subdoc.de("COD").getString("").equals("") &&  !subdoc.de("REF").getString("").equals("") && subdoc.de("AMT").getDouble(0)!=0){
            KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds("OTH");
            DS_cashOth oth;
            String othCod, othNam, othRef;
            double  amt;
            
            // Scans positions below the edited row's rank. The first empty row receives the
            // values, the edited row is cleared, and the method returns.
            for (int i=1; i<=oth_sds.countDocuments() && i <subdoc.getRankOfDocument(); i++){
                oth = (DS_cashOth)oth_sds.at(i);
                if(oth.de("COD").getString("").equals("") && oth.de("REF").getString("").equals("") && oth.de("AMT").getDouble(0)==0){
                    
                    othCod= subdoc.de("COD").getString("");
                    othNam= subdoc.de("NAM").getString("");
                    othRef= subdoc.de("REF").getString("");
                    amt= subdoc.de("AMT").getDouble(0);
                    
                    subdoc.de("COD").setString("");
                    subdoc.de("NAM").setString("");
                    subdoc.de("REF").setString("");
                    subdoc.de("AMT").setDouble(0);
                    
                    subdoc.changeOriginalContent();
                    
                    oth.de("COD").setString(othCod);
                    oth.de("NAM").setString(othNam);
                    oth.de("REF").setString(othRef);
                    oth.de("AMT").setDouble(amt);
                    
                    oth.changeOriginalContent();
                    
                    return;
                    
                    
                }
            }
        }
    }
}

/*
 * Keeps the filled rows of the document's SAD grid packed together when an assessment field of a
 * row changes. If the edited row's ASS year, serial and number are all empty, every later row's
 * values move up by one position, so the gap closes and the last row ends up blank. If all three
 * are filled, the row's values move into the first empty row ranked before it, and the edited row
 * is cleared. Each move copies the same seven fields: DEC YEA and REF, ASS YEA, SER and NBR, MOD
 * and AMT.
 */
package un.accounts.cashDeclOut;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * The goal of this rule is keeping the SAD datagrid elements contiguous. We will keep the first empty row which appear in the datagrid.
 * After that the row will be moved at the end of the list while the next row values will be moved to the empty row.
 */

public class R_GroupTogetherDecls extends Rule implements C_cashDeclOut {
    
    public R_GroupTogetherDecls() {
    }
    
    public void apply(KernelEvent e)
    {
        
        
        DataField d = e.getDataField();
        
        
        // A disabled field ends the rule here. The shifts below disable the fields they clear, so
        // if clearing them fires this rule, it stops at this check instead of starting another
        // shift.
        if (!d.isEnabled())
            return;
        
        D_cashDeclOut doc = (D_cashDeclOut) d.getDocument();
        
        DS_cashDecl subdoc =(DS_cashDecl) d.getSubDocument();
        
        // The rule acts only on a field inside an SAD row of this document type. A null document
        // or row leaves everything unchanged.
        if(doc==null || subdoc==null)
            return;
        
        // The edited row's rank is the start of the forward shift in the first branch and the
        // upper bound of the backward search in the second.
        int rnk= subdoc.getRankOfDocument();
        
        DataSet ass= subdoc.ds("ASS");
        
        
        
        // A row counts as empty only when all three assessment fields are empty strings; DEC, MOD
        // and AMT are not checked. A row with only some of the three filled matches neither
        // branch, so nothing moves.
        if(ass.de("YEA").getString("").equals("") &&  ass.de("SER").getString("").equals("") && ass.de("NBR").getString("").equals("")){
            KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds("SAD");
            
            // Walks from the edited row to the end with no early stop, copying each next row into
            // the current one. For example, if the rows after the gap hold C and D, C moves into
            // the gap, D moves into C's old row, and D's old row ends up blank.
            for (int i=rnk; i<decl_sds.countDocuments(); i++){
                DS_cashDecl decl = (DS_cashDecl)decl_sds.getDocument(i);
                DS_cashDecl nxt_decl= (DS_cashDecl)decl_sds.getDocument(i+1);
                
                // The next row's values are saved in locals first, because clearing that row below
                // would lose them before they reach the current row.
                String decYea= nxt_decl.ds("DEC").de("YEA").getString("");
                String decRef= nxt_decl.ds("DEC").de("REF").getString("");
                String assYea= nxt_decl.ds("ASS").de("YEA").getString("");
                String assSer= nxt_decl.ds("ASS").de("SER").getString("");
                String assNbr= nxt_decl.ds("ASS").de("NBR").getString("");
                String mod= nxt_decl.de("MOD").getString("");
                double  amt= nxt_decl.de("AMT").getDouble(0);
                
                // The next row's fields are disabled while being blanked, so any re-run of this
                // rule fired by those writes returns at the isEnabled check.
                nxt_decl.ds("DEC").de("YEA").setEnabled(false);
                nxt_decl.ds("DEC").de("REF").setEnabled(false);
                nxt_decl.ds("ASS").de("YEA").setEnabled(false);
                nxt_decl.ds("ASS").de("SER").setEnabled(false);
                nxt_decl.ds("ASS").de("NBR").setEnabled(false);
                nxt_decl.de("MOD").setEnabled(false);
                nxt_decl.de("AMT").setEnabled(false);
                
                nxt_decl.ds("DEC").de("YEA").setString("");
                nxt_decl.ds("DEC").de("REF").setString("");
                nxt_decl.ds("DEC").changeOriginalContent();
                nxt_decl.ds("ASS").de("YEA").setString("");
                nxt_decl.ds("ASS").de("SER").setString("");
                nxt_decl.ds("ASS").de("NBR").setString("");
                nxt_decl.ds("ASS").changeOriginalContent();
                nxt_decl.de("MOD").setString("");
                nxt_decl.de("MOD").changeOriginalContent();
                nxt_decl.de("AMT").setDouble(0);
                nxt_decl.de("AMT").changeOriginalContent();
                
                // The current row takes the saved values. Its fields stay enabled, since it is
                // written and not cleared.
                decl.ds("DEC").de("YEA").setString(decYea);
                decl.ds("DEC").de("REF").setString(decRef);
                decl.ds("DEC").changeOriginalContent();
                decl.ds("ASS").de("YEA").setString(assYea);
                decl.ds("ASS").de("SER").setString(assSer);
                decl.ds("ASS").de("NBR").setString(assNbr);
                decl.ds("ASS").changeOriginalContent();
                decl.de("MOD").setString(mod);
                decl.de("MOD").changeOriginalContent();
                decl.de("AMT").setDouble(amt);
                decl.de("AMT").changeOriginalContent();
                
                // The next row is re-enabled only after both rows are written. It becomes the
                // current row on the following pass and must stay editable.
                nxt_decl.ds("DEC").de("YEA").setEnabled(true);
                nxt_decl.ds("DEC").de("REF").setEnabled(true);
                nxt_decl.ds("ASS").de("YEA").setEnabled(true);
                nxt_decl.ds("ASS").de("SER").setEnabled(true);
                nxt_decl.ds("ASS").de("NBR").setEnabled(true);
                nxt_decl.de("MOD").setEnabled(true);
                nxt_decl.de("AMT").setEnabled(true);
                
            }
        }else if(!ass.de("YEA").getString("").equals("") &&  !ass.de("SER").getString("").equals("") && !ass.de("NBR").getString("").equals("")){
            KNumberedSubDataSet decl_sds = (KNumberedSubDataSet)doc.ds("SAD");
            DS_cashDecl decl;
            String decYea, decRef, assYea, assSer, assNbr, mod;
            double  amt;
            
            // Scans positions from 1 up to, but not including, the edited row's rank, so a filled
            // row only ever moves up. The variable ass is reused for each scanned row.
            for (int i=1; i<=decl_sds.countDocuments() && i <subdoc.getRankOfDocument(); i++){
                decl = (DS_cashDecl)decl_sds.at(i);
                ass= decl.ds("ASS");
                if(ass.de("YEA").getString("").equals("") &&  ass.de("SER").getString("").equals("") && ass.de("NBR").getString("").equals("")){
                    
                    // The edited row's values are read before it is cleared, for the same reason
                    // as in the forward shift.
                    decYea= subdoc.ds("DEC").de("YEA").getString("");
                    decRef= subdoc.ds("DEC").de("REF").getString("");
                    assYea= subdoc.ds("ASS").de("YEA").getString("");
                    assSer= subdoc.ds("ASS").de("SER").getString("");
                    assNbr= subdoc.ds("ASS").de("NBR").getString("");
                    mod= subdoc.de("MOD").getString("");
                    amt= subdoc.de("AMT").getDouble(0);
                    
                    // The same disabling guard as above, applied here to the edited row while it
                    // is blanked.
                    subdoc.ds("DEC").de("YEA").setEnabled(false);
                    subdoc.ds("DEC").de("REF").setEnabled(false);
                    subdoc.ds("ASS").de("YEA").setEnabled(false);
                    subdoc.ds("ASS").de("SER").setEnabled(false);
                    subdoc.ds("ASS").de("NBR").setEnabled(false);
                    subdoc.de("MOD").setEnabled(false);
                    subdoc.de("AMT").setEnabled(false);
                    
                    subdoc.ds("DEC").de("YEA").setString("");
                    subdoc.ds("DEC").de("REF").setString("");
                    subdoc.ds("DEC").changeOriginalContent();
                    subdoc.ds("ASS").de("YEA").setString("");
                    subdoc.ds("ASS").de("SER").setString("");
                    subdoc.ds("ASS").de("NBR").setString("");
                    subdoc.ds("ASS").changeOriginalContent();
                    subdoc.de("MOD").setString("");
                    subdoc.de("MOD").changeOriginalContent();
                    subdoc.de("AMT").setDouble(0);
                    subdoc.de("AMT").changeOriginalContent();
                    
                    decl.ds("DEC").de("YEA").setString(decYea);
                    decl.ds("DEC").de("REF").setString(decRef);
                    decl.ds("DEC").changeOriginalContent();
                    decl.ds("ASS").de("YEA").setString(assYea);
                    decl.ds("ASS").de("SER").setString(assSer);
                    decl.ds("ASS").de("NBR").setString(assNbr);
                    decl.ds("ASS").changeOriginalContent();
                    decl.de("MOD").setString(mod);
                    decl.de("MOD").changeOriginalContent();
                    decl.de("AMT").setDouble(amt);
                    decl.de("AMT").changeOriginalContent();
                    
                    subdoc.ds("DEC").de("YEA").setEnabled(true);
                    subdoc.ds("DEC").de("REF").setEnabled(true);
                    subdoc.ds("ASS").de("YEA").setEnabled(true);
                    subdoc.ds("ASS").de("SER").setEnabled(true);
                    subdoc.ds("ASS").de("NBR").setEnabled(true);
                    subdoc.de("MOD").setEnabled(true);
                    subdoc.de("AMT").setEnabled(true);
                    
                    // Returns after the first empty row is filled, so one edit moves a row at most
                    // once. If no earlier row is empty, nothing changes.
                    return;
                    
                    
                }
            }
        }
    }
}

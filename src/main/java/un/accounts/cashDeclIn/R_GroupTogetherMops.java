/*
 * Packs the means-of-payment lines in MOP the same way, moving code, name, reference, bank and
 * amount together. apply guards against re-entry with the document's alreadyInRule2 flag, which is
 * set around apply1 and cleared in finally. It also skips the work while importing and when the
 * field is disabled. apply1 either shifts later lines up over a blanked line or moves a completed
 * line into the first empty earlier one.
 */
package un.accounts.cashDeclIn;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherMops extends Rule implements C_cashDeclIn{

  /**
   * The document flag stops the writes made in apply1 from running this rule again on the same
   * document. The finally block resets the flag even when apply1 throws.
   */
  synchronized public void apply(KernelEvent e) {

    D_cashDeclIn doc = (D_cashDeclIn)e.getDataField().getDocument();

    if(doc == null)
      return;

    if(doc.alreadyInRule2)
        return;

    if(EventStack.isImporting())
       return;

    if(!e.getDataField().isEnabled())
        return;
    try{
        doc.alreadyInRule2 = true;
        apply1(e,doc);
     }
     finally{doc.alreadyInRule2 = false;}
  }

  public void apply1(KernelEvent e, D_cashDeclIn doc) {

    DS_cashMop subdoc = (DS_cashMop)e.getDataField().getSubDocument();

    if(subdoc == null)
      return;

    // get document rank
    int rnk = subdoc.getRankOfDocument();


    // A line counts as empty when code, reference and bank are empty and the amount is zero; NAM
    // is ignored. A blank line pulls later lines up. A line with a code and a nonzero amount moves
    // up into a gap. Anything else changes nothing.
    if(subdoc.de("COD").getString("").equals("") && subdoc.de("REF").getString("").equals("") && subdoc.de("BNK").getString("").equals("") && subdoc.de("AMT").getDouble(0) == 0){

    KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");

    for(int i=rnk;i<mop_sds.countDocuments();i++){
      DS_cashMop mop = (DS_cashMop)mop_sds.getDocument(i);
      DS_cashMop nxt_mop = (DS_cashMop)mop_sds.getDocument(i+1);
      String mopCod = nxt_mop.de("COD").getString("");
      String mopNam = nxt_mop.de("NAM").getString("");
      String mopRef = nxt_mop.de("REF").getString("");
      String mopBnk    = nxt_mop.de("BNK").getString("");
      double amt    = nxt_mop.de("AMT").getDouble(0);
      
      if("".equals(mopCod.trim()) && "".equals(mopRef.trim()) && "".equals(mopBnk.trim()) && amt == 0)
    	  break;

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
    }else if(!subdoc.de("COD").getString("").equals("") && subdoc.de("AMT").getDouble(0) != 0){

    KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
    for(int i=1;i<=mop_sds.countDocuments();i++){
     // Only lines before the edited one can receive its values, and the first empty one is used.
     if(i < subdoc.getRankOfDocument()){
      DS_cashMop mop = (DS_cashMop)mop_sds.at(i);
      if(mop.de("COD").getString("").equals("") && mop.de("REF").getString("").equals("") && mop.de("BNK").getString("").equals("") && mop.de("AMT").getDouble(0) == 0){
        String mopCod = subdoc.de("COD").getString("");
        String mopNam = subdoc.de("NAM").getString("");
        String mopRef = subdoc.de("REF").getString("");
        String mopBnk    = subdoc.de("BNK").getString("");
        double amt    = subdoc.de("AMT").getDouble(0);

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
        // The return stops after one move, so the values are never copied twice.
        return;
      }
     }
    }
   }
  }
}

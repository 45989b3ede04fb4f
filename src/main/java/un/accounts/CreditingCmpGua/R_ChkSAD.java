/*
 * Runs when the SAD.REG segment is verified. Once the office code, year and number are all
 * non-empty, it copies REG into a fresh DataSet and sends it to the server as CHK_SAD. It then
 * copies the returned GUA.AMT into AMT.ADT and the returned REG.DAT into SAD.REG.DAT. If no amount
 * comes back, it sets an error on AMT.ADT. An incomplete reference only logs a message. The serial
 * SER is not required.
 */
package un.accounts.CreditingCmpGua;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

public class R_ChkSAD extends Rule  implements C_CreditingCmpGua {

    private D_CreditingCmpGua doc;

    public R_ChkSAD(D_CreditingCmpGua doc) {
        this.doc=doc;
    }
    protected void apply(KernelEvent e){
        System.out.println("-->-- R_ChkSAD");
        DataSet reg = doc.ds(SAD).ds(REG);
        if (  !"".equals(reg.ds(CUO).de(COD).getString(""))
           && !"".equals(reg.de(YER).getString(""))
           && !"".equals(reg.de(NBR).getString("")) ){

            DataSet source  = new DataSet();
            // The server receives a separate copy of REG rather than the document's own segment.
            source.copyFrom(reg);
            TransactionEvent te = doc.applyMiddleEvent(CHK_SAD , source);
            DataSet result  = te.getResult();
            if ( result!=null
              && result.ds(GUA)!=null
              && result.ds(GUA).de("AMT")!=null
              && result.ds(GUA).de("AMT").getContent()!=null   ){
                // The guarantee amount is read as element "AMT" inside the result's GUA segment,
                // which is a different path from the document's AMT segment.
                doc.ds(AMT).de(ADT).copyFrom(result.ds(GUA).de("AMT"));
                doc.ds(SAD).ds(REG).de(DAT).copyFrom(result.ds(REG).de(DAT));
            }else{
                setError(doc.ds(AMT).de(ADT),"Can't get guarantee amount from SAD");
            }

            System.out.println("--<-- R_ChkSAD");
            return;
        }else{
            System.out.println("incomplete reg ref...");
        }
        System.out.println("--<-- R_ChkSAD");
    }
}

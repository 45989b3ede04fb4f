/*
 * Declares one numbered declaration row: a DEC segment, an ASS segment, five plain elements and a
 * CUO segment, with localized labels on some of them. isEmpty lets callers tell whether either
 * identifying reference has been filled.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;

@SuppressWarnings("unchecked")
public final class DS_Declaration extends KNumberedSubDocument {

    private static final long serialVersionUID = 1L;

    /**
     * {@inheritDoc}
     */
    @Override
    public void define_DataModel() {

        DataSet dec = seg("DEC");
        dec.add("COD");
        dec.add("YEA");
        dec.add("REF");

        DataSet ass = seg("ASS");
        ass.add("YEA");
        ass.add("SER");
        ass.add("NBR");

        add("MOD");
        add("AMT");
        add("STA");
        add("DID");
        add("OLD");

        DataSet cuo = seg("CUO");
        cuo.add("COD");

        // Runs last because labels are set on elements looked up by name, and those elements must
        // already exist.
        define_DataInformation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void define_DataInformation() {

        setHumanName(lng("Declarations"));
        de("RNK").setHumanName(lng("Rank"));
        
        // DEC/COD gets no label here, and neither do STA, DID, OLD or the CUO segment.
        ds("DEC").setHumanName(lng("Declarant Reference Number"));
        ds("DEC").de("YEA").setHumanName(lng("Declaration Year"));
        ds("DEC").de("REF").setHumanName(lng("Declaration Declarant Reference"));

        ds("ASS").setHumanName(lng("Declaration Assessment Number"));
        ds("ASS").de("YEA").setHumanName(lng("Declaration Assessment Year"));
        ds("ASS").de("SER").setHumanName(lng("Declaration Assessment Serial"));
        ds("ASS").de("NBR").setHumanName(lng("Declaration Assessment Number"));
        
        de("MOD").setHumanName(lng("Model of Declaration"));
        de("AMT").setHumanName(lng("Assessed Amount"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void define_ClientBusinessRule() {
    }

    /**
     * True only when both DEC/REF and ASS/NBR read as empty strings. A row with just an assessment
     * number, or just a declarant reference, is non-empty. AMT and the other elements are not
     * checked.
     */
    public boolean isEmpty() {

        return "".equals(ds("DEC").de("REF").getString(""))
                && "".equals(ds("ASS").de("NBR").getString(""));
    }


    /**
     * Public, unlike the lng in C_PaymentOrder and DS_Tax, and it uses the same "un.asyacc" id.
     */
    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }

    
}

/*
 * Defines one numbered declaration row of a credit statement. define_DataModel builds a DEC
 * section (year, code, reference), an IDE section holding a nested CUO code, an ASS section (year,
 * serial, number, date-typed DAT) and the flat DID, MOD, AMT and STA elements, then calls
 * define_DataInformation to attach localized human names. define_ClientBusinessRule hooks
 * R_CalculateTotal to amount changes and R_UpdateNbrOfDecls to verification of the ASS section.
 * isEmpty decides whether the row holds data.
 */
package un.accounts.creditStatement;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;

final public class DS_creditDecl extends KNumberedSubDocument implements
        C_creditStatement {
    /**
     * Owning document set by the one-argument constructor; it is null after the no-argument
     * constructor, and being transient it is left out of default Java serialization.
     */
    private transient KDocument doc;

    // Constructor, keeps the instance of the document object
    public DS_creditDecl(KDocument doc) {
        this();
        this.doc = doc;
    }

    public DS_creditDecl() {
    }

    public void define_DataModel() {
        // DEC Section
        DataSet dec = seg(C_creditStatement.DEC);
        dec.add(C_creditStatement.YEA);
        dec.add(C_creditStatement.COD);
        dec.add(C_creditStatement.REF);
        // DEC IDE
        DataSet ide = seg(C_creditStatement.IDE);
        DataSet cuo = ide.seg(C_creditStatement.CUO);
        cuo.add(C_creditStatement.COD);
        // ASS Section
        DataSet ass = seg(C_creditStatement.ASS);
        ass.add(C_creditStatement.YEA);
        ass.add(C_creditStatement.SER);
        ass.add(C_creditStatement.NBR);
        // DAT is the only element in this model that is given a date type.
        ass.add(C_creditStatement.DAT).setDateType();
        // Collateral
        add(C_creditStatement.DID);
        add(C_creditStatement.MOD);
        add(C_creditStatement.AMT);
        add(C_creditStatement.STA);
        // Called last, so every element that the name lookups below refer to has already been
        // added.
        define_DataInformation();
    }

    public void define_DataInformation() {
        setHumanName(lng("Declarations"));
        // rank field
        de("RNK").setHumanName(lng("Rank"));
        // DEC
        ds("DEC").setHumanName(lng("Declarant Reference Number"));
        ds("DEC").de("YEA").setHumanName(lng("Declaration Year"));
        ds("DEC").de("COD").setHumanName(lng("Declaration Declarant Code"));
        ds("DEC").de("REF").setHumanName(lng("Declaration Declarant Reference"));
        // ASS
        ds("ASS").setHumanName(lng("Declaration Assessment Number"));
        ds("ASS").de("YEA").setHumanName(lng("Declaration Assessment Year"));
        ds("ASS").de("SER").setHumanName(lng("Declaration Assessment Serial"));
        ds("ASS").de("NBR").setHumanName(lng("Declaration Assessment Number"));
        de("MOD").setHumanName(lng("Model of Declaration"));
        de("AMT").setHumanName(lng("Assessed Amount"));
    }

    /**
     * A row is empty only when both the declarant reference and the assessment number read as
     * empty strings; filling either one makes the row non-empty.
     */
    public boolean isEmpty() {
        return "".equals(ds("DEC").de("REF").getString(""))
                && "".equals(ds("ASS").de("NBR").getString(""));
    }

    public void define_ClientBusinessRule() {
        // R_CalculateTotal is built with 1 here, while the MOP and other-tax rows pass 2 and 3; it
        // fires when the amount changes, and R_UpdateNbrOfDecls fires when the ASS section is
        // verified.
        de("AMT").addRule(new R_CalculateTotal(1),
                KernelEventConstants.DATA_CHANGED);
        ds("ASS").addRule(new R_UpdateNbrOfDecls(),
                KernelEventConstants.DATA_VERIFY);
    }

    /**
     * Passes each label through IntlObj.createMessage under "un.asyacc", so the human names set
     * above are localized rather than fixed text.
     */
    private static String lng(String s) {
        return IntlObj.createMessage("un.asyacc", s);
    }
}

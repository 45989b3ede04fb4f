package un.accounts.MngCreAcc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.Global;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;

/**
 * Rule on validity dates (For creation transaction)
 * 1. Start date must be at least of today's date 
 * 2. If the end date is set, it must be > start
 * date (same format dd/MM/ccyy).
 * 3. Check that the account does not overlap an existing one (middle tier request).
 */
public class R_ChkValidityDates_OC_New extends Rule implements C_MngCreAcc {

    /**
     * An empty account code, begin date or document ends the check silently; the mandatory rules
     * report those cases instead.
     */
    public void apply(KernelEvent e) {
        Date todaysDate = null;
        final DataField d = e.getDataField();
        final D_MngCreAcc doc = (D_MngCreAcc) d.getDocument();
        if (doc == null) {
            return;
        }
        // Runs only for the OC_NEW operation class, even though it is attached to several fields.
        if (!doc.getOperationClassName().equals(OC_NEW)) {
            return;
        }
        final DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        final ServerDate s_date = new ServerDate();
        s_date.initServerDate(doc, e);
        // Formatting to dd/MM/yyyy and parsing back cuts the time off the server date, so a start
        // date of today still counts as today, not before now.
        final String todaysDateString = formatter.format(s_date);
        try {
            todaysDate = formatter.parse(todaysDateString);
        } catch (Exception ex) {
            // If the date cannot be reparsed, the whole check is skipped.
            return;
        }
        final DataSet dat = doc.ds(ACC).ds(DAT);
        final Date validFromDate = (Date) dat.de(BEG).getContent();
        final Date validToDate = (Date) dat.de(END).getContent();
        // Start date must be at least of today's date
        if (validFromDate == null) {
            return;
        }
        if (validFromDate.before(todaysDate)) {
            setError(dat.de(BEG), lng("Start of validity should be at least today's date"), KernelEventConstants.DATA_VERIFY);
            return;
        }
        // End date must be after begin date.
        if (validToDate != null) {
            // Equal dates fail, because END must be strictly after BEG.
            if (!validToDate.after(validFromDate)) {
                setError(
                    getList(
                        new MessageDestination[] {
                            dat.de(END),
                            dat.de(BEG)
                        }
                    ),
                    lng("End date must be after start date"), 
                    KernelEventConstants.DATA_VERIFY
                );
                return; // Can not check account in middle tier if dates are not correct.
            }
        }
        // The overlap query runs only on a client or applet, never on the server side.
        if (Global.isClient() || Global.isApplet()) {
            if ("".equals(doc.ds(ACC).de(COD).getString("").trim())) {
                return; // Still no code for this account
            }
            // Remote check by calling simple middle tier session return code in field
            // ERR set to '1' in case of error.
            final DataSet source = new DataSet();
            final DataSet acc = source.seg(ACC);
            acc.add(COD);
            final DataSet datSeg = acc.seg(DAT);
            datSeg.add(BEG);
            datSeg.add(END);
            source.ds(ACC).de(COD).tryToSetContent(doc.ds(ACC).de(COD).getContent());
            source.ds(ACC).ds(DAT).de(BEG).tryToSetContent(doc.ds(ACC).ds(DAT).de(BEG).getContent());
            source.ds(ACC).ds(DAT).de(END).tryToSetContent(doc.ds(ACC).ds(DAT).de(END).getContent());
            // Middle tier request
            final TransactionEvent te = doc.applyMiddleEvent(CHK_ACC, source);
            // An ERR value of "1" marks an overlap; any other value, or a missing ERR field, passes.
            if (te.getException() == null && te.getResult() != null) {
                final DataSet result = te.getResult();
                if (result.de(ERR) != null && "1".equals(result.de(ERR).getString("").trim())) {
                    setError(
                        getList(
                            new MessageDestination[] {
                                doc.ds(ACC).de(COD),
                                doc.ds(ACC).ds(DAT).de(BEG),
                                doc.ds(ACC).ds(DAT).de(END)
                            }
                        ),
                        lng("Account overlaps with existing one"), 
                        KernelEventConstants.DATA_VERIFY
                    );
                }
            } else {
                // An exception or an empty result is reported as a system error on the account
                // code.
                setError(doc.ds(ACC).de(COD), "System error: Server exception in rule un.accounts.MngCreAcc.R_ChkValidityDates_OC_New", e);
            }
        }
    }

    // Intl. static method
    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}

/*
 * Shared constants for the payment order documents: an order type, statuses, operation names
 * paired with numeric indexes, property and segment ids, table and event names, method and
 * business rule indexes, a declaration status enum and a localized label array. The class is
 * abstract and has only static members, so it cannot be instantiated directly and is used only by
 * reference. Each OP_ name has an OI_ index with the same suffix. Across all the int constants
 * here, no value repeats.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;

public abstract class C_PaymentOrder {

    /**
     * UN payment order types.
     */
    public static final String CLI_PRM = "CLI_PRM";

    /*Operations & Ids */
    public static final String OP_GEN_PROCEED_TO_PAY = "Generate and proceed to pay";

    /** Operation Indexes */
    public static final int OI_GEN_PROCEED_TO_PAY = 0x10d;

    /**
     * Initial Root Document Properties.
     */
    public static final String SEQUENCE_CUO_CODE = "-----";
    public static final String SEQUENCE_LETTER = "-";
    public static final String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";
    public static final String USR_CUOS = "USR_CUOS";
    public static final String USR_OWNER = "USR_OWNER";
    public static final String USR_DECLARANT = "USR_DECLARANT";
    public static final String USR_AGENT = "USR_AGENT";
    public static final String USR_COMPANY = "USR_COMPANY";

    /** Document and Segment Property Ids */
    public static final String INSTANCE_ID = "INSTANCE_ID";
    /**
     * Written in lower camel case, unlike INSTANCE_ID below, so the two strings are different keys
     * and cannot be swapped.
     */
    public static final String SAD_INSTANCE_ID = "instanceId";
    public static final String IDE = "IDE";
    public static final String COD = "COD";
    public static final String NAM = "NAM";
    public static final String CUO = "CUO";
    public static final String TRA = "TRA";
    public static final String DAT = "DAT";
    public static final String BEG = "BEG";
    public static final String END = "END";
    public static final String NBR = "NBR";
    public static final String STA = "STA";
    public static final String DID = "DID";
    public static final String OLD = "OLD";
    public static final String SEQ = "SEQ";
    public static final String WDE = "WDE";
    public static final String OTH = "OTH";
    public static final String MOP = "MOP";
    public static final String TOT = "TOT";
    public static final String YEA = "YEA";
    public static final String SER = "SER";
    public static final String AMT = "AMT";
    public static final String DEC = "DEC";
    public static final String CMP = "CMP";
    public static final String ADD = "ADD";
    public static final String REF = "REF";
    public static final String BNK = "BNK";
    public static final String BSE = "BSE";
    public static final String TYP = "TYP";
    public static final String RAT = "RAT";
    public static final String OPE = "OPE";
    public static final String SFT = "SFT";
    public static final String TMP = "TMP";
    public static final String PDF = "PDF";
    public static final String SAD = "SAD";
    public static final String TAX = "TAX";
    public static final String MOD = "MOD";
    public static final String ASS = "ASS";
    public static final String FCY = "FCY";
    public static final String CUR = "CUR";
    public static final String TEN = "TEN";
    public static final String CHG = "CHG";

    /**
     * Statuses are stored as display strings, some with spaces, so any comparison must use the
     * full phrase, for example "Pending for payment".
     */
    public static final String ST_PAID = "Paid";
    public static final String ST_GENERATED = "Generated";
    public static final String ST_DISCARDED = "Discarded";
    public static final String ST_PENDING = "Pending for payment";
    /**
     * OC_ values have their own prefix, and neither of them equals any ST_ status string.
     */
    public static final String OC_NEW = "New";
    public static final String OC_PROCESS_PREPAYMENT = "Process prepayment";
    /**
     * Operations & Ids.
     */
    public static final String OP_GENERATE = "Generate";
    public static final String OP_MODIFY = "Modify";
    public static final String OP_DISCARD = "Discard";
    public static final String OP_UNDO_DISCARD = "Undo discard";
    public static final String OP_PROCEED_TO_PAY = "Proceed to pay";
    public static final String OP_UNDO_PROCEED_TO_PAY = "Undo proceed to pay";
    public static final String OP_PAY = "Pay";
    public static final String OP_PRINT = "Print";
    public static final String OP_PRINT_FORM = "Print Pre-Form";
    public static final String OP_VIEW = "View";
    public static final String OP_FIND_TRADER = "Find for Trader";
    public static final String OP_FIND_UNPAID = "Find Unpaid";
    public static final String OP_PREPAYMENT_PAY = "Prepayment pay";
    /**
     * Operation Indexes.
     */
    public static final int OI_GENERATE = 0x101;
    public static final int OI_MODIFY = 0x102;
    public static final int OI_PAY = 0x103;
    public static final int OI_PRINT = 0x104;
    public static final int OI_VIEW = 0x0002;
    public static final int OI_PRINT_FORM = 0x105;
    public static final int OI_FIND_UNPAID = 0x106;
    public static final int OI_DISCARD = 0x107;
    public static final int OI_FIND_TRADER = 0x108;
    public static final int OI_PROCEED_TO_PAY = 0x109;
    public static final int OI_UNDO_PROCEED_TO_PAY = 0x10a;
    public static final int OI_UNDO_DISCARD = 0x10b;
    public static final int OI_PREPAYMENT_PAY = 0x10c;

    /**
     * Self updating tables
     */
    public static final String UN_MOP_TAB = "UN_MOP_TAB";
    public static final String UN_BNK_TAB = "UN_BNK_TAB";
    public static final String UN_CUO_TAB = "UN_CUO_TAB";
    public static final String UN_ATI_TAB = "UN_ATI_TAB";
    public static final String UN_CUR_TAB = "UN_CUR_TAB";
    public static final String UN_RAT_TAB = "UN_RAT_TAB";
    public static final String UN_TAX_TAB = "UN_TAX_TAB";

    /**
     * Tab Event (Update) of Finder.
     */
    public static final String ATI_TAB_EVENT = "ATI_TAB_EVENT";

    public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";

    public static final String BNK_TAB_EVENT = "BNK_TAB_EVENT";

    public static final String MOP_TAB_EVENT = "MOP_TAB_EVENT";

    public static final String CUR_TAB_EVENT = "CUR_TAB_EVENT";

    public static final String RAT_TAB_EVENT = "RAT_TAB_EVENT";

    public static final String BNK_COD = "BNK_COD";
    public static final String MOP_COD = "MOP_COD";
    public static final String MOP_BNK = "MOP_BNK";
    public static final String MOP_NUM = "MOP_NUM";
    public static final String MOP_VAL = "MOP_VAL";
    public static final String MOP_DSC = "MOP_DSC";

    public static final String ATI_COD = "ATI_COD";
    public static final String ATI_FRM = "ATI_FRM";
    public static final String ATI_SDC = "ATI_SDC";

    public static final String CUO_NAM = "CUO_NAM";
    public static final String CUO_COD = "CUO_COD";

    public static final String CUR_COD = "CUR_COD";
    public static final String CUR_DSC = "CUR_DSC";

    public static final String RAT_REF = "CUR_REF";
    public static final String RAT_EXC = "RAT_EXC";
    /**
     * Segment; Methods Indexes.
     */
    public static final int ADD_MOP = 0x401;
    public static final int DEL_MOP = 0x402;
    public static final int CHK_MOP = 0x403;

    public static final int ADD_OTH = 0x404;
    public static final int DEL_OTH = 0x405;
    public static final int CHK_OTH = 0x406;
    public static final int SR_GET_USR_PROPERTIES = 0x407;
    /**
     * Singles Segment: Methods Indexes.
     */
    public static final int CHK_DEC = 0x408;
    public static final int CHK_CMP = 0x409;
    public static final int S_DO_PRINTOUT_RECEIPT = 0x40a;
    public static final int S_SET_ID_AFTER_COMMIT = 0x40b;
    public static final int SR_DO_GENERATE = 0x40c;
    public static final int SR_DO_PAYMENT = 0x40d;
    public static final int DO_PRINT = 0x40e;

    public static final int S_DO_PRINTOUT_FORM = 0x40f;
    public static final int DO_PRINT_FORM = 0x410;

    public static final int GET_DECOMPTE = 0x411;

    public static final int ADD_SAD = 0x412;
    public static final int DEL_SAD = 0x413;
    public static final int SR_GET_SAD_INFO = 0x414;
    public static final int SR_COMPARE_SADS = 0x415;

    public static final int SR_VERIFY_DUPLICATE = 0x416;

    /**
     * BUSINESS RULES Indexes.
     */
    public static final int BNK_LOAD = 0x464;
    public static final int MOP_LOAD = 0x465;

    public static final int CUO_LOAD = 0x466;
    public static final int ATI_LOAD = 0x467;
    public static final int CUR_LOAD = 0x468;
    public static final int RAT_LOAD = 0x469;

    public static final String FLG = "FLG";
    public static final String ACC = "ACC";
    public static final String PIN = "PIN";
    public static final String PREPAID = "PREPAID";

    /**
     * Account check indexes form a separate run from 0x7ef to 0x7f2. The 0xBD0 pair below is
     * another separate run.
     */
    public static final int CHK_ACC = 0x7ef;
    public static final int CHK_PRE_ACC = 0x7f0;
    public final static int CHK_BAL = 0x7f1;
    public static final int UPDATE_ACCOUNT = 0x7f2;

    public static final int CHK_MANIFEST_DATA = 0xBD0;
    public static final int SR_CHK_ACCESS = 0xBD1;

    /**
     * Declaration statuses with their numeric ids.
     */
    public static enum STATUS {

        ORIGINAL(0x01, "Original"),
        INCREASED(0x02, "P.E. Increased"),
        REDUCED(0x03, "P.E. Reduced"),
        NOUGHT(0x04, "P.E. nought"),
        CANCELLED(0x05, "Cancelled"),
        PAID(0x06, "Already paid");

        private int statusId;
        private String name;

        private STATUS(int statusId, String name) {

            this.statusId = statusId;
            this.name = name;
        }

        public int getStatusId() {
            return statusId;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear search over values(). For example, 0x06 returns "Already paid", while an id
         * outside 1 to 6, such as 0 or 7, returns null.
         */
        public static String getNameById(int id) {

            for (STATUS s : STATUS.values()) {
                if (id == s.getStatusId()) {
                    return s.getName();
                }
            }
            return null;
        }
    }

    /**
     * Filled once when the class is initialized, so the single element holds whatever lng returned
     * at that moment.
     */
    public static final String[] LNG_CONSTANT = new String[]{
        lng("Original")
    };

    /**
     * Passes the property with the "un.asyacc" id to IntlObj.createMessage. It is private, so each
     * DS_ class keeps its own copy with the same id.
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}

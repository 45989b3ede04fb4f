/*
 * Constants for the LockAcc document: a status name, two operation names with their numeric
 * indexes, and the property ids that D_LockAcc writes out as literals.
 */
package un.accounts.lockAccounts;

public interface C_LockAcc {

    static final String ST_CREATED = "Created";
    
    /** Operation Indexes */
    static final int OI_CREATE = 0x101;
    static final int OI_UPDATE = 0x102;
    
    /** Operation Names */
    static final String OP_CREATE = "Create";
    static final String OP_UPDATE = "Update";
    
    /** Document Property Ids */
    static final String ACC = "ACC";
    static final String COD = "COD";
    static final String TYP = "TYP";
    static final String INSTANCE_ID = "INSTANCE_ID";
}

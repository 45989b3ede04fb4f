/*
 * Declares the LockAcc document model: an INSTANCE_ID key and an ACC segment holding COD and TYP.
 * All other definition hooks are empty.
 */
package un.accounts.lockAccounts;

import so.kernel.core.DataSet;

import un.kernel.core.KDocument;

@SuppressWarnings("unchecked")
public final class D_LockAcc extends KDocument implements C_LockAcc {

    public D_LockAcc() {
        super("LockAcc");
    }

    @Override
    public void define_DataModel() {

        // These literals equal the C_LockAcc constants, so renaming a constant does not change
        // this model.
        key("INSTANCE_ID");

        DataSet acc = seg("ACC");
        acc.add("COD");
        acc.add("TYP");

        define_DataInformation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void define_DataInformation() {

    }

    @Override
    public void define_FinderModel() {
    }

    @Override
    public void define_ReferenceModel() {
    }

    @Override
    public void define_CrossImplHTModel() {
    }

    @Override
    public void define_AttachedFinderRule() {
    }

    @Override
    public void define_ClientBusinessRule() {
    }

}

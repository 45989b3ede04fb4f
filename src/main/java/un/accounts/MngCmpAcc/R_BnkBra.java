/*
 * Checks that the captured branch code belongs to the captured bank, using the codes under
 * TMP.DET.BNK of the document that owns the triggering field. It looks the pair up in the
 * UN_BRA_TAB reference table as of the server date. If the pair is missing, it flags both code
 * fields. A blank bank code also clears the branch code.
 */
package un.accounts.MngCmpAcc;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_BnkBra extends Rule implements C_MngCmpAcc
{
  public void apply (KernelEvent e)
  {
    String bnkCod;
    String braCod;
    ArefHTCompatible verifier;
    boolean found;
    D_MngCmpAcc doc;

    String braTab = "UN_BRA_TAB";

    DataField d = e.getDataField();

    doc = (D_MngCmpAcc)d.getDocument();

    bnkCod = doc.ds ("TMP").ds("DET").ds("BNK").de ("COD").getString("").trim();
    braCod = doc.ds ("TMP").ds("DET").ds("BNK").ds("BRA").de ("COD").getString("").trim();

    // There is nothing to look up unless both codes are filled. A blank bank additionally resets
    // the branch, so no branch is kept without its bank.
    if("".equals(bnkCod) || "".equals(braCod))
    {
      if("".equals(bnkCod))
      {
        doc.ds("TMP").ds("DET").ds("BNK").ds("BRA").de("COD").setString("");
        // The cleared value is made the field's original content, not left as a pending edit.
        doc.ds ("TMP").ds("DET").ds("BNK").ds("BRA").de ("COD").changeOriginalContent();
      }
      return;
    }

    verifier = VerifierDelegator.getVerifier(doc);

    // The table lookup is date-aware: the server date is passed along with the BNK_COD/BRA_COD key
    // pair.
    ServerDate now = new ServerDate();
    now.initServerDate (doc, e);

    found=verifier.contains (braTab, now,
                             new String[]{"BNK_COD",
                                          "BRA_COD"},
                             new Object[]{bnkCod,braCod});

    // The error is attached to both the bank and the branch field, since either one may be the
    // wrong half of the pair.
    if(!found)
      setError(getList(new MessageDestination[]{
               doc.ds ("TMP").ds("DET").ds("BNK").de ("COD"),
               doc.ds ("TMP").ds("DET").ds("BNK").ds("BRA").de ("COD")}),
               lng("This is not a branch of the bank captured"));
  }

      private static String lng(String property)
      {
        return IntlObj.createMessage("un.asyacc", property);
      }
}

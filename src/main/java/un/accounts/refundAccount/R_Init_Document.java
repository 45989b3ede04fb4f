/*
 * Prepares a refund account document when it opens: it locks the office code and stamps the
 * working date from the server. For a New document it also resets three MOP lines, chooses a
 * default customs office, and zeroes the balances and totals.
 */
package un.accounts.refundAccount;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.Global;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.accounts.sharedUtils.ServerDate;

public class R_Init_Document extends Rule implements C_refundAccount {

	public R_Init_Document() {
	}

	public void apply(KernelEvent e) {

		D_refundAccount doc = (D_refundAccount) e.getSource();

		doc.ds("IDE").de("COD").setEnabled(false);

		if (!"".equals(doc.getOperationClassName())) {

			try {

				DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				ServerDate s_date = new ServerDate();
				s_date.initServerDate(doc, e);
				// Formatting to dd/MM/yyyy and parsing back keeps only the day, dropping the time
				// part of the server date; any failure is ignored and WDE keeps its old content.
				doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
				doc.de("WDE").changeOriginalContent();

			} catch (Exception e1) {
			}
		}

		if ((doc.getOperationClassName()).equals("New")) {

			KNumberedSubDataSet mop_sds = (KNumberedSubDataSet) doc.ds("MOP");

			for (int i = 1; i <= 3; i++) {

				DS_creditMop mop = (DS_creditMop) (mop_sds.at(i));
				mop.de("AMT").setDouble(0.0);
				mop.de("BNK").setEnabled(false);
			}

			doc.ds("IDE").de("COD").setEnabled(true);

			if (Global.isClient() || Global.isApplet()) {

				// The client property gives the default office, which is replaced by the first
				// entry of the user's comma-separated authorized offices when the server returns
				// any; for "A1, B2" the office becomes A1.
				String default_CuoClear = Document
						.getClientProperty(".AW.DefaultOfficeOfClearance");

				TransactionEvent te = doc.applyMiddleEvent(
						GET_USR_AUTHORIZED_CUOS, new DataSet());

				DataSet result = te.getResult();

				if (result != null) {
					String usrAuthorizedCuos = result.de(
							"User authorized customs offices")
							.getString("").trim();

					if (!usrAuthorizedCuos.equals("")) {
						String[] value = usrAuthorizedCuos.split(",");

						if (value != null && value.length > 0) {
							default_CuoClear = value[0].trim();
						}
					}
				}

				doc.ds("IDE").de("COD").setString(default_CuoClear);

				doc.ds("IDE").changeOriginalContent();
			}

			doc.ds("BAL").de("CUR").setDouble(0.0);
			doc.ds("BAL").de("PRE").setDouble(0.0);
			doc.ds("BAL").changeOriginalContent();
			doc.ds("IDE").ds("TOT").de("MOP").setInteger(0);
			doc.ds("IDE").ds("TOT").de("MOP").changeOriginalContent();
			doc.ds("AMT").de("MOP").setDouble(0.0);
			doc.ds("AMT").de("MOP").changeOriginalContent();

		}
	}
}

/*
 * Prepares a credit declaration when it is opened. Whenever the operation name is non-empty, it
 * stamps WDE with the server date. For a New operation it zeroes the amounts of ten SAD rows and
 * of five MOP and five OTH rows, presets the customs office, resets the totals and sets NB1 to 2.
 * For any other operation it only fills a blank NB1 with 2 and lets R_HolNamAndAddress fill the
 * creditor name and address.
 */
package un.accounts.creditDeclIn;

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

public class R_Init_Document extends Rule implements C_creditDeclIn {

  public void apply(KernelEvent e) {
        D_creditDeclIn doc = (D_creditDeclIn) e.getSource();
        // The office code starts disabled and is enabled again only on the New path.
        doc.ds("IDE").de("COD").setEnabled(false);

        // Set the document's WDE datafield to the current server date.
        if (!"".equals(doc.getOperationClassName())) {
          try {
            
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            ServerDate s_date = new ServerDate();
            s_date.initServerDate(doc, e);
            // Formatting to dd/MM/yyyy and parsing back drops the time of day, so WDE holds
            // midnight of the server date. Any failure is swallowed, and WDE then keeps its
            // previous content.
            doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
            doc.de("WDE").changeOriginalContent();
          } catch (Exception ignored) { }
        }

        if (doc.getOperationClassName().equals("New")) {
          KNumberedSubDataSet decl_sds =(KNumberedSubDataSet) doc.ds("SAD");
          KNumberedSubDataSet mop_sds =(KNumberedSubDataSet) doc.ds("MOP");
          KNumberedSubDataSet oth_sds =(KNumberedSubDataSet) doc.ds("OTH");
          int i;
          // Bank codes of the first five MOP rows start disabled; R_isBankCodeRequired enables a
          // bank code when the payment code demands one.
          for (i=1; i<=5; i++)
          {
            DS_creditDecl decl=(DS_creditDecl) decl_sds.at(i);
            DS_creditMop mop=(DS_creditMop) mop_sds.at(i);
            DS_creditOth oth=(DS_creditOth) oth_sds.at(i);
            decl.de("AMT").setDouble(0);
            decl.de("AMT").changeOriginalContent();
            mop.de("BNK").setEnabled(false);
            mop.de("AMT").setDouble(0);
            mop.de("AMT").changeOriginalContent();
            oth.de("AMT").setDouble(0);
           oth.de("AMT").changeOriginalContent();
          }
          for (i=6;i<=10;i++)
          {
            DS_creditDecl decl=(DS_creditDecl) decl_sds.at(i);
            decl.de("AMT").setDouble(0);
            decl.de("AMT").changeOriginalContent();
          }
          doc.ds("IDE").de("COD").setEnabled(true);

          // Reset the customs office code.
          if (Global.isClient() || Global.isApplet())
          {
            // The client property is only a fallback. If the server returns authorized offices,
            // the first one in the comma-separated list wins, so " 10A, 20B" gives 10A.
            String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");
            // Get authorized custom offices of the user.
            TransactionEvent te = doc.applyMiddleEvent(GET_USR_AUTHORIZED_CUOS, new DataSet());
            DataSet result = te.getResult();
            if (result != null) {
              String usrAuthorizedCuos = result.de("User authorized customs offices").getString("").trim();
              if (!usrAuthorizedCuos.equals("")) {
                String[] value = usrAuthorizedCuos.split(",");
                if (value != null && value.length > 0) {
                  default_CuoClear = value[0].trim();
                }
              }
            }
            // When the property is missing and no office is returned, the code is set to empty
            // rather than null.
            doc.ds("IDE").de("COD").setString(default_CuoClear == null ? "" : default_CuoClear);
            doc.ds("IDE").changeOriginalContent();
          }

          // These are the totals that R_UpdateNbrOfDecls, R_UpdateNbrOfMops and R_UpdateNbrOfOths
          // recompute.
          doc.ds("IDE").ds("TOT").de("SAD").setInteger(0);
          doc.ds("IDE").ds("TOT").de("MOP").setInteger(0);
          doc.ds("IDE").ds("TOT").de("OTH").setInteger(0);
          doc.ds("IDE").changeOriginalContent();
          doc.ds("AMT").de("SAD").setDouble(0);
          doc.ds("AMT").de("MOP").setDouble(0);
          doc.ds("AMT").de("OTH").setDouble(0);
          doc.ds("AMT").changeOriginalContent();
          doc.ds("LBL").de("NB1").setString("2");
        doc.ds("LBL").de("NB1").changeOriginalContent();		

        }
				else {
		// Existing documents keep their NB1 value unless it is blank.
		if(doc.ds("LBL").de("NB1").getString("").trim().equals("")){
			doc.ds("LBL").de("NB1").setString("2");
			doc.ds("LBL").de("NB1").changeOriginalContent();
		}
		R_HolNamAndAddress r_HolNamAndAddress=new R_HolNamAndAddress();
		r_HolNamAndAddress.retrieveData(doc);
        }
   }
}

/*
 * Checks one row of other transactions. It looks up the row's transaction code in UN_ATI_TAB as of
 * the document's WDE date, and the row's ATI_FRM value decides which fields are enabled, cleared
 * or required. A row with no code must be fully empty. When no table row matches the code, nothing
 * is checked and only the iterator is closed.
 */
package un.accounts.cashOthIn;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.ArefHTRow;
import un.kernel.core.VerifierDelegator;

public class R_CheckOthData extends Rule implements C_cashOthIn 
	{
	public void apply(KernelEvent event)
		{
		// --------------------
		// Declaration of local constants and variables
		
		DataField fld;
		D_cashOthIn doc;
		DS_cashOth oth;
		String fld_cod;
		String fld_refYea;
		String fld_refOff;
		String fld_refSer;
		String fld_refNbr;
		String fld_ref;
		double fld_amt;
		ArefHTCompatible verifier;
		String frm;
		Iterator<?> it;
		Date wde;
			
		// --------------------
		// Determine data field upon which we are working
		
		fld = event.getDataField();
		
		// --------------------
		// Determine document upon which we are working
		
		doc = (D_cashOthIn) fld.getDocument();
		oth = (DS_cashOth) fld.getSubDocument();
		
		// Without a document or a sub-row there is nothing to check.
		if (doc == null || oth == null) return;

		fld_cod = oth.de("COD").getString("");
		// With no code, any value left in amount, year, office, serial, number or reference is
		// reported as an error on COD.
		if (fld_cod.equals("") == true)
			{
			if ((oth.de("AMT").getDouble(0.0) == 0.0)
				&& oth.de("YEA").getString("").equals("")
				&& oth.de("OFF").getString("").equals("")
				&& oth.de("SER").getString("").equals("")
				&& oth.de("NBR").getString("").equals("")
				&& oth.de("REF").getString("").equals("")
				)
				{
				}
			else
				{
				// All seven row fields are listed, so the DATA_VERIFY error covers the whole row.
				final MessageDestination cleanCheck = getList(
							new MessageDestination[] { oth.de("COD"), oth.de("YEA"), oth.de("OFF"),
												oth.de("SER"), oth.de("NBR"), oth.de("REF"), oth.de("AMT") }
							);

				setError(oth.de("COD"), lng("Transaction code mandatory"), cleanCheck, KernelEventConstants.DATA_VERIFY);
				}
			return;
			}

		fld_refYea = oth.de("YEA").getString("");
		fld_refOff = oth.de("OFF").getString("");
		fld_refSer = oth.de("SER").getString("");
		fld_refNbr = oth.de("NBR").getString("");
		fld_ref = oth.de("REF").getString("");
		fld_amt = oth.de("AMT").getDouble(0.0);

		verifier = VerifierDelegator.getVerifier(doc);
		wde = (Date) doc.de("WDE").getContent();
		// The lookup matches on the trimmed code, and the date WDE picks which version of the
		// table applies.
		it = verifier.find("UN_ATI_TAB", wde, new String[] { "ATI_COD" }, new Object[] { fld_cod.trim() });

		if (it.hasNext()) 
			{
			final ArefHTRow verifierDataRow = VerifierDelegator.getRow(it.next());
			frm = (String) verifierDataRow.get("ATI_FRM"); 
			//Check and process as per ATI_FRM
			if ("1".equals(frm) || "2".equals(frm)) 
				{
				// Forms "1" and "2" need a full reference: year, office, serial, number and a
				// nonzero amount.
				oth.de("YEA").setEnabled(true);
				oth.de("OFF").setEnabled(true);
				oth.de("SER").setEnabled(true);
				oth.de("NBR").setEnabled(true);
				oth.de("AMT").setEnabled(true);
				if (fld_refYea.equals("") || fld_refOff.equals("") || fld_refSer.equals("") || fld_refNbr.equals("") || fld_amt == 0) 
					{
					setError(getList(new MessageDestination[] {
								oth.de("YEA"), oth.de("OFF"), oth.de("SER"), oth.de("NBR"), oth.de("AMT"), oth.de("COD") }),
							lng("Reference year, office, serial, number and amount mandatory")); 
					}
				} 
			else if ("5".equals(frm)) 
				{
				// Form "5" clears and locks the numbered reference and the amount, and requires
				// only the free-text reference REF.
				oth.de("YEA").setString("");
				oth.de("OFF").setString("");
				oth.de("SER").setString("");
				oth.de("NBR").setString("");
				oth.de("YEA").setEnabled(false);
				oth.de("OFF").setEnabled(false);
				oth.de("SER").setEnabled(false);
				oth.de("NBR").setEnabled(false);
				oth.de("REF").setEnabled(true);
				// Make the Amount field non-editable
				oth.de("AMT").setEnabled(false); 
				// Check for reference
				if (fld_ref.equals("")) 
					{
					setError(getList(new MessageDestination[] { oth.de("REF") }),
							lng("Reference is mandatory"));
					}
				} 
			else 
				{
				// Any other form clears and locks the numbered reference and may fill the amount
				// from the table.
				oth.de("YEA").setString("");
				oth.de("OFF").setString("");
				oth.de("SER").setString("");
				oth.de("NBR").setString("");
				oth.de("YEA").setEnabled(false);
				oth.de("OFF").setEnabled(false);
				oth.de("SER").setEnabled(false);
				oth.de("NBR").setEnabled(false);
				oth.de("REF").setEnabled(true);

				// A positive ATI_AMT is written to AMT as a suggestion, and an ATI_AMT_TYP of "0"
				// locks it. For example, ATI_AMT 50 with type "0" gives AMT 50, not editable. A
				// value that is not a number, or is not positive, leaves AMT editable.
				Object obj = verifierDataRow.get("ATI_AMT");
				if (Number.class.isInstance(obj)) 
					{
					double suggested = ((Number) obj).doubleValue();
					if (suggested > 0.0)
						{
						oth.de("AMT").tryToSetContent(suggested);
						// fld_amt is updated so the mandatory check below judges the suggested
						// amount and not the value read earlier.
						fld_amt = suggested;
						if ("0".equals(verifierDataRow.get("ATI_AMT_TYP"))) 
							{
							oth.de("AMT").setEnabled(false);
							} 
						else
							{
							oth.de("AMT").setEnabled(true);
							}
						} 
					else
						{
						oth.de("AMT").setEnabled(true);
						}
					} 
				else
					{
					oth.de("AMT").setEnabled(true);
					}

				// Check for the mandatory data
				if (fld_ref.equals("") || fld_amt <= 0.0) 
					{
					// An empty reference, or an amount of zero or less, is reported on REF, AMT
					// and COD together.
					setError(getList(new MessageDestination[] { oth.de("REF"), oth.de("AMT"), oth.de("COD") }),
							lng("Transaction code, reference and amount mandatory"));
					}
			}
			} 
		if (it != null) 
			{
			// Runs on every path that reached the lookup, so the iterator is closed whatever the
			// form.
			verifier.closeIterator(it);
			} 
		}
	/**
	 * Message text comes from the "un.asyacc" bundle.
	 */
	public static String lng(String property)
		{
		return IntlObj.createMessage("un.asyacc", property);
		}
		
	}

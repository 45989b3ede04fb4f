/*
 * The rule runs on DOCUMENT_INIT of a D_Daybook. It disables the document, takes the server date
 * and time, and sets WDE to the date part. It then branches on the operation class name to open or
 * close the day book, or to close or reopen a shift, in the ITM list numbered from 1. It keeps NBR
 * SHF equal to the number of shifts, and each branch calls changeOriginalContent after its edits.
 */
package un.accounts.daybook;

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
import un.accounts.sharedUtils.ServerDateTime;

public class R_Init_Document extends Rule implements C_Daybook {
	public void apply(KernelEvent e) {

		// The cast requires the event source to be a D_Daybook; D_Daybook is where this rule is
		// registered.
		D_Daybook doc = (D_Daybook) e.getSource();
		doc.setEnabled(false);
		
		// One server date-time feeds every TOO and TOC stamp below, so opening and closing times
		// within a run match.
		ServerDateTime s_dateTime = new ServerDateTime();
		s_dateTime.initServerDateTime(doc, e); 
			
		//Set the working date from the server date

		if (!"".equals(doc.getOperationClassName())) {
			// Any exception here leaves WDE as it was, and initialisation still goes on.
			try {
				DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				
				ServerDate s_date = new ServerDate();
				s_date.initServerDate(doc, e); 
				
				// Formatting and then parsing with dd/MM/yyyy drops the time of day, so 14:30 on a
				// given day is stored as midnight of that day.
				doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));	
				doc.de(WDE).changeOriginalContent();
			} catch (Exception ex) {
			}
		}
		
		
		if (doc.getOperationClassName().equals(OC_OPEN_DAYBOOK)) {
			
			doc.ds(CUO).de(COD).setEnabled(true);
			
			if (Global.isClient() || Global.isApplet()) {
				// The client property gives the default office, and the first authorized office
				// replaces it when the middle event returns a non-empty list.
				String default_CuoClear = Document.getClientProperty(".AW.DefaultOfficeOfClearance");
				TransactionEvent te = doc.applyMiddleEvent(C_Daybook.GET_USR_AUTHORIZED_CUOS, new DataSet());
				DataSet result = te.getResult();
				if (result != null) {
					String usrAuthorizedCuos = result.de(C_Daybook.USR_AUTHORIZED_CUOS).getString("").trim();
					if (!usrAuthorizedCuos.equals("")) {
						String[] value = usrAuthorizedCuos.split(C_Daybook.CUO_SEPARATOR);
						if (value != null && value.length > 0) {
							default_CuoClear = value[0].trim();
						}
					}
				}
				// A null default is written as an empty string.
				doc.ds(CUO).de(COD).setString(default_CuoClear == null ? "" : default_CuoClear);
				doc.ds(CUO).changeOriginalContent();	
				
			}	
				
			doc.ds(CDB).de(STA).setString("Open");
			doc.ds(CDB).de(STA).changeOriginalContent();

			ServerDate s_date = new ServerDate();
			s_date.initServerDate(doc, e); 
			
			doc.ds(CDB).de(DOO).tryToSetContent(s_date);	
			doc.ds(CDB).de(DOO).changeOriginalContent();

			KNumberedSubDataSet shift_sds = (KNumberedSubDataSet) doc.ds(ITM);
			// The shift count is read after position 1 is accessed, so NBR SHF holds the list size
			// that includes the first shift being opened here.
			DS_Shift shift_first = (DS_Shift)shift_sds.at(1);
			doc.ds(NBR).de(SHF).setInteger(shift_sds.countDocuments());
			doc.ds(NBR).de(SHF).changeOriginalContent();
			
			shift_first.ds(SDB).de(STA).setString("Open");
			shift_first.ds(SDB).de(DOO).tryToSetContent(s_date);
			shift_first.ds(SDB).de(TOO).tryToSetContent(s_dateTime);
			shift_first.ds(SDB).changeOriginalContent();
				
		}
		else if (doc.getOperationClassName().equals(OC_CLOSE_DAYBOOK_1)) {
			doc.ds(CDB).de(STA).setString("Closed");
			
			ServerDate s_date = new ServerDate();
			s_date.initServerDate(doc, e); 
			
			doc.ds(CDB).de(DOC).tryToSetContent(s_date);
			doc.ds(CDB).changeOriginalContent();

			KNumberedSubDataSet shift_sds = (KNumberedSubDataSet) doc.ds(ITM);
			// Because numbering starts at 1, the last shift is at the index equal to the count.
			DS_Shift shift_last = (DS_Shift)shift_sds.at(shift_sds.countDocuments());
			
			shift_last.ds(SDB).de(STA).setString("Closed");
			shift_last.ds(SDB).de(DOC).tryToSetContent(s_date);
			shift_last.ds(SDB).de(TOC).tryToSetContent(s_dateTime);
			shift_last.ds(SDB).changeOriginalContent();
				
		}
		else if (doc.getOperationClassName().equals(OC_UNDO_CLOSE_DAYBOOK)) {
			
			doc.ds(CDB).de(STA).setString("Open");
			// Clearing the closing date and the last shift's closing stamps returns both to the
			// open state written by the open branch.
			doc.ds(CDB).de(DOC).tryToSetContent(null);
			doc.ds(CDB).changeOriginalContent();

			KNumberedSubDataSet shift_sds = (KNumberedSubDataSet) doc.ds(ITM);
			DS_Shift shift_last = (DS_Shift)shift_sds.at(shift_sds.countDocuments());
			
			shift_last.ds(SDB).de(STA).setString("Open");
			shift_last.ds(SDB).de(DOC).tryToSetContent(null);
			shift_last.ds(SDB).de(TOC).tryToSetContent(null);
			shift_last.ds(SDB).changeOriginalContent();
		}	
		else if (doc.getOperationClassName().equals(OC_CLOSE_SHIFT)) {
			
			KNumberedSubDataSet shift_sds = (KNumberedSubDataSet) doc.ds(ITM);
			DS_Shift shift_last = (DS_Shift)shift_sds.at(shift_sds.countDocuments());
				
			shift_last.ds(SDB).de(STA).setString("Closed");
			ServerDate s_date = new ServerDate();
			s_date.initServerDate(doc, e);
			shift_last.ds(SDB).de(DOC).tryToSetContent(s_date);
			shift_last.ds(SDB).de(TOC).tryToSetContent(s_dateTime);
			shift_last.ds(SDB).changeOriginalContent();
				
			int nbr_shifts = shift_sds.countDocuments();	
			// accessing the next position adds a new shift
			shift_sds.at(nbr_shifts + 1);
			// NBR SHF is recounted after the access, so with 3 shifts, shift 3 is closed and shift
			// 4 opens with the same date and time.
			doc.ds(NBR).de(SHF).setInteger(shift_sds.countDocuments());

			shift_last = (DS_Shift) shift_sds.at(shift_sds.countDocuments());
				
			shift_last.ds(SDB).de(STA).setString("Open");
			shift_last.ds(SDB).de(DOO).tryToSetContent(s_date);
			shift_last.ds(SDB).de(TOO).tryToSetContent(s_dateTime);
			shift_last.ds(SDB).changeOriginalContent();
		
		}
		else if (doc.getOperationClassName().equals(OC_UNDO_CLOSE_SHIFT)) {
			
			DS_Shift shift;
			KNumberedSubDataSet shift_sds = (KNumberedSubDataSet)doc.ds(ITM);
			int nbr_shifts = shift_sds.countDocuments();
			// A lone shift is never removed, and the method returns with nothing changed.
			if (nbr_shifts == 1) return;
			// With 3 shifts, shift 3 is deleted, the count becomes 2, and shift 2 is reopened with
			// its closing date and time cleared.
			shift_sds.deleteDocument(shift_sds.at(nbr_shifts));
			doc.ds(NBR).de(SHF).setInteger(shift_sds.countDocuments());
			doc.ds(NBR).de(SHF).changeOriginalContent();
			nbr_shifts = shift_sds.countDocuments();
			shift = (DS_Shift)shift_sds.at(nbr_shifts);
			shift.ds(SDB).de(STA).setString("Open");
			shift.ds(SDB).de(DOC).tryToSetContent(null);
			shift.ds(SDB).de(TOC).tryToSetContent(null);
			shift.ds(SDB).changeOriginalContent();
		
		}
			
		else {
			
			// Any other operation class only refreshes NBR SHF from the current shift list.
			KNumberedSubDataSet shift_sds = (KNumberedSubDataSet)doc.ds(ITM);
			DS_Shift shift_first = (DS_Shift)shift_sds.at(1);
			doc.ds(NBR).de(SHF).setInteger(shift_sds.countDocuments());
			doc.ds(NBR).de(SHF).changeOriginalContent();
		}	
	}
}

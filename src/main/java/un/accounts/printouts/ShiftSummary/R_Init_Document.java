/*
 * At document init, puts the server time zone into TMZ and the server date into WDE. Each value is
 * also committed as the field's original content.
 */
package un.accounts.printouts.ShiftSummary;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.sharedUtils.ServerDate;
import un.accounts.sharedUtils.ServerTimeZone;

public class R_Init_Document extends Rule implements C_ShiftSummary {

	public R_Init_Document() {

	}

	public void apply(KernelEvent e) {

		D_ShiftSummary doc = (D_ShiftSummary) e.getSource();
		ServerTimeZone s_tz = new ServerTimeZone(doc, e);
		doc.de(TMZ).tryToSetContent(s_tz.tz);
		doc.de(TMZ).changeOriginalContent();
		try {
			
			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			ServerDate s_date = new ServerDate();
			s_date.initServerDate(doc,e);
			// Formatting to dd/MM/yyyy and parsing back drops the time of day: a server time of
			// 14:30 on a given day becomes midnight of that day in the JVM's default time zone.
			doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date)));
			doc.de(WDE).changeOriginalContent();
			
		} catch (Exception ex) {

		}
		
	}
	
}

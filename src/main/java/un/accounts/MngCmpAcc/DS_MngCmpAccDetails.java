/*
 * Describes one numbered detail line of a company account: a validity period, a bank with its
 * branch, free information, an amount and a status. D_MngCmpAcc keeps such lines in its DET and
 * TMPDET lists and sums the AMT of the lines that isValid accepts. Both isValid forms cut the
 * reference date down to midnight before comparing it with the stored begin and end dates.
 */
package un.accounts.MngCmpAcc;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;

public class DS_MngCmpAccDetails extends KNumberedSubDocument implements C_MngCmpAcc {


	private static final long serialVersionUID = 1L;
	/**
	 * Day-level pattern used by the two isValid methods to drop the time of day from the reference
	 * date.
	 */
	private DateFormat formatter= new SimpleDateFormat("dd/MM/yyyy");
	public void define_DataModel() {
		DataSet dat = seg( DAT );
		dat.add( BEG ).setDateType();
		dat.add( END ).setDateType();
		DataSet bnk = seg( BNK );
		bnk.add( NBR );
		bnk.add( COD );
		bnk.add( NAM );
		DataSet bra = bnk.seg( BRA );
		bra.add( COD );
		bra.add( NAM );
		add( INF );
		add( AMT );
		add(STA);
		define_DataInformation();
	}
	//---------------------------------------------------------------------------------------------
	public void define_DataInformation() {
		ds( BNK ).de( NBR ).setHumanName( lng( "Account bank number" ) );//$NON-NLS-1$
		ds( BNK ).de( COD ).setHumanName( lng( "Account bank code" ) );//$NON-NLS-1$
		ds( BNK ).de( NAM ).setHumanName( lng( "Account bank name" ) );//$NON-NLS-1$
		ds( BNK ).ds( BRA ).setHumanName( lng( "Account bank branch information" ) );//$NON-NLS-1$
		ds( BNK ).ds( BRA ).de( COD ).setHumanName( lng( "Branch code" ) );//$NON-NLS-1$
		ds( BNK ).ds( BRA ).de( NAM ).setHumanName( lng( "Branch name" ) );//$NON-NLS-1$
		de( INF ).setHumanName( lng( "General information" ) );//$NON-NLS-1$
	}
	//---------------------------------------------------------------------------------------------
	public boolean isEmpty() {
		// A detail line is never reported as empty, whatever its fields hold.
		return false;
	}
	//-----------------------------------------------------------------------------------------
	public static String lng( String property ) {
		return IntlObj.createMessage( "un.asyacc", property );  
	}
	public boolean isValid(){
		boolean is_valid = false;
		Date today = new Date();
		Date db = (Date)ds("DAT").de("BEG").getContent(); //$NON-NLS-1$ //$NON-NLS-2$
		Date de =(Date) ds("DAT").de("END").getContent(); //$NON-NLS-1$ //$NON-NLS-2$
		Date today_=null;
		try {
			// Formatting and then parsing keeps only day, month and year, so a moment at 14:30
			// becomes 00:00 of the same day.
			today_ = formatter.parse(formatter.format(today));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// A line without a begin date is not valid; a null end date means the line never ends.
		if (db == null) return false;
		// Begin and end are both inclusive. On the END day itself, END is not before midnight, so
		// the line is still valid; on the day after, it is not. A stored BEG that carries a time
		// later on the current day still counts as after today.
		is_valid = ((!(db.after(today_)))&&(((de==null))||(de!=null)&&(!(de.before(today_)))));
		return (is_valid);
	}
	/**
	 * Same test as isValid(), but against a date the caller supplies instead of the current one.
	 */
	public boolean isValid(Date today){
		boolean is_valid = false;
		Date db = (Date)ds("DAT").de("BEG").getContent(); //$NON-NLS-1$ //$NON-NLS-2$
		Date de =(Date) ds("DAT").de("END").getContent(); //$NON-NLS-1$ //$NON-NLS-2$
		Date today_=null;
		try {
			today_ = formatter.parse(formatter.format(today));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		if (db == null) return false;
		is_valid = ((!(db.after(today_)))&&(((de==null))||(de!=null)&&(!(de.before(today_))))); 
		return (is_valid);
	}
}

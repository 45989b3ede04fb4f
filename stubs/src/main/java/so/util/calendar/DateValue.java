/* Stand-in for the absent host framework, written from the project's callers. */
package so.util.calendar;

/** A date content; the server's dates are of this type. */
public class DateValue extends java.util.Date {

	public DateValue(long time) {
		super(time);
	}
}

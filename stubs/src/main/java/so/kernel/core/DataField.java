/* Stand-in for the absent host framework, written from the project's callers. */
package so.kernel.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** A value holder. A write that changes its content fires its rules (see Kernel.written). */
public class DataField extends Data {

	Object content;
	Object original;
	boolean dateType;
	boolean temporary;
	FinderInfo attachedFinder;

	public DataField() {
	}

	public void copyFrom(DataField other) {
		tryToSetContent(other == null ? null : other.getContent());
	}

	public FinderInfo getAttachedFinder() {
		return attachedFinder;
	}

	public boolean getBoolean(boolean defaultValue) {
		if (isEmpty())
			return defaultValue;
		if (content instanceof Boolean)
			return (Boolean) content;
		String s = text();
		return s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("Y");
	}

	public Integer getContentInteger() {
		Number n = getContentNumber();
		return n == null ? null : Integer.valueOf(n.intValue());
	}

	public Number getContentNumber() {
		if (isEmpty())
			return null;
		if (content instanceof Number)
			return (Number) content;
		try {
			return Double.valueOf(text());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public String getContentString() {
		return content == null ? null : text();
	}

	public double getDouble() {
		return getDouble(0.0);
	}

	public double getDouble(double defaultValue) {
		Number n = getContentNumber();
		return n == null ? defaultValue : n.doubleValue();
	}

	public int getInt(int defaultValue) {
		Number n = getContentNumber();
		return n == null ? defaultValue : n.intValue();
	}

	public String getName() {
		return name;
	}

	public String getString(String defaultValue) {
		return isEmpty() ? defaultValue : text();
	}

	public KSubDocument getSubDocument() {
		for (DataSet p = parent; p != null; p = p.parent)
			if (p instanceof KSubDocument)
				return (KSubDocument) p;
		return null;
	}

	public void setAttachedFinder(String finderView, String keyColumn, String title) {
		attachedFinder = new Finders.Attached(finderView, keyColumn, title);
	}

	public void setDateType() {
		dateType = true;
	}

	public void setDouble(double value) {
		tryToSetContent(value);
	}

	public void setInteger(int value) {
		tryToSetContent(value);
	}

	public void setString(String value) {
		tryToSetContent(value);
	}

	public void tryToSetContent(Object value) {
		Object v = normalize(value);
		if (v == null ? content == null : v.equals(content))
			return;
		content = v;
		Kernel.written(this);
	}

	public void tryToSetContentNull() {
		tryToSetContent(null);
	}

	public void tryToSetOriginalContent(Object value) {
		tryToSetContent(value);
		changeOriginalContent();
	}

	public void changeOriginalContent() {
		original = content;
	}

	public Object getContent() {
		return content;
	}

	boolean isEmpty() {
		return content == null || content.toString().trim().length() == 0;
	}

	/** A date field takes dd/MM/yyyy text as a date; an empty text clears it. */
	Object normalize(Object value) {
		if (!dateType || !(value instanceof String))
			return value;
		String s = ((String) value).trim();
		if (s.length() == 0)
			return null;
		try {
			SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
			f.setLenient(false);
			return f.parse(s);
		} catch (ParseException e) {
			throw new IllegalArgumentException("not a date (dd/MM/yyyy): " + s);
		}
	}

	String text() {
		if (content instanceof Date)
			return new SimpleDateFormat("dd/MM/yyyy").format((Date) content);
		if (content instanceof TimeZone)
			return ((TimeZone) content).getID();
		return content.toString();
	}
}

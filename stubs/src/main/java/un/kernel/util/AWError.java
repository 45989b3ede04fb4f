/* Stand-in for the absent host framework, written from the project's callers. */
package un.kernel.util;

/** The server's standard error texts, by number. */
public interface AWError {

	String[] genErrorFromServer2 = {
		"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
		/* 19 */ "End date must be after today",
		"", "", "", "", "",
		/* 25 */ "End date can not be cleared or set later than before" };
}

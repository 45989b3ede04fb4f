/*
 * Checks two kinds of shared helpers on a lettering document. The first test fires the hardware
 * fingerprint rule and checks that the network part gets this machine's MAC and IP addresses. The
 * second test uses Probe to record which server requests the date helpers send. An opened document
 * should ask the server for the date and the date-time, and get the day truncated to midnight. A
 * Probe made directly should send no request and fall back to the local clock.
 */
package un.accounts.sharedUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.Host.*;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.Kernel;
import so.kernel.core.TransactionEvent;
import un.accounts.serial.lettering.D_Lettering;

class SharedUtilsTest {

	/** A document that notes the requests it sends to the server. */
	public static class Probe extends D_Lettering {
		/**
		 * Holds the ids of the requests in the order they were sent.
		 */
		final List<Integer> asked = new ArrayList<Integer>();

		/**
		 * Records the id before delegating, so the server's answer reaches the caller unchanged.
		 */
		public TransactionEvent applyMiddleEvent(int id, DataSet data) {
			asked.add(id);
			return super.applyMiddleEvent(id, data);
		}
	}

	@Test
	void theFingerprintGoesIntoTheNetworkPart() throws Exception {
		Document doc = open("D_Lettering", "Create", "");
		// The rule is attached under 9999 only so that the next call can fire that same event id.
		doc.addRule(new R_SetHardwareFingerprint(), 9999);
		Kernel.action(doc, 9999);
		assertNotNull(field(doc, "NETWORK.MAC"));
		assertEquals(NetworkInfo.getMacAddress(), field(doc, "NETWORK.MAC").getContent());
		assertEquals(NetworkInfo.getIpAddress(), field(doc, "NETWORK.IP").getContent());
	}

	@Test
	void theServerClockWithATransactionTheLocalOneWithout() throws Exception {
		// Opening by the Probe class name builds a Probe, so its recorded requests can be read
		// afterwards.
		Probe doc = (Probe) open(Probe.class.getName(), "Create", "");
		// Taken before any request, so both the server time and the local time must fall at or
		// after it.
		long before = System.currentTimeMillis();
		ServerDate date = new ServerDate();
		date.initServerDate(doc, null);
		ServerDateTime time = new ServerDateTime();
		time.initServerDateTime(doc, null);
		assertEquals("GMT+00:00", new ServerTimeZone(doc, null).tz.getID());
		// Only the date and the date-time ask the server; the time zone is expected without a
		// request.
		assertEquals("[9846, 9848]", doc.asked.toString());
		// Truncating the start time to the day gives the expected server date.
		Calendar midnight = Calendar.getInstance();
		midnight.setTimeInMillis(before);
		for (int f : new int[] { Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND })
			midnight.set(f, 0);
		assertEquals(midnight.getTime(), new Date(date.getTime()));
		assertTrue(time.getTime() >= before && time.getTime() <= System.currentTimeMillis());

		// Built directly rather than opened, so it is expected to send no request and to use the
		// local clock.
		Probe loose = new Probe();
		date.initServerDate(loose, null);
		time.initServerDateTime(loose, null);
		assertEquals("[]", loose.asked.toString());
		assertTrue(date.getTime() >= before && time.getTime() >= date.getTime());
	}
}

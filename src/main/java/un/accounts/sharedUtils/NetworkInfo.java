package un.accounts.sharedUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The client's network identity: the MAC and IP address of its first network interface that is up
 * and not a loopback. Both are null when the machine has no such interface.
 */
public class NetworkInfo {

	/**
	 * MAC address as six hexadecimal pairs joined by '-', e.g. 00-1A-2B-3C-4D-5E.
	 */
	public static String getMacAddress() {
		// Both accessors look the interface up on their own, so each call sees the interfaces as
		// they are at that moment.
		NetworkInterface ni = firstInterface();
		try {
			// The hardware address is null when the interface has none or it cannot be read, and
			// the method then returns null.
			byte[] mac = ni == null ? null : ni.getHardwareAddress();
			if (mac == null)
				return null;
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < mac.length; i++)
				sb.append(i == 0 ? "" : "-").append(String.format("%02X", mac[i]));
			return sb.toString();
		}
		catch (SocketException e) {
			return null;
		}
	}

	/**
	 * IP address of the same interface, as text; an IPv4 address is preferred.
	 */
	public static String getIpAddress() {
		NetworkInterface ni = firstInterface();
		if (ni == null)
			return null;
		String ip = null;
		for (InetAddress a : Collections.list(ni.getInetAddresses())) {
			// The first address is kept as a fallback. A 4-byte IPv4 address replaces it and ends
			// the loop, so an interface with only IPv6 addresses gives its first one.
			if (ip == null || a.getAddress().length == 4)
				ip = a.getHostAddress();
			if (a.getAddress().length == 4)
				break;
		}
		return ip;
	}

	private static NetworkInterface firstInterface() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
				if (ni.isUp() && !ni.isLoopback() && ni.getInetAddresses().hasMoreElements())
					return ni;
		}
		catch (SocketException e) {
		}
		return null;
	}
}

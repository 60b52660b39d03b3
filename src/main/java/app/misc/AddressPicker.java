package app.misc;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public abstract class AddressPicker {
    /**
     * Returns the host address of the first usable IPv4 address, else of the first usable
     * address, else null. Addresses in 240.0.0.0/4 and 198.18.0.0/15, also when given as
     * IPv4-mapped IPv6 addresses, are skipped.
     */
    public static String pickHostAddress(List<? extends InetAddress> addresses) {
        ArrayList<InetAddress> usable = new ArrayList<>();
        for (InetAddress address : addresses) {
            byte[] bytes = address.getAddress();
            // Leaving this block with break keeps the address; continue drops it.
            check:
            {
                if (bytes.length != 4) {
                    // Addresses that are neither 4 nor 16 bytes long are kept without any range
                    // check.
                    if (bytes.length != 16) {
                        break check;
                    }
                    // IPv4-mapped IPv6 address: ten zero bytes followed by 0xff 0xff
                    List prefix = kotlin.collections.ArraysKt.take(bytes, 10);
                    for (Object part : prefix) {
                        if (((Number) part).byteValue() != 0) {
                            break check;
                        }
                    }
                    // -1 is the signed byte value of 0xff.
                    if (bytes[10] != -1 || bytes[11] != -1) {
                        break check;
                    }
                    // Only the last four bytes carry the IPv4 address, so the range checks below
                    // run on them.
                    bytes = kotlin.collections.ArraysKt.copyOfRange(bytes, 12, 16);
                }
                // Masking maps the signed byte into 0..255; for example byte -16 becomes 240,
                // which is dropped.
                int first = bytes[0] & 0xff;
                int second = bytes[1] & 0xff;
                if (first >= 240 || first == 198 && 18 <= second && second < 20) {
                    continue;
                }
            }
            usable.add(address);
        }
        InetAddress chosen = null;
        for (InetAddress candidate : usable) {
            if (candidate instanceof Inet4Address) {
                chosen = candidate;
                break;
            }
        }
        if (chosen == null) {
            chosen = (InetAddress) kotlin.collections.CollectionsKt.firstOrNull(usable);
        }
        if (chosen != null) {
            return chosen.getHostAddress();
        }
        return null;
    }
}

/*
 * Declares static native calls to start, stop, probe and read statistics from a native proxy
 * service.
 */
package hev.htproxy;

public class TProxyService {
    public static native boolean TProxyStartService(String str, int i);

    public static native boolean TProxyStopService();

    public static native boolean TProxyIsRunning();

    public static native long[] TProxyGetStats();
}

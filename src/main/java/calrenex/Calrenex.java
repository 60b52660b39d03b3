/*
 * Static entry point to a native library. Loading this class runs go.Seq.touch() and then _init(),
 * and each record class in the package calls Calrenex.touch() from its own static block so this
 * setup runs before its own native methods. The public natives start and stop engines from a tun
 * descriptor and a config string, ping configs, set DNS, handle geo data files and tune memory.
 * Results come back as strings, longs, booleans or record handles such as GeoStats, and failures
 * surface as checked Exceptions where declared. The two nested proxy classes let native code hand
 * Java a callback object whose calls go back to native code.
 */
package calrenex;

public abstract class Calrenex {
    private Calrenex() {} // uninstantiable

    /**
     * Empty body on purpose: calling it only forces class initialisation, which runs the static
     * block below once.
     */
    public static void touch() {}

    private static native void _init();

    static {
        // go.Seq is touched first so that its class initialisation has finished before _init makes
        // the first native call from this class.
        go.Seq.touch();
        _init();
    }

    /**
     * Java face of a PingCallback implemented natively: it is built from a reference number
     * supplied by native code, and each interface call goes straight back through a native method.
     */
    public static final class proxyPingCallback implements go.Seq.Proxy, PingCallback {
        private final int refnum;

        @Override public final int incRefnum() {
            go.Seq.incGoRef(refnum, this);
            return refnum;
        }

        /**
         * Registers the proxy with go.Seq under the number it was given; no new native object is
         * created.
         */
        public proxyPingCallback(int refnum) { this.refnum = refnum;  go.Seq.trackGoRef(refnum, this); }

        @Override public native void onPingResult(int index, long delayMs, String errorMsg);
        @Override public native void onPingComplete();
    }

    /**
     * Same pattern for DialerController, so protectFd is answered by native code, not by Java.
     */
    public static final class proxyDialerController implements go.Seq.Proxy, DialerController {
        private final int refnum;

        @Override public final int incRefnum() {
            go.Seq.incGoRef(refnum, this);
            return refnum;
        }

        public proxyDialerController(int refnum) { this.refnum = refnum;  go.Seq.trackGoRef(refnum, this); }

        @Override public native boolean protectFd(long fd);
    }

    /**
     * Compile-time constants, 10000 and 11000, are copied into calling classes when those classes
     * compile, so changing them needs those callers recompiled.
     */
    public static final long PingDelayError = 10000L;
    public static final long PingDelayTimeout = 11000L;

    /**
     * Takes a Java DialerController and passes it to native code; registerListenerController and
     * initDns take the same interface type.
     */
    public static native void registerDialerController(DialerController ctl);

    public static native void registerListenerController(DialerController ctl);

    public static native void initDns(String serversCSV, DialerController dialer);

    public static native void resetDns();

    public static native void setAssetsPath(String path);

    public static native void setXrayAssetsPath(String path);

    public static native void xrayStart(String assetPath) throws Exception;

    public static native void xrayStop() throws Exception;

    public static native boolean xrayIsRunning();

    public static native void resetXrayConnections();

    public static native String xrayQueryStats(boolean reset);

    /**
     * Takes every config in one JSON string plus a concurrency value and test URL, and returns the
     * whole answer as one string.
     */
    public static native String pingConfigsBatchSync(String configsJson, int concurrency, String testURL);

    public static native long pingConfig(String configJSON, int timeoutMs, String dest, String outboundTag) throws Exception;

    public static native boolean isXrayRunning();

    public static native String getXrayVersion();

    public static native String version();

    /**
     * These getter and setter pairs read and replace error values held on the native side rather
     * than in Java fields.
     */
    public static native Exception getErrXrayNotRunning();

    public static native void setErrXrayNotRunning(Exception v);

    public static native Exception getErrXrayStillRunning();

    public static native void setErrXrayStillRunning(Exception v);

    public static native void setMemoryLimit(long bytes);

    /**
     * Of the three memory setters here, only this one returns a long.
     */
    public static native long setMaxProcs(long n);

    public static native void setGCPercent(long percent);

    public static native void freeMemory();

    public static native boolean refreshBurstObservatory(boolean rhythmEnabled);

    public static native String pingConfigs(String configsJson, int concurrency, String testURL);

    public static native String xrayVersion();

    // --- Memory Management ---
    public static native void initMemory();
    public static native void stopMemoryManagement();
    public static native void releaseMemory();

    // --- VPN Mode ---
    public static native void startVPN(String configJSON, int tunFd, String assetsPath) throws Exception;
    public static native void stopVPN() throws Exception;
    public static native void startXrayWithTunFd(String configJSON, int tunFd) throws Exception;
    public static native void xrayStartWithTun(String configJSON, int tunFd) throws Exception;

    // --- Tun2Socks ---
    public static native void startTun2Socks(long tunFd, String socksAddress) throws Exception;
    public static native void stopTun2Socks();
    public static native boolean isTun2SocksRunning();
    /**
     * Two ways to read stats: this returns a new Stats handle, while the next fills a Stats handle
     * the caller already holds.
     */
    public static native Stats tun2SocksGetStats();
    public static native void tun2SocksGetStatsInto(Stats out);
    /**
     * startTun2Socks takes the descriptor as a long; these take an int.
     */
    public static native void tun2SocksStart(int tunFd, String socksAddress) throws Exception;
    public static native void tun2SocksStop() throws Exception;
    public static native boolean tun2SocksIsRunning();

    /**
     * These latency calls return a long and report failure by throwing a checked Exception.
     */
    public static native long measureDelay(long timeoutMs, String url, String proxy) throws Exception;
    public static native long pingXray(String configs, long timeout, String dest, String proxy) throws Exception;
    public static native long ping(long timeoutMs, String host, String socks) throws Exception;
    public static native long pingProxy(int socksPort, String url, String socks) throws Exception;
    public static native long testLatency(String host, int port, int timeoutMs) throws Exception;
    public static native void initMemoryManagement();
    public static native void stopXray() throws Exception;
    public static native void startXray(String configJSON) throws Exception;

    /**
     * Each geo analysis takes a file path and returns a GeoStats handle; saveGeoStatsCache writes
     * one out to a path.
     */
    public static native GeoStats analyzeGeoIP(String path) throws Exception;

    public static native GeoStats analyzeGeoSite(String path) throws Exception;

    public static native GeoStats geoAnalyzeIP(String path) throws Exception;

    public static native GeoStats geoAnalyzeSite(String path) throws Exception;

    public static native GeoStats loadGeoStatsCache(String path) throws Exception;

    public static native void saveGeoStatsCache(GeoStats stats, String path) throws Exception;

    public static native void cutGeoData(String path, String countries, String sites) throws Exception;

    public static native void geoCut(String path, String countries, String sites) throws Exception;

    public static native void validateAssets(String path) throws Exception;

    public static native void validateGeoFiles(String path) throws Exception;

    // --- AmneziaWG ---
    public static native void amneziaWGStart(int tunFd, String configJSON) throws Exception;
    public static native void amneziaWGStop() throws Exception;
    public static native boolean amneziaWGIsRunning();
    /**
     * Returns an AmneziaWGStats handle whose counters are read through its own native getters.
     */
    public static native AmneziaWGStats amneziaWGGetStats();
    public static native long amneziaWGGetSocketV4();
    public static native long amneziaWGGetSocketV6();

    // --- OpenConnect ---
    public static native OpenConnectAuthStep openConnectBeginAuth(String configJSON) throws Exception;
    /**
     * Next step of a login: takes a session ID string, such as the one an OpenConnectAuthStep
     * carries, and a JSON response, and returns the following step.
     */
    public static native OpenConnectAuthStep openConnectSubmitAuth(String sessionID, String responseJSON) throws Exception;
    public static native OpenConnectTunnelInfo openConnectStart(int tunFd, String configJSON) throws Exception;
    /**
     * Like openConnectStart, but with an extra cookie token; both return an OpenConnectTunnelInfo.
     */
    public static native OpenConnectTunnelInfo openConnectStartWithToken(int tunFd, String configJSON, String cookieToken) throws Exception;
    public static native void openConnectStop() throws Exception;
    public static native boolean openConnectIsRunning();
    public static native OpenConnectStats openConnectGetStats();
    /**
     * These two declare no exception; openConnectLastError hands back error text as a plain
     * string.
     */
    public static native void openConnectCancelAuth(String sessionID);
    public static native String openConnectLastError();

    // --- SSTP ---
    public static native SSTPTunnelInfo sstpStart(int tunFd, String configJSON) throws Exception;
    public static native void sstpStop() throws Exception;
    public static native boolean sstpIsRunning();
    public static native SSTPStats sstpGetStats();
    /**
     * Like the OpenConnect version, this returns error text as a string and throws nothing.
     */
    public static native String sstpLastError();

    // --- Memory Configuration ---
    public static native void memorySetLimit(long bytes);
    /**
     * These have the same signatures as setMemoryLimit, setMaxProcs and setGCPercent above.
     */
    public static native long memorySetMaxProcs(long n);
    public static native void memorySetGCPercent(long percent);

}

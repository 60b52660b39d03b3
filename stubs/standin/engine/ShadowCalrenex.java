// Stand-in for the native engine (libgojni) behind calrenex.Calrenex: a Robolectric shadow answering
// the binding's native methods from EngineState. Registered with instrumentedPackages=calrenex in
// robolectric.properties; natives not listed here answer their default (0, false, null).
package standin.engine;

import java.net.URI;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "calrenex.Calrenex", isInAndroidSdk = false)
public class ShadowCalrenex {

    static Object newStruct(String name) {
        try {
            return Class.forName("calrenex." + name, true, ShadowCalrenex.class.getClassLoader())
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static void registerDialerController(@ClassName("calrenex.DialerController") Object ctl) {
        EngineState.dialerController = ctl;
    }

    @Implementation
    protected static void initDns(String serversCSV, @ClassName("calrenex.DialerController") Object dialer) {
        EngineState.dnsServers = serversCSV;
    }

    @Implementation
    protected static void resetDns() {
        EngineState.dnsServers = null;
    }

    @Implementation
    protected static void setAssetsPath(String path) {
        EngineState.assetsPath = path;
    }

    @Implementation
    protected static void setXrayAssetsPath(String path) {
        EngineState.assetsPath = path;
    }

    @Implementation
    protected static String version() {
        return EngineState.VERSION;
    }

    @Implementation
    protected static String xrayVersion() {
        return EngineState.XRAY_VERSION;
    }

    @Implementation
    protected static String getXrayVersion() {
        return EngineState.XRAY_VERSION;
    }

    // --- Xray ---
    @Implementation
    protected static void xrayStart(String config) throws Exception {
        EngineState.startXray(config, -1);
    }

    @Implementation
    protected static void startXray(String config) throws Exception {
        EngineState.startXray(config, -1);
    }

    @Implementation
    protected static void xrayStartWithTun(String config, int tunFd) throws Exception {
        EngineState.startXray(config, tunFd);
    }

    @Implementation
    protected static void startXrayWithTunFd(String config, int tunFd) throws Exception {
        EngineState.startXray(config, tunFd);
    }

    @Implementation
    protected static void startVPN(String config, int tunFd, String assetsPath) throws Exception {
        if (assetsPath != null) EngineState.assetsPath = assetsPath;
        EngineState.startXray(config, tunFd);
    }

    @Implementation
    protected static void xrayStop() throws Exception {
        EngineState.stopXray();
    }

    @Implementation
    protected static void stopXray() throws Exception {
        EngineState.stopXray();
    }

    @Implementation
    protected static void stopVPN() throws Exception {
        EngineState.stopXray();
    }

    @Implementation
    protected static boolean xrayIsRunning() {
        return EngineState.xrayRunning;
    }

    @Implementation
    protected static boolean isXrayRunning() {
        return EngineState.xrayRunning;
    }

    @Implementation
    protected static String xrayQueryStats(boolean reset) {
        return EngineState.queryStats(reset);
    }

    @Implementation
    protected static void resetXrayConnections() {
        if (EngineState.xrayRunning) EngineState.connectionResets++;
    }

    @Implementation
    protected static boolean refreshBurstObservatory(boolean rhythmEnabled) {
        return EngineState.xrayRunning;
    }

    // --- ping ---
    @Implementation
    protected static long pingConfig(String config, int timeout, String dest, String outboundTag) throws Exception {
        return EngineState.pingConfig(config, timeout, outboundTag);
    }

    @Implementation
    protected static String pingConfigs(String configsJson, int concurrency, String testURL) {
        return EngineState.pingConfigs(configsJson, 5);
    }

    @Implementation
    protected static String pingConfigsBatchSync(String configsJson, int concurrency, String testURL) {
        return EngineState.pingConfigs(configsJson, 5);
    }

    @Implementation
    protected static long testLatency(String host, int port, int timeoutMs) throws Exception {
        return EngineState.tcpDelay(host, port, timeoutMs);
    }

    /** Measured through the running tunnel: a connect to the running config's server. */
    @Implementation
    protected static long pingProxy(int socksPort, String url, String socks) throws Exception {
        String config = EngineState.xrayConfig;
        if (!EngineState.xrayRunning || config == null) throw new Exception("proxy not running");
        return EngineState.pingConfig(config, 5, null);
    }

    @Implementation
    protected static long measureDelay(long timeoutMs, String url, String proxy) throws Exception {
        URI uri = URI.create(url);
        int port = uri.getPort() > 0 ? uri.getPort() : ("http".equals(uri.getScheme()) ? 80 : 443);
        return EngineState.tcpDelay(uri.getHost(), port, (int) timeoutMs);
    }

    // --- tun2socks ---
    @Implementation
    protected static void tun2SocksStart(int tunFd, String socksAddress) throws Exception {
        EngineState.tun2socksRunning = true;
        EngineState.tun2socksConfig = socksAddress;
    }

    @Implementation
    protected static void startTun2Socks(long tunFd, String socksAddress) throws Exception {
        tun2SocksStart((int) tunFd, socksAddress);
    }

    @Implementation
    protected static void tun2SocksStop() throws Exception {
        EngineState.tun2socksRunning = false;
    }

    @Implementation
    protected static void stopTun2Socks() {
        EngineState.tun2socksRunning = false;
    }

    @Implementation
    protected static boolean tun2SocksIsRunning() {
        return EngineState.tun2socksRunning;
    }

    @Implementation
    protected static boolean isTun2SocksRunning() {
        return EngineState.tun2socksRunning;
    }

    // --- AmneziaWG ---
    @Implementation
    protected static void amneziaWGStart(int tunFd, String config) throws Exception {
        if (config == null || config.trim().isEmpty()) throw new Exception("empty AmneziaWG config");
        EngineState.awgRunning = true;
        EngineState.startedConfigs.add(config);
    }

    @Implementation
    protected static void amneziaWGStop() throws Exception {
        EngineState.awgRunning = false;
    }

    @Implementation
    protected static boolean amneziaWGIsRunning() {
        return EngineState.awgRunning;
    }

    @Implementation
    protected static Object amneziaWGGetStats() {
        return newStruct("AmneziaWGStats");
    }

    // --- OpenConnect ---
    @Implementation
    protected static Object openConnectStart(int tunFd, String config) throws Exception {
        EngineState.openConnectRunning = true;
        EngineState.startedConfigs.add(config);
        return newStruct("OpenConnectTunnelInfo");
    }

    @Implementation
    protected static Object openConnectStartWithToken(int tunFd, String config, String token) throws Exception {
        return openConnectStart(tunFd, config);
    }

    @Implementation
    protected static void openConnectStop() throws Exception {
        EngineState.openConnectRunning = false;
    }

    @Implementation
    protected static boolean openConnectIsRunning() {
        return EngineState.openConnectRunning;
    }

    @Implementation
    protected static Object openConnectGetStats() {
        return newStruct("OpenConnectStats");
    }

    @Implementation
    protected static Object openConnectBeginAuth(String config) throws Exception {
        return newStruct("OpenConnectAuthStep");
    }

    @Implementation
    protected static Object openConnectSubmitAuth(String sessionID, String responseJSON) throws Exception {
        return newStruct("OpenConnectAuthStep");
    }

    @Implementation
    protected static String openConnectLastError() {
        return EngineState.lastError;
    }

    // --- SSTP ---
    @Implementation
    protected static Object sstpStart(int tunFd, String config) throws Exception {
        EngineState.sstpRunning = true;
        EngineState.startedConfigs.add(config);
        return newStruct("SSTPTunnelInfo");
    }

    @Implementation
    protected static void sstpStop() throws Exception {
        EngineState.sstpRunning = false;
    }

    @Implementation
    protected static boolean sstpIsRunning() {
        return EngineState.sstpRunning;
    }

    @Implementation
    protected static Object sstpGetStats() {
        return newStruct("SSTPStats");
    }

    @Implementation
    protected static String sstpLastError() {
        return EngineState.lastError;
    }
}

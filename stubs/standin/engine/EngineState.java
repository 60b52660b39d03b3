// Stand-in for the native engine behind calrenex.Calrenex (libgojni: Xray, AmneziaWG, OpenConnect, SSTP,
// tun2socks) and for hev-socks5-tunnel, for the run and the tests on this machine. The Robolectric
// shadows in this package answer the binding's native methods from here. It keeps real state: what is
// started, with which config and tun descriptor, and traffic counters; a ping opens a TCP connection to
// the server address in the config it is given and measures it, failing on a closed port. Nothing is
// proxied. Version strings say "stand-in".
package standin.engine;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import org.json.JSONArray;
import org.json.JSONObject;

public final class EngineState {
    public static final String VERSION = "calrenex stand-in 1.0 (host JVM)";
    public static final String XRAY_VERSION = "Xray stand-in 1.0";

    /** Xray: running, its config and the tun descriptor it was given (-1 in proxy-only mode). */
    public static volatile boolean xrayRunning;
    public static volatile String xrayConfig;
    public static volatile int xrayTunFd = -1;
    public static volatile boolean awgRunning;
    public static volatile boolean openConnectRunning;
    public static volatile boolean sstpRunning;
    public static volatile boolean tun2socksRunning;
    public static volatile String tun2socksConfig;
    public static volatile String assetsPath;
    public static volatile String dnsServers;
    /** The socket protector the app registered (a calrenex.DialerController). */
    public static volatile Object dialerController;
    public static volatile String lastError = "";
    /** Traffic counters of the running engine, in bytes. */
    public static long uplink;
    public static long downlink;
    /** How many times the running Xray was asked to drop its connections (after a network handover). */
    public static volatile int connectionResets;

    /** Every config the engine was started with, oldest first (for the tests). */
    public static final java.util.List<String> startedConfigs = new java.util.concurrent.CopyOnWriteArrayList<>();

    private EngineState() {}

    public static synchronized void reset() {
        xrayRunning = false;
        xrayConfig = null;
        xrayTunFd = -1;
        awgRunning = openConnectRunning = sstpRunning = tun2socksRunning = false;
        tun2socksConfig = null;
        assetsPath = null;
        dnsServers = null;
        dialerController = null;
        lastError = "";
        uplink = downlink = 0;
        startedConfigs.clear();
        connectionResets = 0;
    }

    public static synchronized void startXray(String config, int tunFd) throws Exception {
        if (xrayRunning) throw new Exception("xray is still running");
        try {
            new JSONObject(config);
        } catch (Exception e) {
            lastError = "invalid config: " + e.getMessage();
            throw new Exception(lastError);
        }
        xrayConfig = config;
        xrayTunFd = tunFd;
        xrayRunning = true;
        uplink = downlink = 0;
        startedConfigs.add(config);
    }

    public static synchronized void stopXray() throws Exception {
        if (!xrayRunning) throw new Exception("xray not running");
        xrayRunning = false;
        xrayConfig = null;
        xrayTunFd = -1;
    }

    /** Counters in Xray's stats answer format, per inbound of the running config. */
    public static synchronized String queryStats(boolean reset) {
        JSONArray out = new JSONArray();
        try {
            if (xrayRunning && xrayConfig != null) {
                JSONArray inbounds = new JSONObject(xrayConfig).optJSONArray("inbounds");
                for (int i = 0; inbounds != null && i < inbounds.length(); i++) {
                    JSONObject inbound = inbounds.optJSONObject(i);
                    if (inbound == null || inbound.optString("tag").isEmpty()) continue;
                    String prefix = "inbound>>>" + inbound.optString("tag") + ">>>traffic>>>";
                    out.put(new JSONObject().put("name", prefix + "uplink").put("value", uplink));
                    out.put(new JSONObject().put("name", prefix + "downlink").put("value", downlink));
                }
                out.put(new JSONObject().put("name", "outbound>>>proxy>>>traffic>>>uplink").put("value", uplink));
                out.put(new JSONObject().put("name", "outbound>>>proxy>>>traffic>>>downlink").put("value", downlink));
            }
        } catch (Exception ignored) {
        }
        if (reset) uplink = downlink = 0;
        return out.toString();
    }

    /** Adds traffic to the running engine's counters (what went through a ping counts too). */
    public static synchronized void count(long up, long down) {
        uplink += up;
        downlink += down;
    }

    /**
     * The server of the config's first proxy outbound: vnext[0] or servers[0] address and port, or a
     * WireGuard peer endpoint. Null when the config names none.
     */
    public static InetSocketAddress serverOf(String configJson, String outboundTag) {
        try {
            JSONObject root = new JSONObject(configJson);
            JSONArray outbounds = root.optJSONArray("outbounds");
            if (outbounds == null && root.has("protocol")) outbounds = new JSONArray().put(root);
            for (int i = 0; outbounds != null && i < outbounds.length(); i++) {
                JSONObject ob = outbounds.optJSONObject(i);
                if (ob == null) continue;
                String protocol = ob.optString("protocol");
                if (protocol.equals("freedom") || protocol.equals("blackhole") || protocol.equals("dns")) continue;
                if (outboundTag != null && !outboundTag.isEmpty() && !outboundTag.equals(ob.optString("tag"))) continue;
                JSONObject settings = ob.optJSONObject("settings");
                if (settings == null) continue;
                JSONArray list = settings.optJSONArray("vnext");
                if (list == null) list = settings.optJSONArray("servers");
                if (list != null && list.length() > 0) {
                    JSONObject s = list.getJSONObject(0);
                    return InetSocketAddress.createUnresolved(s.getString("address"), s.getInt("port"));
                }
                JSONArray peers = settings.optJSONArray("peers");
                if (peers != null && peers.length() > 0) {
                    String endpoint = peers.getJSONObject(0).optString("endpoint");
                    int colon = endpoint.lastIndexOf(':');
                    if (colon > 0) {
                        String host = endpoint.substring(0, colon).replace("[", "").replace("]", "");
                        return InetSocketAddress.createUnresolved(host, Integer.parseInt(endpoint.substring(colon + 1)));
                    }
                }
                if (settings.has("address") && settings.has("port")) {
                    return InetSocketAddress.createUnresolved(settings.getString("address"), settings.getInt("port"));
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** Milliseconds a TCP connect to host:port takes; throws when it fails or times out. */
    public static long tcpDelay(String host, int port, int timeoutMs) throws Exception {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), timeoutMs <= 0 ? 5000 : timeoutMs);
        } catch (IOException e) {
            throw new Exception("dial tcp " + host + ":" + port + ": " + e.getMessage());
        }
        long ms = (System.nanoTime() - start) / 1_000_000L;
        return Math.max(ms, 1L);
    }

    /** Pings the server of one config; timeout in seconds as the binding passes it. */
    public static long pingConfig(String configJson, int timeoutSec, String outboundTag) throws Exception {
        InetSocketAddress server = serverOf(configJson, outboundTag);
        if (server == null) throw new Exception("config has no proxy server");
        int timeoutMs = (timeoutSec <= 0 ? 5 : Math.min(timeoutSec, 30)) * 1000;
        return tcpDelay(server.getHostString(), server.getPort(), timeoutMs);
    }

    /**
     * Pings each config of a JSON array (of config strings or objects); answers a JSON array of
     * {"index", "delay", "error", "address"} with delay -1 on failure.
     */
    public static String pingConfigs(String configsJson, int timeoutSec) {
        JSONArray out = new JSONArray();
        try {
            JSONArray configs = new JSONArray(configsJson);
            for (int i = 0; i < configs.length(); i++) {
                Object item = configs.get(i);
                String config = item instanceof JSONObject ? item.toString() : String.valueOf(item);
                InetSocketAddress server = serverOf(config, null);
                JSONObject result = new JSONObject().put("index", i);
                result.put("address", server == null ? "" : server.getHostString() + ":" + server.getPort());
                try {
                    result.put("delay", pingConfig(config, timeoutSec, null)).put("error", "");
                } catch (Exception e) {
                    result.put("delay", -1).put("error", String.valueOf(e.getMessage()));
                }
                out.put(result);
            }
        } catch (Exception e) {
            lastError = String.valueOf(e.getMessage());
        }
        return out.toString();
    }
}

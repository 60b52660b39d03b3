/*
 * Turns a VLESSConfig into engine launch parameters. buildEngineParams picks an engine from the
 * protocol ordinal and attaches its config. For ordinal 10 it calls toServerJson, which also works
 * on its own, to produce a JSON server description. Checked exceptions from JSONObject are passed
 * up unwrapped through sneakyThrow.
 */
package app.misc;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import app.vpn2.ServerAddressParser;
import java.util.Collections;
import java.util.Map;
import llc.itdev.incy.domain.model.VLESSConfig;
import org.json.JSONObject;

public abstract class VlessConfigJson {

    public static String toServerJson(VLESSConfig cfg) {
        try {
            // The address is read from the config returned here, not from cfg directly.
            VLESSConfig withServer = ServerAddressParser.INSTANCE.withServerAddress(cfg);
            String host = withServer.getAddress();
            int port = withServer.getPort();
            String path = withServer.getPath();
            JSONObject json = new JSONObject();
            json.put("server", "https://"
                    + (StringsKt.contains(host, ':', false) ? "[" + host + "]"
                            : host) + ":" + port
                    + (path == null ? "/" : path));
            String username = withServer.getUsername();
            // Null credentials become empty strings, so both keys are always present.
            json.put("username", username == null ? "" : username);
            String password = withServer.getPassword();
            json.put("password", password != null ? password : "");
            // Only emit optional knobs when the user actually filled them.
            String group = withServer.getOcGroup();
            if (group != null && !StringsKt.isBlank(group)) {
                json.put("group", group);
            }
            String sni = withServer.getOcSni();
            if (sni != null && !StringsKt.isBlank(sni)) {
                json.put("sni", sni);
            }
            // Added only when true; a false setting leaves the key out rather than writing false.
            if (withServer.getOcAllowInsecure()) {
                json.put("allowInsecure", true);
            }
            String certSha256 = withServer.getOcServerCertSha256();
            if (certSha256 != null && !StringsKt.isBlank(certSha256)) {
                json.put("serverCertSha256", certSha256);
            }
            return json.toString();
        } catch (Throwable t) {
            // Catches everything, including JSONException from put, and rethrows the same
            // throwable without wrapping it.
            throw sneakyThrow(t);
        }
    }

    /**
     * Only the ordinal-10 branch uses ocToken, and it is stored as given.
     */
    public static Map buildEngineParams(String ocToken, VLESSConfig cfg) {
        try {
            // Cases are ordinals of the protocol enum.
            switch (cfg.getProxyProtocol().ordinal()) {
                case 8: {
                    Pair engine = new Pair("engine", "amneziawg");
                    String awgConfig = cfg.getAmneziaConfText();
                    // Passes the raw config text with no address resolution; null text becomes an
                    // empty string.
                    return MapsKt.mapOf(engine, new Pair("awg_conf", awgConfig != null ? awgConfig : ""));
                }
                case 9: {
                    Pair engine = new Pair("engine", "sstp");
                    VLESSConfig withServer = ServerAddressParser.INSTANCE.withServerAddress(cfg);
                    String host = withServer.getAddress();
                    int port = withServer.getPort();
                    JSONObject json = new JSONObject();
                    json.put("server",
                            (StringsKt.contains(host, ':', false) ? "[" + host + "]" : host) + ":" + port);
                    String username = withServer.getUsername();
                    json.put("username", username == null ? "" : username);
                    String password = withServer.getPassword();
                    json.put("password", password != null ? password : "");
                    String sni = withServer.getSstpSni();
                    if (sni != null && !StringsKt.isBlank(sni)) {
                        json.put("sni", sni);
                    }
                    if (withServer.getSstpAllowInsecure()) {
                        json.put("allowInsecure", true);
                    }
                    String caCert = withServer.getSstpCaCert();
                    if (caCert != null && !StringsKt.isBlank(caCert)) {
                        json.put("caCert", caCert);
                    }
                    String dns = withServer.getSstpDns();
                    if (dns != null && !StringsKt.isBlank(dns)) {
                        json.put("dns", dns);
                    }
                    // The SSTP settings travel as one JSON string under sstp_conf.
                    String sstpConf = json.toString();
                    return MapsKt.mapOf(engine, new Pair("sstp_conf", sstpConf));
                }
                case 10: {
                    return MapsKt.mapOf(
                            new Pair("engine", "openconnect"),
                            new Pair("oc_conf", toServerJson(cfg)),
                            new Pair("oc_token", ocToken));
                }
                default:
                    // Any other ordinal gets only the engine key, with no config entry.
                    return Collections.singletonMap("engine", "xray");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (JSONException) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails; the RuntimeException return
        // type only lets callers write throw sneakyThrow(t) as a statement that ends the path.
        throw (T) thrown;
    }
}

package app.misc;

import app.annotation.AnnotationRegistry;
import app.collection.CollectionUtils;
import app.text.StringUtils;
import app.tuple.ValuePair;
import app.vpn2.ServerAddressParser;
import java.util.Collections;
import java.util.Map;
import llc.itdev.incy.domain.model.VLESSConfig;
import org.json.JSONObject;

public abstract class VlessConfigJson {

    /**
     * Builds the JSON used as oc_conf in the ordinal-10 case of buildEngineParams.
     */
    public static String toServerJson(VLESSConfig cfg) {
        try {
            VLESSConfig withServer = ServerAddressParser.resolve(cfg);
            String host = withServer.address;
            int port = withServer.port;
            String path = withServer.path;
            JSONObject json = new JSONObject();
            // A host containing ':' (IPv6) is wrapped in brackets before the port is joined on, so
            // "::1" becomes "[::1]". A null path becomes "/".
            json.put("server", "https://"
                    + AnnotationRegistry.hostPort(port,
                            StringUtils.contains(host, ':') ? AnnotationRegistry.wrap("[", host, "]") : host, ":")
                    + (path == null ? "/" : path));
            String username = withServer.username;
            // A null username or password becomes "", so both keys are always present.
            json.put("username", username == null ? "" : username);
            String password = withServer.password;
            json.put("password", password != null ? password : "");
            // Only emit optional knobs when the user actually filled them.
            String group = withServer.ocGroup;
            if (group != null && !StringUtils.isBlank(group)) {
                json.put("group", group);
            }
            String sni = withServer.ocSni;
            if (sni != null && !StringUtils.isBlank(sni)) {
                json.put("sni", sni);
            }
            // The key is left out entirely unless the flag is true.
            if (withServer.ocAllowInsecure) {
                json.put("allowInsecure", true);
            }
            String certSha256 = withServer.ocServerCertSha256;
            if (certSha256 != null && !StringUtils.isBlank(certSha256)) {
                json.put("serverCertSha256", certSha256);
            }
            return json.toString();
        } catch (Throwable t) {
            // Any failure, including JSONException, propagates unchanged even though it is not
            // declared.
            throw sneakyThrow(t);
        }
    }

    /**
     * ocToken is read only by the ordinal-10 case.
     */
    public static Map buildEngineParams(String ocToken, VLESSConfig cfg) {
        try {
            // Cases are ordinals of the protocol enum.
            switch (cfg.proxyProtocol.ordinal()) {
                // Reordering the enum's constants changes which branch runs.
                case 8: {
                    ValuePair engine = new ValuePair("engine", "amneziawg");
                    String awgConfig = cfg.awgConfig;
                    // A null awgConfig becomes "", so awg_conf is always present.
                    return CollectionUtils.mapOf(engine, new ValuePair("awg_conf", awgConfig != null ? awgConfig : ""));
                }
                case 9: {
                    ValuePair engine = new ValuePair("engine", "sstp");
                    VLESSConfig withServer = ServerAddressParser.resolve(cfg);
                    String host = withServer.address;
                    int port = withServer.port;
                    JSONObject json = new JSONObject();
                    // Unlike toServerJson, this server value has no scheme or path. An IPv6 host
                    // is bracketed, for example "[::1]:443".
                    json.put("server",
                            (StringUtils.contains(host, ':') ? AnnotationRegistry.wrap("[", host, "]") : host) + ":" + port);
                    String username = withServer.username;
                    // A null username or password becomes "", so both keys are always present.
                    json.put("username", username == null ? "" : username);
                    String password = withServer.password;
                    json.put("password", password != null ? password : "");
                    String sni = withServer.sstpSni;
                    if (sni != null && !StringUtils.isBlank(sni)) {
                        json.put("sni", sni);
                    }
                    // Written only when true. Blank sni, caCert and dns values are skipped.
                    if (withServer.sstpAllowInsecure) {
                        json.put("allowInsecure", true);
                    }
                    String caCert = withServer.sstpCaCert;
                    if (caCert != null && !StringUtils.isBlank(caCert)) {
                        json.put("caCert", caCert);
                    }
                    String dns = withServer.sstpDns;
                    if (dns != null && !StringUtils.isBlank(dns)) {
                        json.put("dns", dns);
                    }
                    String sstpConf = json.toString();
                    return CollectionUtils.mapOf(engine, AnnotationRegistry.toCheckedPair(sstpConf, "sstp_conf", sstpConf));
                }
                case 10: {
                    return CollectionUtils.mapOf(
                            new ValuePair("engine", "openconnect"),
                            new ValuePair("oc_conf", toServerJson(cfg)),
                            new ValuePair("oc_token", ocToken));
                }
                // Every other protocol gets only an engine entry, with no config.
                default:
                    return Collections.singletonMap("engine", "xray");
            }
        } catch (Throwable t) {
            // JSONException and any other failure are rethrown unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (JSONException) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Endpoint and credentials of a SOCKS proxy; ProxyController builds a Proxy from one, and
 * SocksAuthenticator reads its fields to answer credential requests.
 */
package app.telrovik;

import org.json.JSONObject;

public final class ProxyConfig {
    public static final ProxyConfigParser Companion = ProxyConfigParser.INSTANCE;
    public final String host;
    public final String password;

    public final int port;

    public final String username;

    public ProxyConfig(int port, String host, String username, String password) {
        this.host = host;

        this.port = port;
        this.username = username;
        this.password = password;
    }

    public final String toJson() {
        try {
            // org.json removes a key whose value is null, so a config without credentials
            // serializes with only host and port.
            String json = new JSONObject().put("host", this.host).put("port", this.port).put("username", this.username).put("password", this.password).toString();
            return json;
        } catch (Throwable thrown) {
            // put declares the checked JSONException, which rethrow passes on unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows the original exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

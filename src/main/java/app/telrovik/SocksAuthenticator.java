/*
 * Default authenticator that hands out the active proxy's credentials only for SOCKS5 requests to
 * that local proxy, and returns null otherwise.
 */
package app.telrovik;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.PasswordAuthentication;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SocksAuthenticator extends Authenticator {
    @Override
    public final PasswordAuthentication getPasswordAuthentication() {
        ProxyConfig config = ProxyController.activeConfig;
        // The protocol comparison is case-sensitive.
        if (config != null && StringsKt.equals(getRequestingProtocol(), "SOCKS5", false)) {
            InetAddress siteAddress = getRequestingSite();
            if (siteAddress != null && siteAddress.isLoopbackAddress() && getRequestingPort() == config.port && CollectionsKt.listOf(new String[]{config.host, "localhost"}).contains(getRequestingHost())) {
                String username = config.username;
                if (username != null) {
                    String password = config.password;
                    if (password != null) {
                        return new PasswordAuthentication(username, password.toCharArray());
                    }
                }
            }
        }
        return null;
    }
}

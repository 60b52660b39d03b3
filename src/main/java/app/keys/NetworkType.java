/*
 * Network transport categories, including NONE and a catch-all OTHER.
 */
package app.keys;

public enum NetworkType {
    NONE,
    WIFI,
    CELLULAR,
    ETHERNET,
    VPN,
    OTHER;

    private NetworkType() {
    }
}

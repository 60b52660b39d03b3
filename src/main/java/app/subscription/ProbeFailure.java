/*
 * Declares five constants; their declaration order fixes each constant's ordinal and the order of
 * values().
 */
package app.subscription;

public enum ProbeFailure {
    TIMED_OUT,
    OFFLINE,
    HOST_UNREACHABLE,
    CAPTIVE_PORTAL,
    UNKNOWN;

    ProbeFailure() {
    }
}

/*
 * Static builders for subscription exceptions, each with a fixed or prefixed message. For example,
 * networkError("timeout") produces the message "Network error: timeout".
 */
package app.subscription2;

public final class ErrorFactory {
    public static HttpStatusException httpError(int code) {
        return new HttpStatusException(code);
    }

    public static ConfigErrorException emptyBodyError() {
        return new ConfigErrorException("Invalid content: ".concat("Empty response body"));
    }

    public static ConfigErrorException networkError(String message) {
        return new ConfigErrorException("Network error: ".concat(message));
    }

    public static ConfigErrorException noValidConfigError() {
        return new ConfigErrorException("No valid configurations found");
    }
}

/*
 * A subscription error for an HTTP status. Its message is "HTTP error: " followed by the code, for
 * example "HTTP error: 404".
 */
package app.subscription2;

public final class HttpStatusException extends SubscriptionException {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        super("HTTP error: " + statusCode);
        this.statusCode = statusCode;
    }
}

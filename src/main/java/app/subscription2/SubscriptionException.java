/*
 * The base class for subscription errors, with ErrorFactory exposed as Companion for building
 * them.
 */
package app.subscription2;

public abstract class SubscriptionException extends Exception {
    public static final ErrorFactory Companion = new ErrorFactory();

    /**
     * Returns true only for an HttpStatusException with status 404 or 410. A status of 500, or any
     * ConfigErrorException, gives false.
     */
    public final boolean isNotFoundOrGone() {
        if (this instanceof HttpStatusException) {
            int statusCode = ((HttpStatusException) this).statusCode;
            if (statusCode == 404 || statusCode == 410) {
                return true;
            }
        }
        return false;
    }

    public SubscriptionException(String message) {
        super(message);
    }
}

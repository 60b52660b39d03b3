/*
 * A checked relay exception with one shared instance, TOO_MANY_ATTEMPTS. ResponseMapper throws
 * that instance when the status is 429.
 */
package app.telrovik;

public final class TooManyAttemptsException extends RelayException {
    public static final TooManyAttemptsException TOO_MANY_ATTEMPTS = new TooManyAttemptsException("too many attempts");

    public TooManyAttemptsException(String message) {
        super(message);
    }
}

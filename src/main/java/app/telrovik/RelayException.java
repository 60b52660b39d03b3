/*
 * An abstract checked exception that only passes a message to Exception. TooManyAttemptsException
 * extends it.
 */
package app.telrovik;

public abstract class RelayException extends Exception {
    public RelayException(String message) {
        super(message);
    }
}

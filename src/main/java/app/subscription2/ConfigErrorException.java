/*
 * A subscription error that carries only a message, as built for empty bodies, network errors and
 * missing configs.
 */
package app.subscription2;

public final class ConfigErrorException extends SubscriptionException {
    public ConfigErrorException(String message) {
        super(message);
    }
}

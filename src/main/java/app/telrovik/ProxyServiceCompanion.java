package app.telrovik;

/**
 * Companion of ProxyOnlyService: holds no state of its own; callers only touch it before building
 * the service's intents.
 */
public final class ProxyServiceCompanion {
    public ProxyServiceCompanion() {
    }
}

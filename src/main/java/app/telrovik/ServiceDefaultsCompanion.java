package app.telrovik;

/**
 * Companion of ServiceDefaults; it holds no state.
 */
public final class ServiceDefaultsCompanion {
    public ServiceDefaultsCompanion() {
    }
}

/*
 * Abstract holder whose declared member is the shared Companion instance.
 */
package app.telrovik;

public abstract class ServiceDefaults {
    public static final ServiceDefaultsCompanion Companion = new ServiceDefaultsCompanion();
}

/*
 * Initializer whose int constructor reads GaloisField.INSTANCE in every branch. Reading the static
 * field makes the JVM initialize GaloisField if it has not already done so. kind does not change
 * the outcome.
 */
package app.init;

import app.startup.Initializer;

import app.galois.GaloisField;

public final class ScheduleInitializer implements Initializer {
    public ScheduleInitializer(int kind) {
        // Every branch only reads GaloisField.INSTANCE; the value is not used.
        switch (kind) {
            case 2:
                {
                    GaloisField field = GaloisField.INSTANCE;
                    return;
                }
            case 4:
                {
                    GaloisField field = GaloisField.INSTANCE;
                    return;
                }
            default:
                {
                    GaloisField field = GaloisField.INSTANCE;
                    return;
                }
        }
    }

    /**
     * Does nothing, so this form leaves GaloisField untouched.
     */
    public ScheduleInitializer() {
        
    }
}

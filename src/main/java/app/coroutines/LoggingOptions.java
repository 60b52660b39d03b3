/*
 * Field-less value type: every instance equals every other, all instances share one fixed hash
 * code, and toString returns a constant description.
 */
package app.coroutines;

public final class LoggingOptions {

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof LoggingOptions;
        }
    }

    @Override
    public final int hashCode() {
        return 1269983555;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
    }
}

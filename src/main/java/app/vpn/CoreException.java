/*
 * Checked exception that also keeps its message in a field and returns it from getDetail.
 */
package app.vpn;

public final class CoreException extends Exception {
    public final String message;

    public CoreException(String message) {
        super(message);
        this.message = message;
    }

    public final String getDetail() {
        return this.message;
    }
}

/*
 * Stateless class whose two constructors do nothing; the int argument is ignored.
 */
package app.vpn;

public final class EmptyHolder {
    public EmptyHolder() {
    }

    public EmptyHolder(int unused) {
    }
}

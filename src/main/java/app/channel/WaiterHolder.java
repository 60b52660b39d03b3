/*
 * Boxes one h2 waiter; toString prints it inside WaiterEB(...) using the waiter's own toString.
 */
package app.channel;

import app.dispatch4.h2;

public final class WaiterHolder {
    public final h2 waiter;

    public WaiterHolder(h2 waiter) {
        this.waiter = waiter;
    }

    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}

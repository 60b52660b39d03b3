/*
 * Plain value holder that pairs a priority and a cookie with a one-argument callback; nothing is
 * validated.
 */
package app.back;

import kotlin.jvm.functions.Function1;

public final class BackHandlerConfig {
    public final int priority;
    public final int cookie;
    public final Function1 callback;

    public BackHandlerConfig(int priority, int cookie, Function1 callback) {
        this.priority = priority;
        this.cookie = cookie;
        this.callback = callback;
    }
}

/*
 * Declares a status getter plus route and latency lookups for a y_2 value.
 */
package app.incy.tasks;

import z3.y_2;

public interface ServerResolver {
    w1.c_2 getStatus();

    i3.c_2 resolveRoute(y_2 coordinates);

    long pingLatency(y_2 coordinates);
}

/*
 * Declares one session call, in suspend-function form, taking a ServerResolver and a continuation.
 */
package app.incy.tasks;

public interface SessionRunner {
    Object runSession(ServerResolver serverResolver, ue.l_2 continuation);
}

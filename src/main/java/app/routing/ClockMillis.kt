/*
 * Supplies the current wall-clock time in milliseconds as a callable function.
 */
package app.routing

object ClockMillis : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}

/*
 * Callback receiving indexed ping results, then one completion call.
 */
package calrenex;

public interface PingCallback {
    void onPingResult(int index, long delayMs, String errorMsg);

    void onPingComplete();
}

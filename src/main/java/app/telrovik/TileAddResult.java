/*
 * Outcomes a Quick Settings tile add request reports to its callback.
 */
package app.telrovik;

public enum TileAddResult {
    ADDED,
    ALREADY_ADDED,
    NOT_ADDED,
    MANUAL,
    ERROR
}

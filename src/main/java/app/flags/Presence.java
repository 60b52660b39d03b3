/*
 * Four constants pairing present or absent with a plain or optional form.
 */
package app.flags;

public enum Presence {
    PRESENT,
    ABSENT,
    PRESENT_OPTIONAL,
    ABSENT_OPTIONAL,
}

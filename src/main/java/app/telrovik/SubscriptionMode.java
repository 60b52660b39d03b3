/*
 * Two subscription modes, MERGE and REPLACE, in that ordinal order.
 */
package app.telrovik;

public enum SubscriptionMode {
    MERGE,
    REPLACE
}

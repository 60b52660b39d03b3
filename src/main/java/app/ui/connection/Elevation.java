/*
 * Three elevation levels, declared in the order NORMAL, ELEVATED, HIGH.
 */
package app.ui.connection;

public enum Elevation { NORMAL, ELEVATED, HIGH }

/*
 * Abstract root for outcome values that declares no members itself.
 */
package app.telrovik;

public abstract class Outcome {
}

/*
 * Turns a byte array into another byte array, given an extra int argument.
 */
package app.transform;

public interface Transformer {
    byte[] transform(int i, byte[] data);
}

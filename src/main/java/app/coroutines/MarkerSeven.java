/*
 * Empty abstract class; EncoderConfig registers its class object as a key.
 */
package app.coroutines;

public abstract class MarkerSeven {
}

/*
 * Single-method interface through which a ready EffectBlock is passed to a waiting consumer.
 */
package callback;

public interface Callback {
    void deliver(EffectBlock completion);
}

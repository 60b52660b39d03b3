/*
 * Adjusts a nesting counter on the target chosen by the kind tag: kind 0 treats the target as a
 * CacheSlot and changes its depth, and any other kind treats it as a ComposerImpl and changes its
 * nestedDepth.
 */
package app.dispatch;

import composer.ComposerImpl;

public final class CounterHolder {
    public final int kind;
    public final Object target;

    public CounterHolder(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    /**
     * Each decrement undoes one increment on the same field; a target whose class does not match
     * the kind throws ClassCastException.
     */
    public final void decrement() {
        switch (kind) {
            case 0:
                ((CacheSlot) target).depth--;
                return;
            default:
                ((ComposerImpl) target).nestedDepth--;
                return;
        }
    }

    public final void increment() {
        switch (kind) {
            case 0:
                ((CacheSlot) target).depth++;
                return;
            default:
                ((ComposerImpl) target).nestedDepth++;
                return;
        }
    }
}

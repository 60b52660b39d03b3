/*
 * Exposes one shared IntState, constructed with 10, as CACHE.
 */
package cache;

import state.IntState;

public abstract class CacheHolder {
    public static final IntState CACHE = new IntState(10);
}

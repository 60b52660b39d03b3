/*
 * Holds a lazily built value: factory produces it, and value caches it, starting from the
 * constructor's argument.
 */
package app.di.koin;

import df.Function0;

public final class LazyScopeHolder {
    public final Function0 factory;
    public Object value;

    public LazyScopeHolder(Object value, Function0 function0) {
        this.factory = function0;
        this.value = value;
    }
}

/*
 * Abstract HolderBase subclass that also implements ListCollector and fixes INITIAL_STATE at 0.
 */
package app.misc;

import ka.HolderBase;

public abstract class AbstractStateHolder extends HolderBase implements ListCollector {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    protected AbstractStateHolder() {
        super(null, 0);
    }
}

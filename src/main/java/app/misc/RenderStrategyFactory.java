/*
 * Chooses a LockHandle by code: 1 gives a new ObservableSet, and 0 or any other value gives a new
 * ObservableList.
 */
package app.misc;

import app.observable.ObservableList;
import app.observable.ObservableSet;

public abstract class RenderStrategyFactory {
    public static LockHandle createStrategy(int i) {
        if (i == 0) {
            return new ObservableList();
        }
        if (i != 1) {
            return new ObservableList();
        }
        return new ObservableSet();
    }
}

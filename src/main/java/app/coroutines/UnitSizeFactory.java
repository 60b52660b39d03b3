package app.coroutines;

import ui.unit.SizeF;

/**
 * Creates a size of 1 by 1.
 */
public abstract class UnitSizeFactory {

    /**
     * Builds a new SizeF on every call, so no instance is shared.
     */
    public static SizeF createUnitSize() {
        return new SizeF(1.0f, 1.0f);
    }
}

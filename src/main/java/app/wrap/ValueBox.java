package app.wrap;

/** Holds a single integer value. */
public final class ValueBox {
    /**
     * Set once in the constructor and never changed.
     */
    public final int value;

    public ValueBox(int value) {
        this.value = value;
    }
}

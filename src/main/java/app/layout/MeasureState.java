/*
 * Plain mutable holder for visibility, enabled flag, index and count, with no behavior.
 */
package app.layout;

public final class MeasureState {
    public boolean visible;
    public boolean enabled;
    public int index;
    public int count;
}
